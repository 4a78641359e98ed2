/*
 * Second registration step: the user enters the code sent to the phone number passed in from step
 * one, or asks for it again. The number lives in the fragment arguments under PHONE_NUMBER, set by
 * newInstance, so it stays available to both register calls after the fragment is recreated. A
 * successful RegisterSecondResponseEvent stores the user's uuid and id in the shared Session and
 * posts SignInThirdEvent to advance to step three. A failed reply to either request only shows the
 * server message.
 */
package com.welvizo.feature.signin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.welvizo.R;
import com.welvizo.app.Annotation.ForActivity;
import com.welvizo.app.BaseFragment;
import com.welvizo.app.content.Session;
import com.welvizo.feature.signin.event.SignInThirdEvent;
import com.welvizo.network.FlexibleHttpClient;
import com.welvizo.network.HttpApi;
import com.welvizo.network.event.RegisterFirstResponseEvent;
import com.welvizo.network.event.RegisterSecondResponseEvent;
import com.welvizo.network.response.AllData;
import com.welvizo.network.response.BaseResponse;
import com.welvizo.util.KeyboardUtils;

import javax.inject.Inject;

public class SignInSecondFragment extends BaseFragment {

	static final String PHONE_NUMBER = "PHONE_NUMBER";
	// -----------------------------------------------------------------注解
	@InjectView(R.id.verification_code)
	EditText mVerificationCodeEdit;
	@Inject
	FlexibleHttpClient httpClient;
	@Inject
	HttpApi mHttpApi;
	@Inject
	Bus mBus;
	@Inject
	Session mSession;
	@ForActivity
	@Inject
	Context mContext;

	// -----------------------------------------------------------------get&set
	public String getPhoneNumber() {
		// Requires the fragment to have been built through newInstance; otherwise getArguments
		// returns null and this call throws.
		return getArguments().getString(PHONE_NUMBER);
	}

	public static SignInSecondFragment newInstance(String phoneNumber) {
		SignInSecondFragment fragment = new SignInSecondFragment();
		Bundle args = new Bundle();
		args.putString(PHONE_NUMBER, phoneNumber);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onResume() {
		super.onResume();
		setTitle("注册(2/3)");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.signin_second_fragment, container, false);
		ButterKnife.inject(this, view);
		return view;
	}

	// -----------------------------------------------------------------onclick函数
	/** 点击下一步 */
	@OnClick(R.id.nextButton)
	public void onNextClicked() {
		// 验证码
		String verification_code = mVerificationCodeEdit.getText().toString();
		// 验证输入
		if (verify(verification_code)) {
			showLoadingDialogSticky("请稍等,正在验证验证码...", null);
			KeyboardUtils.hideKeyboard(getActivity());
			// Sends both the entered code and the number from the arguments; the result arrives as
			// a RegisterSecondResponseEvent.
			mHttpApi.register(getPhoneNumber(), verification_code);
		}
	}

	/** 点击重新获取 */
	@OnClick(R.id.againGetButton)
	public void onAgainGetButtonClicked() {
		// Resending uses the same httpClient.register call as step one, so its reply arrives as a
		// RegisterFirstResponseEvent and is handled by onRegisterFirstResponseEvent here.
		showLoadingDialogSticky("请稍等,正在获取验证码...", null);
		KeyboardUtils.hideKeyboard(getActivity());
		httpClient.register(getPhoneNumber());
	}

	// -----------------------------------------------------------------自定义方法
	/**
	 * 验证输入内容
	 *
	 * @param verification_code
	 * @return
	 */
	public boolean verify(String verification_code) {
		boolean valid = true;
		// 判断验证码是否为空
		if (TextUtils.isEmpty(verification_code)) {
			showToast("验证码不能为空");
			mVerificationCodeEdit.requestFocus();
			valid = false;
		}
		return valid;
	}

	/**
	 * 接收获取验证码
	 *
	 * @param responseEvent
	 */
	@Subscribe
	public void onRegisterFirstResponseEvent(RegisterFirstResponseEvent responseEvent) {
		BaseResponse response = responseEvent.getModel();
		// The dialog is hidden before the outcome is checked, so a failed resend leaves the user
		// on this step able to try again.
		hideLoadingDialog();
		if (responseEvent.isSuccess()) {
			response.getData();
		} else {
			showToast(responseEvent.getErrorMessage());
		}
	}

	/**
	 * 接收验证码验证结果
	 *
	 * @param responseEvent
	 */
	@Subscribe
	public void onRegisterSecondResponseEvent(RegisterSecondResponseEvent responseEvent) {
		BaseResponse response = responseEvent.getModel();
		hideLoadingDialog();
		if (responseEvent.isSuccess()) {
			AllData allResult = response.getData();
			// Uuid and id are written to Session before the step-three event is posted, so
			// whatever handles that event can already read them.
			mSession.setUserUuid(allResult.getUuid());
			mSession.setUserId(allResult.getId());
			mBus.post(new SignInThirdEvent());
		} else {
			showToast(responseEvent.getErrorMessage());
		}
	}

	// -----------------------------------------------------------------系统方法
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
		// Releases the view reference that ButterKnife.inject set in onCreateView.
		ButterKnife.reset(this);
	}
}
