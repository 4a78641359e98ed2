/*
 * Asks the server for a password reset by phone number. onOKClicked reads the field and passes it
 * to verify. When the check passes, it shows a sticky loading dialog and calls
 * FlexibleHttpClient.findPassword. The answer arrives later as a ForgetPassResponseEvent on the
 * bus. Its handler closes the dialog, then either finishes the activity or shows the error.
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
import com.welvizo.network.event.ForgetPassResponseEvent;
import com.welvizo.util.KeyboardUtils;

import javax.inject.Inject;

/**
 * 找回密码界面: 新密码由服务器以短信发到手机
 */
public class ForgetPassFragment extends BaseFragment {

    @InjectView(R.id.phoneNumber)
    EditText mPhoneNumberEdit;
    @Inject
    FlexibleHttpClient httpClient;

    public static ForgetPassFragment newInstance() {
        ForgetPassFragment fragment = new ForgetPassFragment();
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle("找回密码");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.password_forget_fragment, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    /** 点击确定 */
    @OnClick(R.id.okButton)
    public void onOKClicked() {
        // 手机号
        String phoneNumber = mPhoneNumberEdit.getText().toString();
        // 验证输入
        if (verify(phoneNumber)) {
            KeyboardUtils.hideKeyboard(getActivity());
            // The dialog stays until onForgetPassResponseEvent hides it, for success and failure
            // alike.
            showLoadingDialogSticky("请稍等,正在找回密码...", null);
            httpClient.findPassword(phoneNumber);
        }
    }

    /**
     * 验证手机号, 与注册界面相同
     */
    public boolean verify(String phoneNumber) {
        boolean valid = true;
        // isEmpty covers both an empty field and null.
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("手机号不能为空");
            mPhoneNumberEdit.requestFocus();
            valid = false;
        } else if (phoneNumber.length() != 11) {
            showToast("请输入正确的手机号");
            mPhoneNumberEdit.requestFocus();
            valid = false;
        }
        return valid;
    }

    /**
     * 接收找回密码结果: 成功时显示服务器的消息并关闭界面
     */
    @Subscribe
    public void onForgetPassResponseEvent(ForgetPassResponseEvent event) {
        hideLoadingDialog();
        if (event.isSuccess()) {
            // The server's own message is shown, not a fixed text.
            showToast(event.getModel().getMessage());
            // Finishing the host activity closes the whole password screen.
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
