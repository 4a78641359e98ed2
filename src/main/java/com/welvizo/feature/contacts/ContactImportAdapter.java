/*
 * Lists phone-book contacts for import, each row with a selection checkbox and a default toggle.
 * Selection and default state live in two SparseBooleanArrays keyed by list position.
 * ViewHolder.update reads them to set the checkboxes and installs click listeners that change them
 * and call notifyDataSetChanged, which rebinds every visible row. The default array keeps at most
 * one true entry, and only a checked row can hold it.
 */
package com.welvizo.feature.contacts;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welvizo.R;
import com.welvizo.util.Profile;

import java.util.List;

public class ContactImportAdapter extends BaseAdapter {

    /**
     * Null until setData is called, and getCount then reports zero rows.
     */
    List<Profile.Contact> contacts;
    /**
     * Absent keys read as false, so every row starts unchecked.
     */
    private final SparseBooleanArray mCheckedItems = new SparseBooleanArray();
    private final SparseBooleanArray mDefault = new SparseBooleanArray();
    private LayoutInflater mLayoutInflater;


    public ContactImportAdapter(Context c) {
        this.mLayoutInflater = LayoutInflater.from(c);
    }

    public void setData(List<Profile.Contact> contacts) {
        this.contacts = contacts;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return contacts != null ? contacts.size() : 0;
    }

    @Override
    public Profile.Contact getItem(int position) {
        return contacts == null ? null : contacts.get(position);
    }

    public boolean isChecked(int position) {
        return mCheckedItems.get(position);
    }

    public void setItemChecked(int position, boolean checked) {
        mCheckedItems.put(position, checked);
        notifyDataSetChanged();
    }

    public boolean isDefault(int position) {
        return mDefault.get(position);
    }

    /**
     * Clearing first keeps a single default: after setDefault(2, true) and then setDefault(5,
     * true), only key 5 remains.
     */
    public void setDefault(int position, boolean checked) {
        mDefault.clear();
        mDefault.put(position, checked);
        notifyDataSetChanged();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row inflates the layout and stores its holder in the tag; a recycled row reuses
        // that holder.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.contact_import_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Profile.Contact contact = getItem(position);
        // The holder gets references to the adapter's own arrays, so its listeners change the
        // shared state.
        viewHolder.update(contact, mDefault, mCheckedItems, position);
        return convertView;
    }


    /**
     * The class is non-static so its listeners can call the adapter's isChecked, setItemChecked
     * and notifyDataSetChanged.
     */
    public class ViewHolder {
        @InjectView(R.id.contact_name)
        TextView mContactName;
        @InjectView(R.id.typephonenumber)
        TextView mTypephoneNumber;
        @InjectView(R.id.toggleDefaultContact)
        CheckBox mToggleDefaultContact;
        @InjectView(R.id.checkbox)
        CheckBox mCheckbox;
        @InjectView(R.id.defaultGround)
        FrameLayout mDefaultGround;
        @InjectView(R.id.root)
        LinearLayout mRoot;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        public void update(Profile.Contact contact, final SparseBooleanArray isDefault, final SparseBooleanArray check, final int position) {
            mContactName.setText(contact.name);
            List<String> phones = contact.phone;
            // Only the first number is shown, and a contact with no numbers gets empty text;
            // contact.phone must not be null.
            if (phones.size() > 0) {
                mTypephoneNumber.setText(phones.get(0));
            } else {
                mTypephoneNumber.setText("");
            }
            mToggleDefaultContact.setChecked(isDefault.get(position));
            mCheckbox.setChecked(check.get(position));
            // Toggling the row off also drops its default flag.
            mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isChecked(position)) {
                        isDefault.put(position, false);
                        // setItemChecked also triggers notifyDataSetChanged, so the default change
                        // above appears in the same redraw.
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            });
            // Only checked rows can be made the single default contact.
            if (check.get(position)) {
                mDefaultGround.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the current default clears it, while tapping another row moves
                        // the default. For example, with the default at 2, tapping row 5 clears
                        // the array and then sets key 5 to true.
                        if (isDefault.get(position)) {
                            isDefault.clear();
                            isDefault.put(position, false);
                        } else {
                            isDefault.clear();
                            isDefault.put(position, true);
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                // An unchecked row cannot stay default, and removing the listener stops a recycled
                // view from keeping the previous row's handler.
                isDefault.put(position, false);
                mDefaultGround.setOnClickListener(null);
            }
        }
    }
}
