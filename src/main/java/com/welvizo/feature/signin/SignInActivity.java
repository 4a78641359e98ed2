/*
 * Hosts a three-step registration flow in one content container, adding the first, second and
 * third step fragments as bus events arrive. It adds itself to the application's activity list on
 * create and removes itself on destroy, so that a StartMainEvent can open MainActivity and then
 * close every tracked activity. Each step handler looks for an existing fragment of that class
 * before adding one, so a repeated event does not stack a duplicate step.
 */
package com.welvizo.feature.signin;

import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;
import com.welvizo.R;
import com.welvizo.feature.YsxyApplication;
import com.welvizo.feature.YsxySecondActivity;
import com.welvizo.feature.login.StartMainEvent;
import com.welvizo.feature.main.MainActivity;
import com.welvizo.feature.signin.event.SignInSecondEvent;
import com.welvizo.feature.signin.event.SignInThirdEvent;

/**
 * 注册Activity
 */
public class SignInActivity extends YsxySecondActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		YsxyApplication.get(this).addActivity(this);

		setContentView(R.layout.signin_activity);

		putSignInFragment();
	}

	@Subscribe
	public void onStartMainEvent(StartMainEvent event) {
		startMain();
	}

	/**
	 * 打开MainActivity
	 */
	private void startMain() {
		startActivity(new Intent(SignInActivity.this, MainActivity.class));
		// 关闭所有打开的Activity
		YsxyApplication.get(SignInActivity.this).closeAllActivitys();
	}

	/** 第一个SignInFragment */
	private void putSignInFragment() {
		if (findFragment(SignInFirstFragment.class) == null) {
			putFragment(R.id.signin_viewgroup_content, SignInFirstFragment.newInstance(), true);
		}
	}

	/** 接收第二个SignInFragment */
	@Subscribe
	public void onSignInSecondEvent(SignInSecondEvent event) {
		if (findFragment(SignInSecondFragment.class) == null) {
			// The phone number carried by the event becomes the second step's fragment argument.
			putFragment(R.id.signin_viewgroup_content, SignInSecondFragment.newInstance(event.phoneNumber), true);
		}
	}

	/** 接收第三个SignInFragment */
	@Subscribe
	public void onSignInThirdEvent(SignInThirdEvent event) {
		if (findFragment(SignInThirdFragment.class) == null) {
			putFragment(R.id.signin_viewgroup_content, SignInThirdFragment.newInstance(), true);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the addActivity from onCreate so the application list does not keep a destroyed
		// activity.
		YsxyApplication.get(this).removeActivity(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

}
