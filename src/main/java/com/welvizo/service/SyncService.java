package com.welvizo.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.squareup.otto.Bus;
import com.squareup.otto.Produce;
import com.welvizo.app.content.Session;
import com.welvizo.feature.AlarmReceiver;
import com.welvizo.feature.YsxyApplication;
import com.welvizo.network.FlexibleHttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * Started by YsxyApplication. Posts every place LocationManager reports as a MyLocation on the
 * bus, sends it to the server while a user is signed in, and wakes AlarmReceiver every minute.
 */
public class SyncService extends Service implements LocationListener {

    private static final String TAG = "SyncService";
    private static final String ACTION_NOTIFICATION = "com.welvizo.notification";
    private static final long ALARM_INTERVAL = 60 * 1000;
    private static final long LOCATION_INTERVAL = 60 * 1000;

    @Inject Bus mBus;
    @Inject FlexibleHttpClient mClient;
    @Inject Session mSession;
    @Inject ExecutorService mExecutorService;

    private LocationManager mLocationManager;
    private Geocoder mGeocoder;
    private PendingIntent mAlarmIntent;
    // Written on the executor, read by the producer on the main thread.
    private volatile MyLocation mLastLocation;

    @Override
    public void onCreate() {
        super.onCreate();
        YsxyApplication.get(this).inject(this);
        mBus.register(this);

        mGeocoder = new Geocoder(this);
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        try {
            for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                // A provider the phone lacks would throw IllegalArgumentException.
                if (mLocationManager.getAllProviders().contains(provider)) {
                    mLocationManager.requestLocationUpdates(provider, LOCATION_INTERVAL, 0, this);
                }
            }
        } catch (SecurityException e) {
            Log.e(TAG, "no location permission: " + e.getMessage());
        }

        // Explicit component: a manifest receiver gets no implicit broadcast from API 26 on.
        Intent intent = new Intent(this, AlarmReceiver.class);
        intent.setAction(ACTION_NOTIFICATION);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        mAlarmIntent = PendingIntent.getBroadcast(this, 0, intent, flags);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                ALARM_INTERVAL, mAlarmIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        mLocationManager.removeUpdates(this);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(mAlarmIntent);
        mBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * A subscriber that registers later (MainActivity on resume) gets the last place at once.
     */
    @Produce
    public MyLocation produceLocation() {
        return mLastLocation;
    }

    @Override
    public void onLocationChanged(final Location location) {
        // The Geocoder may wait on the network, so the address is looked up off the main thread;
        // the bus hands the post back to the main thread.
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                MyLocation myLocation = new MyLocation(location.getLatitude(),
                        location.getLongitude(), getAddress(location));
                mLastLocation = myLocation;
                mBus.post(myLocation);
                if (mSession.hasUserUuid()) {
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("token", mSession.getUserUuid());
                    params.put("latitude", myLocation.latitude);
                    params.put("longitude", myLocation.longitude);
                    params.put("address", myLocation.address);
                    mClient.location(params);
                }
            }
        });
    }

    /**
     * The address lines joined, or "" when the Geocoder has no answer.
     */
    private String getAddress(Location location) {
        StringBuilder address = new StringBuilder();
        try {
            List<Address> addresses = mGeocoder.getFromLocation(
                    location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address first = addresses.get(0);
                for (int i = 0; i <= first.getMaxAddressLineIndex(); i++) {
                    address.append(first.getAddressLine(i));
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "geocoder: " + e.getMessage());
        }
        return address.toString();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
