/*
 * Login form that checks the phone number and password, then sends a login request through
 * HttpApi. Results come back as bus events: a successful login stores the user UUID and id in
 * Session and requests the profile through FlexibleHttpClient; a successful profile stores the
 * cypher and query flag and posts StartMainEvent. A sticky loading dialog is shown on submit and
 * hidden when the login fails or when the profile response arrives. Two buttons open password
 * recovery and registration.
 */
package com.welvizo.feature.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.welvizo.R;
import com.welvizo.app.Annotation.ForActivity;
import com.welvizo.app.BaseFragment;
import com.welvizo.app.content.Session;
import com.welvizo.feature.password.PassMangerActivity;
import com.welvizo.feature.signin.SignInActivity;
import com.welvizo.network.FlexibleHttpClient;
import com.welvizo.network.HttpApi;
import com.welvizo.network.event.LoginResponseEvent;
import com.welvizo.network.event.ProfileResponseEvent;
import com.welvizo.network.response.AllData;
import com.welvizo.network.response.BaseResponse;
import com.welvizo.network.response.Profile;
import com.welvizo.network.response.ProfileResponse;
import com.welvizo.util.KeyboardUtils;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment {

    @ForActivity
    @Inject
    Context mContext;

    @Inject
    HttpApi mHttpApi;

    @Inject
    FlexibleHttpClient httpClient;

    @Inject
    Bus mBus;

    /**
     * Filled by ButterKnife.inject in onCreateView and set back to null by ButterKnife.reset in
     * onDestroy.
     */
    @InjectView(R.id.phoneNumber)
    EditText mPhoneNumberEdit;
    @InjectView(R.id.password)
    EditText mPasswordEdit;

    @Inject
    Session mSession;


    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.login_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_fragment, container, false);
        // Must run after inflation so the edit fields exist before any click or editor handler
        // reads them.
        ButterKnife.inject(this, view);
        return view;
    }

    @OnClick(R.id.loginInButton)
    public void onLoginClicked() {
        sendValidateAccountRequest();
    }

    @OnEditorAction(R.id.password)
    public boolean onPasswordEditorAction() {
        sendValidateAccountRequest();
        return true;
    }

    /**
     * Both the login button and the password editor action end here, so both run the same checks.
     */
    private void sendValidateAccountRequest() {
        String phoneNumber = mPhoneNumberEdit.getText().toString();
        String password = mPasswordEdit.getText().toString();
        if (verify(phoneNumber, password)) {
            KeyboardUtils.hideKeyboard(getActivity());
            // The dialog stays up through the login and, on success, the profile request, until
            // one of the two response handlers hides it.
            showLoadingDialogSticky("登录中.....",null);
            mHttpApi.login(phoneNumber,password);
        }
    }

    @Subscribe
    public void onLoginResponseEvent(LoginResponseEvent loginResponseEvent) {
        BaseResponse response = loginResponseEvent.getModel();
        if (loginResponseEvent.isSuccess()) {
            AllData allResult = response.getData();
            // LoginActivity checks this UUID with hasUserUuid, so a later start skips the login
            // screen.
            mSession.setUserUuid(allResult.getUuid());
            mSession.setUserId(allResult.getId());

            httpClient.profile();
        } else {
            hideLoadingDialog();
            showToast(loginResponseEvent.getErrorMessage());
        }

    }

    @Subscribe
    public void onProfileResponseEvent(ProfileResponseEvent event) {
        hideLoadingDialog();
        ProfileResponse profileResponse = event.getModel();
        if (event.isSuccess()) {
            Profile profile = profileResponse.getData();
            mSession.setCypher(profile.cypher);
            // Only the exact string "yes" gives true; "YES", "no" or a null field all give false.
            boolean canQuery = "yes".equals(profile.can_query);
            mSession.setCanQuery(canQuery);

            // LoginActivity subscribes to this event and switches to MainActivity, clearing the
            // task.
            mBus.post(new StartMainEvent());
        } else {
            showToast(event.getErrorMessage());
        }
    }

    @OnClick(R.id.forget_password_button)
    public void onForgetPasswordClicked() {
        Intent intent = new Intent(getActivity(), PassMangerActivity.class);
        intent.putExtra("page", 0);
        startActivity(intent);
    }

    @OnClick(R.id.registerButton)
    public void onRegisterClicked() {
        startActivity(new Intent(getActivity(), SignInActivity.class));
    }

    /**
     * Checks stop at the first failure, show a toast and focus that field: an empty phone fails
     * first, then an empty password, then a short one, so "abc" fails and "abcd" passes. The phone
     * number is only checked for being non-empty.
     */
    public boolean verify(String phoneNumber, String password) {
        boolean valid = false;
        if(TextUtils.isEmpty(phoneNumber)) {
            showToast("手机号不能为空");
            mPhoneNumberEdit.requestFocus();
        } else if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
            mPasswordEdit.requestFocus();
        }else if( password.length() < 4 ) {
            showToast("密码长度不能小于4位");
            mPasswordEdit.requestFocus();
        } else {
            valid = true;
        }
        return valid;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the two view fields bound in onCreateView through the ViewInjector's reset.
        ButterKnife.reset(this);
    }
}
