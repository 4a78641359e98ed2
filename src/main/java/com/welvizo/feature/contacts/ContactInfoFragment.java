package com.welvizo.feature.contacts;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.welvizo.R;
import com.welvizo.app.Annotation.ForActivity;
import com.welvizo.app.BaseFragment;
import com.welvizo.dao.Contacts;
import com.welvizo.dao.ContactsDao;
import com.welvizo.dao.DataBase;
import com.welvizo.feature.contacts.event.BackContactViewEvent;
import com.welvizo.network.FlexibleHttpClient;
import com.welvizo.network.event.DefaultContactResponseEvent;
import com.welvizo.network.event.UpdateContactResponseEvent;
import com.welvizo.util.KeyboardUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Details of one stored contact: the name and numbers can be edited and saved, and the contact can
 * be made the default. After the server accepts either change the local row follows and the list
 * comes back.
 */
public class ContactInfoFragment extends BaseFragment {

    @Inject @ForActivity Context mContext;
    @Inject FlexibleHttpClient httpClient;
    @Inject Bus mBus;

    @InjectView(R.id.contact_name) EditText mNameEdit;
    @InjectView(R.id.typephonenumber) EditText mTypePhoneEdit;
    @InjectView(R.id.typeTelephone) EditText mTypeTelephoneEdit;
    @InjectView(R.id.defaultButton) Button mDefaultButton;

    DataBase mDataBase;
    private Contacts mContact;

    /**
     * The contact travels in the arguments Bundle, so it survives when the framework re-creates
     * the fragment.
     */
    public static ContactInfoFragment newInstance(Contacts contact) {
        ContactInfoFragment f = new ContactInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("contact", contact);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle("联系人详情");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContact = (Contacts) getArguments().getSerializable("contact");
        mDataBase = new DataBase(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.contact_info_fragment, container, false);
        ButterKnife.inject(this, v);//绑定
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mNameEdit.setText(mContact.getRealname());
        mTypePhoneEdit.setText(mContact.getMobile());
        mTypeTelephoneEdit.setText(mContact.getPhone());
        // The default contact cannot be made the default again.
        if (ContactAddFragment.isDefault(mContact.getIs_default())) {
            mDefaultButton.setText("默认联系人");
            mDefaultButton.setEnabled(false);
        }
    }

    @OnClick(R.id.submitBtn)
    public void onSubmitClicked() {
        String realname = mNameEdit.getText().toString();
        String mobile = mTypePhoneEdit.getText().toString();
        String phone = mTypeTelephoneEdit.getText().toString();
        if (verify(realname, mobile)) {
            KeyboardUtils.hideKeyboard(getActivity());
            showLoadingDialogSticky("正在保存联系人请稍等....", null);
            Map<String, Object> map = new HashMap<>();
            map.put("realname", realname);
            map.put("mobile", mobile);
            map.put("phone", phone);
            // The result comes back as an UpdateContactResponseEvent.
            httpClient.updateContact(mContact.getContact_id(), map);
        }
    }

    @OnClick(R.id.defaultButton)
    public void onDefaultClicked() {
        showLoadingDialogSticky("正在设置默认联系人请稍等....", null);
        // The result comes back as a DefaultContactResponseEvent.
        httpClient.setDefaultContact(mContact.getUuid());
    }

    @Subscribe
    public void onUpdateContactResponseEvent(UpdateContactResponseEvent event) {
        hideLoadingDialog();
        if (event.isSuccess()) {
            // The server took the form's values, so the local row takes them too.
            mContact.setRealname(mNameEdit.getText().toString());
            mContact.setMobile(mTypePhoneEdit.getText().toString());
            mContact.setPhone(mTypeTelephoneEdit.getText().toString());
            mDataBase.getContactsDao().update(mContact);
            mBus.post(new BackContactViewEvent());
        } else {
            showToast(event.getErrorMessage());
        }
    }

    @Subscribe
    public void onDefaultContactResponseEvent(DefaultContactResponseEvent event) {
        hideLoadingDialog();
        if (event.isSuccess()) {
            // Keeps at most one default: every "yes" row is cleared before this one is set.
            ContactsDao contactsDao = mDataBase.getContactsDao();
            ContactAddFragment.clearDefaults(contactsDao);
            mContact.setIs_default("yes");
            contactsDao.update(mContact);
            mBus.post(new BackContactViewEvent());
        } else {
            showToast(event.getErrorMessage());
        }
    }

    /**
     * The same checks as ContactAddFragment: a name, and a mobile of exactly 11 characters. The
     * landline may be empty.
     */
    public boolean verify(String realname, String mobile) {
        boolean verify = false;
        if (TextUtils.isEmpty(realname)) {
            showToast("称谓不能为空");
            mNameEdit.requestFocus();
        } else if (TextUtils.isEmpty(mobile)) {
            showToast("手机号不能为空");
            mTypePhoneEdit.requestFocus();
        } else if (mobile.length() != 11) {
            showToast("请输入正确的手机号");
            mTypePhoneEdit.requestFocus();
        } else {
            verify = true;
        }
        return verify;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }
}
