/*
 * Alarm screen with three actions. A one-key alert sends the user's location to contacts through
 * the HTTP client, a play button posts PlayAlarmEvent on the Otto bus, and a call button reports
 * the location to the police endpoint and then dials. Both location requests take the position
 * from the hosting MainActivity and the token from the Session. Their response events are shown as
 * toasts, with the server message on success or the error message otherwise.
 */
package com.welvizo.feature.alarm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.welvizo.R;
import com.welvizo.app.Annotation.ForActivity;
import com.welvizo.app.BaseFragment;
import com.welvizo.app.content.Session;
import com.welvizo.feature.alarm.event.PlayAlarmEvent;
import com.welvizo.feature.main.MainActivity;
import com.welvizo.network.FlexibleHttpClient;
import com.welvizo.network.event.CallPoliceResponseEvent;
import com.welvizo.network.event.SendFriendResponseEvent;
import com.welvizo.service.MyLocation;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AlarmFragment extends BaseFragment {

	/**
	 * sendToContact and callThePolice cast this to MainActivity, so it must be that activity or
	 * those casts throw ClassCastException.
	 */
	@Inject @ForActivity Context mContext;
	@Inject FlexibleHttpClient mClient;
	@Inject Session mSession;
	@Inject Bus mBus;

	public static AlarmFragment newInstance() {
		AlarmFragment f = new AlarmFragment();
		return f;
	}
	
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override public void onResume() {
		super.onResume();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.alarm_fragment, container, false);
		ButterKnife.inject(this, v);//绑定
		return v;
	}

	@OnClick(R.id.one_key_alert)public void onOneKeyAlertClicked() {
		sendToContact();
	}

	/**
	 * Only posts the event; any sound is up to whoever subscribes to PlayAlarmEvent.
	 */
	@OnClick(R.id.playAlarm)public void onPlayAlarmClicked() {
		mBus.post(new PlayAlarmEvent());
	}

	public void sendToContact() {
		MainActivity activity = (MainActivity) mContext;
		MyLocation l = activity.getLocation();
		// Nothing is sent, and no feedback is shown, when there is no location yet or the session
		// holds no user UUID.
		if (l != null && mSession.hasUserUuid()) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("token", mSession.getUserUuid());
			String location = l.address;
			// With an empty address the raw coordinates are sent instead, e.g. latitude 39.9 and
			// longitude 116.4 give "39.9,116.4".
			if(TextUtils.isEmpty(location)){
				location = l.latitude+","+l.longitude;
			}
			params.put("location",location);
			mClient.sendToContact(params);
		}
	}

	public void callThePolice() {
		MainActivity activity = (MainActivity) mContext;
		MyLocation l = activity.getLocation();
		if (l != null && mSession.hasUserUuid()) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("token", mSession.getUserUuid());
			String location = l.address;
			if(TextUtils.isEmpty(location)){
				location = l.latitude+","+l.longitude;
			}
			params.put("location",location);
			mClient.callThePolice(params);
		}
	}

	@Subscribe public void onCallPoliceResponseEvent(CallPoliceResponseEvent event){
		if(event.isSuccess()){
			showToast(event.getModel().getMessage());
		}else{
			showToast(event.getErrorMessage());
		}
	}
	
	@Subscribe public void onSendFriendResponseEvent(SendFriendResponseEvent event){
		if(event.isSuccess()){
			showToast(event.getModel().getMessage());
		}else{
			showToast(event.getErrorMessage());
		}
	}

	@OnClick(R.id.alert110) public void onAlert110Clicked() {
		callThePolice();
		// ACTION_CALL places the call directly rather than opening the dialer, and needs the
		// CALL_PHONE permission. The call starts even when callThePolice sent nothing.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:110"));
		startActivity(intent);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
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
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}
}
