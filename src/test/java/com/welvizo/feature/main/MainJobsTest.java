/*
 * Exercises the main screen's tabs, the one-key alert, the location feed, the minute reminder and
 * the alert guards, with Robolectric against the test server. `startSync` creates `SyncService`
 * with the location permission granted and a fixed Geocoder answer. `feedLocation` then pushes a
 * GPS fix through the shadow `LocationManager` and waits until the main screen reports it. Alert
 * tests need a default contact on the server, which `addDefaultContact` posts directly using the
 * session token. The order of these steps matters, because each alert check depends on whether the
 * user has a session, a place and a contact at that moment.
 */
package com.welvizo.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.welvizo.BackendTest;
import com.welvizo.R;
import com.welvizo.app.content.Session;
import com.welvizo.dao.Record;
import com.welvizo.dao.RecordDataBase;
import com.welvizo.feature.YsxyApplication;
import com.welvizo.feature.about.AboutFragment;
import com.welvizo.feature.alarm.AlarmFragment;
import com.welvizo.feature.important.MyImportantActivity;
import com.welvizo.feature.importantrecord.ImportantRecordFragment;
import com.welvizo.feature.profile.ProfileFragment;
import com.welvizo.service.SyncService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Native graphics mode makes `screenshot` draw real pixels into the bitmap instead of leaving it
 * blank.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainJobsTest extends BackendTest {

    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void eachTabShowsItsScreen() throws Exception {
        signUp("13800000001");
        MainActivity main = newMain();
        int[] tabs = {R.id.record, R.id.alarm, R.id.profile, R.id.about};
        Class<?>[] screens = {ImportantRecordFragment.class, AlarmFragment.class,
                ProfileFragment.class, AboutFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tap(main.findViewById(R.id.bottomlayout).findViewById(tabs[i]));
            for (int j = 0; j < tabs.length; j++) {
                Fragment screen = tabFragment(main, screens[j]);
                // Exactly one fragment should be visible after each tap: the one whose index
                // matches the tab. Fragments that were never added come back null and count as not
                // visible.
                assertEquals(i == j, screen != null && screen.isVisible());
            }
            // Writes one PNG per tab, 0 to 3, under `target`. That directory must already exist,
            // or `FileOutputStream` throws.
            screenshot(main, "target/main-tab-" + i + ".png");
        }
    }

    @Test
    public void alertTabSendsCallsAndPlays() throws Exception {
        addDefaultContact(signUp("13800000002"), "13900000002");
        // The null address leaves the Geocoder's answer empty, so the alert text carries only
        // coordinates.
        startSync(null);
        MainActivity main = alertTab(feedLocation(newMain(), 31.2, 121.4));

        tap(main.findViewById(R.id.one_key_alert));
        waitFor(() -> "已将您的位置发送给默认联系人".equals(ShadowToast.getTextOfLatestToast()));
        // The SMS pairs the sender's number with the coordinates from `feedLocation`, joined as
        // "latitude,longitude".
        assertEquals("SMS to 13900000002: 13800000002 向您求助，当前位置：31.2,121.4", sServer.lastSms());

        tap(main.findViewById(R.id.alert110));
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:110", call.getDataString());
        waitFor(() -> "已报警，请保持电话畅通".equals(ShadowToast.getTextOfLatestToast()));
        // Besides the call intent, the 110 alert also records the same coordinate string as the
        // user's first alert on the server.
        assertEquals("31.2,121.4", sServer.user("13800000002").alerts.get(0));

        // Robolectric's media player can only prepare a source it has media info for. This
        // registers the default alarm sound with a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // The listener captures the player the screen creates, because the screen does not expose
        // it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        tap(main.findViewById(R.id.playAlarm));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        tap(main.findViewById(R.id.playAlarm));
        // A second tap stops the sound and leaves the first player in END, meaning it has been
        // released rather than paused.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    @Test
    public void locationReachesTheScreenAndTheServer() throws Exception {
        signUp("13800000003");
        // The Geocoder returns one address for any fix, so the place name can be checked both on
        // the screen and on the server.
        startSync("武汉市洪山区");
        MainActivity main = feedLocation(newMain(), 30.5, 114.3);
        assertEquals(30.5, main.getLocation().latitude, 0);
        assertEquals("武汉市洪山区", main.getLocation().address);
        waitFor(() -> sServer.user("13800000003").location != null);
        assertEquals("武汉市洪山区", sServer.user("13800000003").location.get("address"));
        // The server stores the location's parts as strings, so the longitude comes back as
        // "114.3".
        assertEquals("114.3", sServer.user("13800000003").location.get("longitude"));
    }

    @Test
    public void reminderPostsANotificationThatOpensMyMatters() throws Exception {
        String userId = signUp("13800000004").getUserId();
        // When more than 50 s of the current minute have passed, sleeping 10 s moves the test into
        // the next minute. For example, at 55 s it resumes at about 5 s.
        if (System.currentTimeMillis() % 60000 > 50000) {
            Thread.sleep(10000); // the receiver must see the same minute as this test
        }
        Calendar end = Calendar.getInstance();
        // `n` is at most 30 and at most the minutes left before 23:59, so the end time stays on
        // today's date. At 10:00 it is `min(30, 1439 - 600) = 30`; at 23:50 it is `1439 - 1380 -
        // 50 = 9`.
        int n = Math.min(30, 24 * 60 - 1 - end.get(Calendar.HOUR_OF_DAY) * 60 - end.get(Calendar.MINUTE));
        end.add(Calendar.MINUTE, n);
        String endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(end.getTime());
        RecordDataBase records = new RecordDataBase(mApp);
        NotificationManager nm = (NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating the service schedules an alarm. Its `PendingIntent` is kept as `minute` and
        // fired by hand below, in place of waiting for real time.
        Robolectric.buildService(SyncService.class, YsxyApplication.SERVICE_INTENT).create();
        PendingIntent minute = shadowOf((AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm().operation;

        // This record differs from the one added below only in `n + 1` instead of `n` and in its
        // last field, so the next assertion isolates the effect of that one value.
        records.createNewRecord(new Record(null, "交房租", endTime, endTime, "", userId, n + 1, "", "", "u1"));
        minute.send();
        // Sending the intent only queues the broadcast; idling the main looper runs the receiver
        // before the notification is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(nm).getNotification(100));

        // With the value equal to `n`, the same minute's check now posts notification 100.
        records.createNewRecord(new Record(null, "交房租", endTime, endTime, "", userId, n, "", "", "u2"));
        minute.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification reminder = shadowOf(nm).getNotification(100);
        assertEquals("要事提醒", shadowOf(reminder).getContentTitle());
        // The saved intent shows which screen tapping the notification would open.
        Intent opens = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(MyImportantActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void alertSendsNothingSignedOutOrWithoutAPlace() throws Exception {
        Session session = signUp("13800000005");
        MainActivity main = alertTab(newMain());
        // No sync has started and no location has been fed yet, so neither tap has a place to
        // send.
        tap(main.findViewById(R.id.one_key_alert));
        tap(main.findViewById(R.id.alert110));

        startSync(null);
        feedLocation(main, 31.2, 121.4);
        // Now a place exists but no contact does, so the server refuses and explains with a toast.
        tap(main.findViewById(R.id.one_key_alert));
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("您还没有设置默认联系人", ShadowToast.getTextOfLatestToast());

        addDefaultContact(session, "13900000005");
        String token = session.getUserUuid();
        // The token is kept before clearing so the same user can be signed back in two lines later
        // without a new sign-up.
        session.clear();
        tap(main.findViewById(R.id.one_key_alert));
        tap(main.findViewById(R.id.alert110));
        session.setUserUuid(token);
        tap(main.findViewById(R.id.one_key_alert));
        waitFor(() -> "已将您的位置发送给默认联系人".equals(ShadowToast.getTextOfLatestToast()));
        // Only the two taps signed in and with a place reached the stand-in.
        assertEquals(2, ShadowToast.shownToastCount());
        // The 110 button was only tapped without a place or while signed out, so the server holds
        // no alert for this user.
        assertTrue(sServer.user("13800000005").alerts.isEmpty());
    }

    /** A tap, then the main looper runs on (ButterKnife takes no second click before that). */
    private static MainActivity newMain() {
        // Builds a new, resumed main screen; callers then pick a tab or feed a location.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static MainActivity alertTab(MainActivity main) {
        // The alert buttons live on the second bottom tab, so they can only be found after
        // switching to it.
        tap(main.findViewById(R.id.bottomlayout).findViewById(R.id.alarm));
        return main;
    }

    /** Starts the service as the app does, with the location permission and the Geocoder's answer. */
    private void startSync(String address) {
        // The permission is granted before the service is created so that it can ask for location
        // updates.
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SyncService service = Robolectric.buildService(SyncService.class, YsxyApplication.SERVICE_INTENT)
                .create().get();
        List<Address> answers = new ArrayList<>();
        if (address != null) {
            answers.add(new Address(Locale.CHINA));
            answers.get(0).setAddressLine(0, address);
        }
        // The Geocoder is reached through the service's private field, and the shadow then returns
        // `answers` for any lookup. An empty list means no address is found.
        shadowOf((Geocoder) ReflectionHelpers.getField(service, "mGeocoder")).setFromLocation(answers);
    }

    private MainActivity feedLocation(MainActivity main, double latitude, double longitude) {
        // The fix is marked as GPS, and the shadow delivers it to listeners registered for that
        // provider.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf((LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Delivery is asynchronous, so the test waits until the main screen holds a location
        // before reading it.
        waitFor(() -> main.getLocation() != null);
        return main;
    }

    /** What the contacts screen would do: a default contact at the stand-in, with the user's token. */
    private static void addDefaultContact(Session session, String mobile) throws Exception {
        // Every field of the contact travels in the query string, together with the session's
        // token, which identifies the user.
        HttpURLConnection post = (HttpURLConnection) new URL(sServer.url() + "/api/contact?realname=mum&is_default=yes"
                + "&mobile=" + mobile + "&token=" + session.getUserUuid()).openConnection();
        post.setRequestMethod("POST");
        // Opening the input stream sends the request. `HttpURLConnection` throws here if the
        // server answers with an error status.
        post.getInputStream().close();
    }

    private static Fragment tabFragment(MainActivity main, Class<?> screen) {
        // The tab screens are children of `MainFragment`, found by its class-name tag, and each
        // one is tagged with its own class name. A tab that was never shown gives null.
        return ((MainFragment) main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName()))
                .getChildFragmentManager().findFragmentByTag(screen.getName());
    }

    private static void screenshot(MainActivity main, String file) throws Exception {
        View screen = main.getWindow().getDecorView();
        // Uses the laid-out size of the window's root view, so the image covers the whole screen,
        // bottom bar included.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
