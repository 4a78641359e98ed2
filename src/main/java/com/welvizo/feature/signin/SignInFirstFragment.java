/*
 * First registration step: collects a phone number, prefilling it from the SIM line number when
 * the device reports one, and asks the server for a verification code. onNextClicked validates the
 * input, shows a sticky loading dialog and calls httpClient.register. The reply comes back as a
 * RegisterFirstResponseEvent, which hides the dialog and, on success, posts SignInSecondEvent so
 * the hosting activity moves to step two. The @Inject fields are filled by the injection adapter
 * and the EditText by the view injector in onCreateView, so both are set before onViewCreated
 * reads them.
 */
package com.welvizo.feature.signin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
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
import com.welvizo.feature.signin.event.SignInSecondEvent;
import com.welvizo.network.FlexibleHttpClient;
import com.welvizo.network.event.RegisterFirstResponseEvent;
import com.welvizo.network.response.AllData;
import com.welvizo.network.response.BaseResponse;
import com.welvizo.util.PhoneNumberUtils;

import javax.inject.Inject;

public class SignInFirstFragment extends BaseFragment {

	// -----------------------------------------------------------------注解
	@InjectView(R.id.phoneNumber)
	EditText mPhoneNumberEdit;
	@Inject
	FlexibleHttpClient httpClient;
	@Inject
	Bus mBus;
	@ForActivity
	@Inject
	Context mContext;

	// -----------------------------------------------------------------static
	public static SignInFirstFragment newInstance() {
		SignInFirstFragment fragment = new SignInFirstFragment();
		return fragment;
	}

	// -----------------------------------------------------------------生命周期函数
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		setTitle("注册(1/3)");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.signin_first_fragment, container, false);
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		// TextUtils.isEmpty treats null as empty, so a device with no known line number leaves the
		// field blank.
		if (!TextUtils.isEmpty(telephonyManager.getLine1Number())) {
			String phoneNum = telephonyManager.getLine1Number();
			phoneNum = PhoneNumberUtils.getDisplayPhoneNumber(phoneNum, telephonyManager.getSimCountryIso());
			// The display format may contain spaces and dashes; stripping them leaves only the
			// characters that verify counts toward its 11-character rule.
			phoneNum = phoneNum.replace(" ", "").replace("-", "");
			mPhoneNumberEdit.setText(phoneNum);
		}
	}

	// -----------------------------------------------------------------onclick函数
	/** 点击下一步 */
	@OnClick(R.id.nextButton)
	public void onNextClicked() {
		// 手机号
		String phoneNumber = mPhoneNumberEdit.getText().toString();
		// 验证输入
		if (verify(phoneNumber)) {
			// The dialog stays up until onRegisterFirstResponseEvent hides it, whatever the
			// outcome.
			showLoadingDialogSticky("请稍等,正在获取验证码...", null);
			httpClient.register(phoneNumber);
		}
	}

	// -----------------------------------------------------------------自定义方法
	/**
	 * 验证输入内容
	 *
	 * @param phoneNumber
	 * @return
	 */
	public boolean verify(String phoneNumber) {
		boolean valid = true;
		// 判断手机号格式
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
	 * 接收获取验证码
	 *
	 * @param responseEvent
	 */
	@Subscribe
	public void onRegisterFirstResponseEvent(RegisterFirstResponseEvent responseEvent) {
		BaseResponse response = responseEvent.getModel();
		hideLoadingDialog();
		// On failure the server message is shown and the user stays on this step to try again.
		if (responseEvent.isSuccess()) {
			AllData allData = response.getData();
			mBus.post(new SignInSecondEvent(allData.getUsername(), allData.getActivation_code()));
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
		// Clears the view reference that ButterKnife.inject set in onCreateView.
		ButterKnife.reset(this);
	}

}
