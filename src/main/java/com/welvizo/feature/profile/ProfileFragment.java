/*
 * Shows the user's profile and links to contacts, settings and the important-record screen. A
 * profile restored from saved state or received in a ProfileResponseEvent is stored in mProfile
 * and rendered by setProfileData. When no profile is held, setProfileData asks the HTTP client to
 * fetch one. The answer comes back through the event handler, which also hands the cypher to the
 * session. Saving the profile in the instance state lets a recreated view render it without
 * fetching again.
 */
package com.welvizo.feature.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.welvizo.R;
import com.welvizo.app.Annotation.ForActivity;
import com.welvizo.app.BaseFragment;
import com.welvizo.app.content.Session;
import com.welvizo.feature.contacts.ContactActivity;
import com.welvizo.feature.important.MyImportantActivity;
import com.welvizo.feature.setting.SettingActivity;
import com.welvizo.network.FlexibleHttpClient;
import com.welvizo.network.event.ProfileResponseEvent;
import com.welvizo.network.response.Profile;
import com.welvizo.network.response.ProfileResponse;

import javax.inject.Inject;

@SuppressWarnings("ConstantConditions")
public class ProfileFragment extends BaseFragment {

	/**
	 * These fields have package access because the inject adapter in this package assigns them
	 * directly.
	 */
	@Inject
	@ForActivity
	Context mContext;
	@Inject
	FlexibleHttpClient httpClient;
	@Inject
	Session mSession;
	/**
	 * Filled by ButterKnife.inject in onCreateView and nulled by ButterKnife.reset in onDestroy.
	 */
	@InjectView(R.id.username)
	TextView mUserNameTxt;
	@InjectView(R.id.totalTaskTxt)
	TextView mTotalTaskTxt;
	@InjectView(R.id.totalMoneyTxt)
	TextView mTotalMoneyTxt;
	@InjectView(R.id.totalPointTxt)
	TextView mTotalPointTxt;
	@InjectView(R.id.Identity)
	TextView mIdentityTxt;

	/**
	 * Null until a profile is restored or received; while it is null, setProfileData fetches
	 * instead of rendering.
	 */
	Profile mProfile;

	public static ProfileFragment newInstance() {
		ProfileFragment fragment = new ProfileFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.profile_fragment, container, false);
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// With no saved state, mProfile keeps its current value, so a view recreated without a
		// bundle still shows a profile the fragment already holds.
		if (savedInstanceState != null) {
			mProfile = savedInstanceState.containsKey("profile") ? savedInstanceState
					.<Profile> getParcelable("profile") : null;
		}
		// Runs on every view creation: it either renders the held profile or starts a fetch.
		setProfileData();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Subscribe
	public void onProfileResponseEvent(ProfileResponseEvent event) {
		ProfileResponse profileResponse = event.getModel();
		if (event.isSuccess()) {
			// On success the stored profile is replaced and its cypher copied to the session
			// before the views refresh; on failure the error is shown and the old profile and
			// views stay as they were.
			mProfile = profileResponse.getData();
			mSession.setCypher(mProfile.cypher);
			setProfileData();
		} else {
			showToast(event.getErrorMessage());
		}
	}

	public void setProfileData() {
		if (mProfile == null) {
			// Only starts the request; the views are filled later, when onProfileResponseEvent
			// receives the result.
			httpClient.profile();
		} else {
			mUserNameTxt.setText(mProfile.getRealname());
			String total_task=mProfile.getTotal_task();
			String total_money=mProfile.getTotal_money();
			String total_point=mProfile.getTotal_point();
			
			// An empty or null count shows "0": a total_task of "" displays 0, while "12" displays
			// 12.
			mTotalTaskTxt.setText(TextUtils.isEmpty(total_task)?"0"
					:total_task);
			mTotalMoneyTxt.setText(TextUtils.isEmpty(total_money)?"0"
					:total_money);
			mTotalPointTxt.setText(TextUtils.isEmpty(total_point)?"0"
					:total_point);
			// Only the exact string "yes" selects the VIP label; "YES", null or any other value
			// shows the ordinary one.
			boolean isVip="yes".equals(mProfile.getIs_vip());
			if(isVip)
			{
				mIdentityTxt.setText("会员身份：VIP");
			}else{
				mIdentityTxt.setText("会员身份：普通");
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the profile even when it is null; a later restore then reads null and fetches
		// again.
		outState.putParcelable("profile", mProfile);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ButterKnife.reset(this);
	}

	@OnClick(R.id.myContact)
	public void onContactClicked() {
		Intent intent = new Intent(getActivity(), ContactActivity.class);
		intent.putExtra("openInfo", true);
		startActivity(intent);
	}

	@OnClick(R.id.settingView)
	public void onSettingClicked() {
		Intent intent = new Intent();
		intent.setClass(getActivity(), SettingActivity.class);
		// the profile may not have been loaded yet
		intent.putExtra("hasCypher",
				mProfile != null && !TextUtils.isEmpty(mProfile.cypher));
		// SettingActivity reads this extra, default false, and passes it into SettingFragment's
		// arguments.
		startActivity(intent);
	}

	
	@OnClick(R.id.important_record)
	public void onTaskClicked() {
		Intent intent = new Intent(getActivity(), MyImportantActivity.class);
		startActivity(intent);
	}
}
