package com.welvizo.feature.contacts;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welvizo.R;
import com.welvizo.dao.Contacts;
import com.welvizo.feature.YsxyApplication;

/**
 * Binds one row of the contact list, and is created once per inflated row view.
 */
public class ContactViewHolder {

    @InjectView(R.id.contact_name)
    TextView mContactName;
    @InjectView(R.id.typephonenumber)
    TextView mTypephoneNumber;
    @InjectView(R.id.des)
    TextView mDefaultTxt;//默认联系人标记
    private Context mContext;

    public ContactViewHolder(View v) {
        mContext = v.getContext();

        // Graph injection runs before view binding.
        YsxyApplication.get(mContext).inject(this);

        ButterKnife.inject(this, v);
    }

    /**
     * The default mark shows only where ContactAddFragment.isDefault says so.
     */
    public void update(Contacts contact) {
        mContactName.setText(contact.getRealname());
        mTypephoneNumber.setText(contact.getMobile());
        mDefaultTxt.setVisibility(ContactAddFragment.isDefault(contact.getIs_default()) ? View.VISIBLE : View.GONE);
    }

}
