/*
 * Shows the last sign-in step: the user must tick a checkbox before login proceeds, and three
 * buttons open web pages in an external viewer. Login is signalled by posting StartMainEvent on
 * the injected Bus rather than by navigating directly.
 */
package com.welvizo.feature.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.welvizo.R;
import com.welvizo.app.Annotation.ForActivity;
import com.welvizo.app.BaseFragment;
import com.welvizo.app.content.Session;
import com.welvizo.feature.login.StartMainEvent;
import com.welvizo.network.HttpApi;

import javax.inject.Inject;

public class SignInThirdFragment extends BaseFragment {

	/**
	 * Null until onCreateView binds the layout, and null again after onDestroy resets it, so the
	 * handlers that read it assume a live view.
	 */
	@InjectView(R.id.checkbox) CheckBox mCheckbox;

	@Inject HttpApi mHttpApi;
	@Inject Bus mBus;
	@Inject Session mSession;
	@Inject @ForActivity Context mContext;

	/**
	 * Indexed by the click handlers: manual uses 0, escape clause 1, announcements 3.
	 */
	String[] urls = {
			"http://www.vendor.example/app-download-and-help/operation-manual",
			"http://www.vendor.example/about-us/disclaimer",
			"http://www.vendor.example/about-us",
			"http://www.vendor.example/category/security-manual"
	};

	public SignInThirdFragment() {
	}

	/**
	 * Attaches an empty argument Bundle; no arguments are read back.
	 */
	public static SignInThirdFragment newInstance() {
		SignInThirdFragment fragment = new SignInThirdFragment();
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
		View view = inflater.inflate(R.layout.signin_third_fragment, container, false);
		ButterKnife.inject(this, view);
		return view;
	}

	@OnClick(R.id.loginInButton)
	public void onLoginClicked() {
        // Login continues only when the box is ticked; otherwise a toast asks the user to tick it
        // after reading the information.
        if (mCheckbox.isChecked()){
            mBus.post(new StartMainEvent());
        }else{
            showToast("如果已经阅读相关信息,请勾选上选择框");
        }
	}

	@OnClick(R.id.manualButton)
	public void onManualClicked() {
		// ACTION_VIEW on an http Uri hands the page to whatever app handles it; startActivity
		// throws ActivityNotFoundException if none does.
		Uri uri = Uri.parse(urls[0]);
		Intent intent = new Intent(Intent.ACTION_VIEW,uri);
		startActivity(intent);
	}

	@OnClick(R.id.announcementsButton)
	public void onAnnouncementsClicked() {
		Uri uri = Uri.parse(urls[3]);
		Intent intent = new Intent(Intent.ACTION_VIEW,uri);
		startActivity(intent);
	}

	@OnClick(R.id.escape_clauseButton)
	public void onEscapeClicked() {
		Uri uri = Uri.parse(urls[1]);
		Intent intent = new Intent(Intent.ACTION_VIEW,uri);
		startActivity(intent);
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
		// Resetting here nulls mCheckbox, so no click handler should run after destruction.
		ButterKnife.reset(this);
	}

}
