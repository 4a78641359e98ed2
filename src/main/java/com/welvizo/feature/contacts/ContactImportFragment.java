package com.welvizo.feature.contacts;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.welvizo.R;
import com.welvizo.app.Annotation.ForActivity;
import com.welvizo.app.BaseFragment;
import com.welvizo.dao.DataBase;
import com.welvizo.feature.contacts.event.BackContactViewEvent;
import com.welvizo.network.FlexibleHttpClient;
import com.welvizo.network.response.BaseResponse;
import com.welvizo.util.Profile;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Lists the phone's contacts. Import sends every checked one to the server, stores each contact
 * the server returns as ContactAddFragment does, and goes back to the list when all have answered.
 */
public class ContactImportFragment extends BaseFragment {

    @Inject @ForActivity Context mContext;
    @Inject FlexibleHttpClient httpClient;
    @Inject Bus mBus;

    @InjectView(R.id.listView) ListView mListView;
    @InjectView(R.id.not_data) TextView mNot_data;

    ContactImportAdapter mAdapter;
    DataBase mDataBase;
    /**
     * Requests still waiting for an answer, and the last error message among the answers so far.
     */
    private int mWaiting;
    private String mErrorMessage;

    public static ContactImportFragment newInstance() {
        ContactImportFragment f = new ContactImportFragment();
        return f;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle("导入联系人");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBase = new DataBase(mContext);
        mAdapter = new ContactImportAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.contact_import_fragment, container, false);
        ButterKnife.inject(this, v);//绑定
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mListView.setAdapter(mAdapter);
        // The phone's contacts are read synchronously, as ContactFragment reads its rows.
        mAdapter.setData(Profile.getContacts(mContext));
        if (mAdapter.isEmpty()) {
            mNot_data.setVisibility(View.VISIBLE);
        } else {
            mNot_data.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.importContact)
    public void onImportClicked() {
        int count = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            if (mAdapter.isChecked(i)) {
                count++;
            }
        }
        if (count == 0) {
            showToast("请选择要导入的联系人");
            return;
        }
        mWaiting = count;
        mErrorMessage = null;
        // The sticky dialog stays up until the last answer hides it.
        showLoadingDialogSticky("正在导入联系人请稍等....", null);
        for (int i = 0; i < mAdapter.getCount(); i++) {
            if (mAdapter.isChecked(i)) {
                Profile.Contact contact = mAdapter.getItem(i);
                // The first number goes in as the mobile, the one the import row shows.
                String mobile = contact.phone.size() > 0 ? contact.phone.get(0) : null;
                httpClient.addContact(contact.name, null, mobile, null, mAdapter.isDefault(i), mCallback);
            }
        }
    }

    /**
     * Answers arrive on the main thread, one per checked contact.
     */
    private final Callback<BaseResponse> mCallback = new Callback<BaseResponse>() {
        @Override
        public void success(BaseResponse baseResponse, Response response) {
            if ("false".equals(baseResponse.getError())) {
                ContactAddFragment.saveContact(mDataBase, baseResponse.getData());
            } else {
                mErrorMessage = baseResponse.getMessage();
            }
            answered();
        }

        @Override
        public void failure(RetrofitError error) {
            mErrorMessage = error.getMessage();
            answered();
        }
    };

    private void answered() {
        mWaiting--;
        if (mWaiting == 0) {
            hideLoadingDialog();
            if (!TextUtils.isEmpty(mErrorMessage)) {
                showToast(mErrorMessage);
            }
            // Returns to the contact list, which reads the stored rows again.
            mBus.post(new BackContactViewEvent());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }
}
