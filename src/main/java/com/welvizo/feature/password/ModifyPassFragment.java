/*
 * Changes the password by sending the old and new one through FlexibleHttpClient.setPassword.
 * onOKClicked reads the three fields and passes them to verify. Only when every check passes does
 * it hide the keyboard, show a sticky loading dialog and send the request. The result comes back
 * as a ChangePassResponseEvent on the bus. Its handler closes the dialog, then finishes the
 * activity on success or shows the server's error.
 */
package com.welvizo.feature.password;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.welvizo.R;
import com.welvizo.app.BaseFragment;
import com.welvizo.network.FlexibleHttpClient;
import com.welvizo.network.event.ChangePassResponseEvent;
import com.welvizo.util.KeyboardUtils;

import javax.inject.Inject;

/**
 * 修改密码界面
 */
public class ModifyPassFragment extends BaseFragment {

    @InjectView(R.id.oldPassword)
    EditText mOldPasswordEdit;
    @InjectView(R.id.password)
    EditText mPasswordEdit;
    @InjectView(R.id.repassword)
    EditText mRePasswordEdit;
    @Inject
    FlexibleHttpClient httpClient;

    public static ModifyPassFragment newInstance() {
        ModifyPassFragment fragment = new ModifyPassFragment();
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle("修改密码");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.password_change_fragment, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    /** 点击确定 */
    @OnClick(R.id.okButton)
    public void onOKClicked() {
        String oldPassword = mOldPasswordEdit.getText().toString();
        String password = mPasswordEdit.getText().toString();
        String repassword = mRePasswordEdit.getText().toString();
        if (verify(oldPassword, password, repassword)) {
            KeyboardUtils.hideKeyboard(getActivity());
            showLoadingDialogSticky("请稍等,正在修改密码...", null);
            // The repeated password is checked only here on the device; just the old and new ones
            // are sent.
            httpClient.setPassword(oldPassword, password);
        }
    }

    /**
     * 验证输入内容, 只提示第一个错误; 新密码长度与登录界面的要求相同
     */
    public boolean verify(String oldPassword, String password, String repassword) {
        // valid starts false and becomes true only in the final branch, so any failed check leaves
        // it false.
        boolean valid = false;
        if (TextUtils.isEmpty(oldPassword)) {
            showToast("原密码不能为空");
            mOldPasswordEdit.requestFocus();
        } else if (TextUtils.isEmpty(password)) {
            showToast("新密码不能为空");
            mPasswordEdit.requestFocus();
        } else if (password.length() < 4) {
            showToast("密码长度不能小于4位");
            mPasswordEdit.requestFocus();
        } else if (TextUtils.isEmpty(repassword)) {
            showToast("请再次输入新密码");
            mRePasswordEdit.requestFocus();
        } else if (!password.equals(repassword)) {
            showToast("两次输入的密码不一致");
            mRePasswordEdit.requestFocus();
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * 接收修改密码结果: 成功时提示并关闭界面
     */
    @Subscribe
    public void onChangePassResponseEvent(ChangePassResponseEvent event) {
        // The dialog is hidden first, so it never outlives the answer, whether the change
        // succeeded or failed.
        hideLoadingDialog();
        if (event.isSuccess()) {
            showToast("密码修改成功");
            getActivity().finish();
        } else {
            showToast(event.getErrorMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }
}
