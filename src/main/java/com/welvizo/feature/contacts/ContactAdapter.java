package com.welvizo.feature.contacts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welvizo.R;
import com.welvizo.dao.Contacts;

import java.util.List;

/**
 * Lists the stored contacts, one contact_list_item row each.
 */
public class ContactAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private List<Contacts> mContacts;

    public ContactAdapter(Context c) {
        mLayoutInflater = LayoutInflater.from(c);
    }

    public void setData(List<Contacts> contacts) {
        mContacts = contacts;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so isEmpty() is true before any data arrives.
        return mContacts != null ? mContacts.size() : 0;
    }

    @Override
    public Contacts getItem(int position) {
        return mContacts != null ? mContacts.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder viewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.contact_list_item, parent, false);
            viewHolder = new ContactViewHolder(convertView);
            // The holder rides in the view's tag, so recycled rows skip the lookup and binding.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ContactViewHolder) convertView.getTag();
        }
        viewHolder.update(getItem(position));
        return convertView;
    }

}
