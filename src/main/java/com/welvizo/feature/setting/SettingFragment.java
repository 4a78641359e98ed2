/*
 * Runs the settings screen: the voice-remind toggle, the gesture lock switch, logout, and links to
 * the cypher and password screens. The gesture switch writes its state to the session and starts
 * SetLockActivity with request 200 or LockActivity with request 100. onActivityResult then settles
 * the switch and the session from the result code. Network calls go through the HTTP client, and
 * their answers arrive in the two Subscribe handlers. These either resync the toggle or clear the
 * session and lock, then open login and close the registered activities.
 */
package com.welvizo.feature.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.welvizo.R;
import com.welvizo.app.Annotation.ForActivity;
import com.welvizo.app.BaseFragment;
import com.welvizo.app.content.Session;
import com.welvizo.feature.YsxyApplication;
import com.welvizo.feature.cypher.CypherActivity;
import com.welvizo.feature.lock.LockActivity;
import com.welvizo.feature.lock.SetLockActivity;
import com.welvizo.feature.login.LoginActivity;
import com.welvizo.feature.password.PassMangerActivity;
import com.welvizo.network.FlexibleHttpClient;
import com.welvizo.network.event.CanQueryResponseEvent;
import com.welvizo.network.event.LogoutResponseEvent;
import com.welvizo.widght.LockPatternUtils;

import javax.inject.Inject;

public class SettingFragment extends BaseFragment {

	@Inject
	@ForActivity
	Context mContext;
	@Inject
	Session mSession;
	@Inject
	LockPatternUtils lockPatternUtils;
	@Inject
	FlexibleHttpClient httpClient;

	@InjectView(R.id.gestures)
	ToggleButton mGestures;
	@InjectView(R.id.voice_remindToggle)
	ToggleButton voice_remindToggle;
	@InjectView(R.id.remind)
	FrameLayout mRemind;

	/**
	 * Keeps hasCypher in the arguments so it survives recreation; onCypherGroupClicked reads it
	 * back.
	 */
	public static SettingFragment newInstance(boolean hasCypher) {
		SettingFragment fragment = new SettingFragment();
		Bundle args = new Bundle();
		args.putBoolean("hasCypher", hasCypher);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onResume() {
		super.onResume();
		setTitle("设置");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.setting_fragment, container, false);
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Both switches start from session values, so the screen shows the stored state rather
		// than the layout defaults.
		voice_remindToggle.setChecked(mSession.getCanQuery());
		// A click on the frame requests the opposite of the toggle's current state (checked asks
		// for false); the toggle is resynced from the session when the response event arrives.
		mRemind.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				boolean canQuery=voice_remindToggle.isChecked();
				httpClient.canQuery(!canQuery);		
			}
		});
		
		// Set before the listener is attached, so the initial value does not start a lock flow.
		mGestures.setChecked(mSession.getGestures());
		mGestures.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				// Comparing with the session skips setChecked calls that match the stored value,
				// such as those in onActivityResult after the session has been updated.
				if(mSession.getGestures() != isChecked){
					mSession.setGestures(isChecked);
					if(isChecked){
						// The session already reads true here; if SetLockActivity returns 100,
						// onActivityResult reverts it to false.
						openLock();
					}else{
						// With a saved pattern, turning the switch off needs confirmation in
						// LockActivity; without one the lock is cleared at once and the session
						// keeps false.
						if(lockPatternUtils.savedPatternExists()){
							Intent intent=new Intent(getActivity(), LockActivity.class);
							startActivityForResult(intent, 100);
						}else{
							lockPatternUtils.clearLock();
						}
					}
				}
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("SettingFragment", "requestCode" + requestCode + " ,resultCode" + resultCode);
		super.onActivityResult(requestCode, resultCode, data);
		// Request 100 is the LockActivity confirmation, 200 is SetLockActivity. Result 100 on 100
		// clears the pattern, any other result on 100 keeps the lock on; on 200, result 100 turns
		// the switch off and 200 keeps it on.
		if(resultCode==100 && requestCode == 100){
			lockPatternUtils.clearLock();
		}else if(requestCode == 100){
			// The listener set both the session and the switch to false; restoring both to true
			// undoes that change when confirmation did not return 100.
			mSession.setGestures(true);
			mGestures.setChecked(true);
		}else if(resultCode==100 && requestCode == 200){
			mSession.setGestures(false);
			mGestures.setChecked(false);
		}else if(resultCode==200 && requestCode == 200){
			mSession.setGestures(true);
			mGestures.setChecked(true);
		}
	}

	/**
	 * Request code 200 tells onActivityResult that the result comes from SetLockActivity.
	 */
	private void openLock(){
		Intent intent=new Intent(getActivity(),SetLockActivity.class);
		startActivityForResult(intent, 200);
	}

	


	@OnClick(R.id.logoutButton)
	public void onLogoutClicked() {
		// Only sends the request; the local cleanup waits for onLogoutResponseEvent.
		httpClient.logout();
	}

	@Subscribe
	public void onLogoutResponseEvent(LogoutResponseEvent event){
		// Clears the session and the saved pattern, then opens login with CLEAR_TOP before asking
		// the application to close its registered activities, a list that SettingActivity adds
		// itself to.
		mSession.clear();
		lockPatternUtils.clearLock();
		Intent intent=new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClass(getActivity(), LoginActivity.class);
		startActivity(intent);
		YsxyApplication.get(getBaseActivity()).closeAllActivitys();
	}


	@Subscribe
	public void onCanQueryResponseEvent(CanQueryResponseEvent event){
		if (event.isSuccess()) {
			 // The client has stored the state it asked for; the toggle resyncs from the session.
			voice_remindToggle.setChecked(mSession.getCanQuery());
		} else {
			showToast(event.getErrorMessage());
		}
	}

	@OnClick(R.id.cypherGroup)
	public void onCypherGroupClicked() {
		Intent intent = new Intent();
		// Forwards the flag this fragment received through newInstance.
		intent.putExtra("hasCypher", getArguments().getBoolean("hasCypher"));
		intent.setClass(getActivity(), CypherActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.changepass)
	public void onChangePassClicked() {
		Intent intent = new Intent();
		// Page 1 is the value the password manager screen receives from this entry point.
		intent.putExtra("page", 1);
		intent.setClass(getActivity(), PassMangerActivity.class);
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
		ButterKnife.reset(this);
	}
}
