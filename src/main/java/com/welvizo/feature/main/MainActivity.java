package com.welvizo.feature.main;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.util.Log;

import com.squareup.otto.Subscribe;
import com.welvizo.R;
import com.welvizo.feature.YsxyActivity;
import com.welvizo.feature.YsxyApplication;
import com.welvizo.feature.alarm.event.PlayAlarmEvent;
import com.welvizo.service.MyLocation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts MainFragment and its four tabs. It keeps what the record pages share (the photo and
 * recording files not yet submitted), the last place SyncService posted, and the alarm sound.
 */
public class MainActivity extends YsxyActivity {

    /**
     * Image results come to the activity, because the record pages start their requests from it.
     */
    public interface ActivityResultImageEvent {
        void onActivityResultImage(int requestCode, int resultCode, Intent data);
    }

    public ArrayList<String> ImageCache = new ArrayList<String>();
    public ArrayList<String> VoicesCache = new ArrayList<String>();

    private List<ActivityResultImageEvent> mResultImageEvents = new ArrayList<ActivityResultImageEvent>();
    private MyLocation mLocation;
    private MediaPlayer mAlarmPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so that log-out and registration can close this screen.
        YsxyApplication.get(this).addActivity(this);
        setContentView(R.layout.main_activity);
        putMainFragment();
    }

    private void putMainFragment() {
        if (findFragment(MainFragment.class) == null) {
            putFragment(R.id.main_viewgroup_content, MainFragment.newInstance(), false);
        }
    }

    /**
     * The last place posted on the bus, or null before the first one.
     */
    public MyLocation getLocation() {
        return mLocation;
    }

    @Subscribe
    public void onMyLocation(MyLocation location) {
        mLocation = location;
    }

    public void addResultImageEvent(ActivityResultImageEvent event) {
        mResultImageEvents.add(event);
    }

    public void removeResultImageEvent(ActivityResultImageEvent event) {
        mResultImageEvents.remove(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ActivityResultImageEvent event : mResultImageEvents) {
            event.onActivityResultImage(requestCode, resultCode, data);
        }
    }

    /**
     * One tap starts the default alarm sound in a loop, the next tap stops it.
     */
    @Subscribe
    public void onPlayAlarmEvent(PlayAlarmEvent event) {
        if (mAlarmPlayer != null) {
            stopAlarm();
            return;
        }
        mAlarmPlayer = new MediaPlayer();
        try {
            mAlarmPlayer.setDataSource(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            mAlarmPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
            mAlarmPlayer.setLooping(true);
            mAlarmPlayer.prepare();
            mAlarmPlayer.start();
        } catch (IOException e) {
            Log.e("MainActivity", "alarm: " + e.getMessage());
            stopAlarm();
        }
    }

    private void stopAlarm() {
        if (mAlarmPlayer != null) {
            mAlarmPlayer.release();
            mAlarmPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        stopAlarm();
        super.onDestroy();
        YsxyApplication.get(this).removeActivity(this);
    }
}
