/*
 * Tests the record tab inside MainActivity for a newly signed-up user. open signs up, builds
 * MainActivity and keeps its controller and activity in fields that every helper uses. Each test
 * must call it first. Photos come through the Gallery provider and camera intents whose results
 * are delivered by hand, and ShadowMediaPlayer plays the recording. The submit button is checked
 * field by field, then a full matter is sent through the review dialog and compared with the
 * server task and the local Record. The time, contact and reminder helpers work through the
 * dialogs or started intents the screen opens.
 */
package com.welvizo.feature.importantrecord;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.welvizo.BackendTest;
import com.welvizo.R;
import com.welvizo.app.content.Session;
import com.welvizo.dao.Record;
import com.welvizo.dao.RecordDataBase;
import com.welvizo.feature.login.LoginActivity;
import com.welvizo.feature.main.MainActivity;
import com.welvizo.feature.main.MainFragment;
import com.welvizo.network.response.Contact;
import com.welvizo.ui.ReviewRecordFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.BackendServer;

/**
 * The record tab as a new user meets it: its three pages, photos, a recording, the form's rules
 * and a matter reviewed, sent and stored.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordJobsTest extends BackendTest {

    /** The phone's gallery: every picture it is asked for is the file at sPath. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so the provider instance Robolectric creates reads the path the test set before
         * registering it.
         */
        static String sPath;
        @Override public boolean onCreate() { return true; }
        /**
         * One row holding the path; a projection with more than one column makes addRow throw.
         */
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{sPath});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Set by open and used by the helpers.
     */
    private ActivityController<MainActivity> mController;
    private MainActivity mMain;

    @Test
    public void pageButtonsAndSwipesSwitchPages() throws Exception {
        open("13800000060");
        ViewPager pager = mMain.findViewById(R.id.viewPager);
        View text = mMain.findViewById(R.id.text_button);
        View image = mMain.findViewById(R.id.image_button);
        View voice = mMain.findViewById(R.id.voice_button);
        // Text is page 0, image page 1 and voice page 2, and only the current page's button is
        // selected.
        tap(voice);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(voice.isSelected() && !text.isSelected());
        tap(image);
        assertEquals(1, pager.getCurrentItem());
        tap(text);
        assertEquals(0, pager.getCurrentItem());
        // A direction of -1 drags leftwards and moves to the next page; 1 moves back.
        swipe(pager, -1);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(image.isSelected() && !text.isSelected());
        swipe(pager, -1);
        assertEquals(2, pager.getCurrentItem());
        swipe(pager, 1);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(image.isSelected() && !voice.isSelected());
    }

    @Test
    public void photosAndRecordingReachTheCaches() throws Exception {
        open("13800000061");
        tap(mMain.findViewById(R.id.image_button));
        GridView grid = mMain.findViewById(R.id.ImageGrid);

        // The picture is written under external storage, and its path is given to Gallery before
        // the provider is registered under the media authority.
        Gallery.sPath = picture(new File(Environment.getExternalStorageDirectory(), "DCIM/a.png")).getPath();
        Robolectric.setupContentProvider(Gallery.class, "media");
        tapCameraTile(grid, R.id.photo);
        // The photo button asks for content with ACTION_GET_CONTENT and waits for a result.
        Intent gallery = shadowOf(mMain).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The result's uri is in the media authority, so the app's lookup reaches Gallery, which
        // answers with sPath.
        shadowOf(mMain).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        // The camera writes its picture where it was told to.
        tapCameraTile(grid, R.id.Camera);
        Intent camera = shadowOf(mMain).getNextStartedActivityForResult().intent;
        // The camera intent's EXTRA_OUTPUT names the target file, and writing a picture there
        // plays the camera's part.
        picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(mMain).receiveResult(camera, Activity.RESULT_OK, null);
        // Idles once so the handling of both results finishes.
        waitFor(() -> true);

        // Two cached photos give three cells, because the camera tile is always last and its item
        // is "default".
        assertEquals(2, mMain.ImageCache.size());
        assertEquals(3, grid.getChildCount());
        // Cell 1 shows the second cached path.
        assertEquals(mMain.ImageCache.get(1), grid.getItemAtPosition(1));
        assertEquals("default", grid.getItemAtPosition(2));
        ImageView shown = grid.getChildAt(1).findViewById(R.id.photoImageView);
        waitFor(() -> { // Picasso hands its pictures over in batches, so the clock must move on
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shown.getDrawable() != null;
        });

        tap(mMain.findViewById(R.id.voice_button));
        View voicePage = (View) mMain.findViewById(R.id.play).getParent(); // "record" is also a tab
        // The first tap starts recording and the second stops it; play then becomes visible.
        tap(voicePage.findViewById(R.id.record));
        tap(voicePage.findViewById(R.id.record));
        assertEquals(View.VISIBLE, voicePage.findViewById(R.id.play).getVisibility());
        // VoicesCache[0] is the recording's path; a 3000 ms duration lets the player prepare and
        // run.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mMain.VoicesCache.get(0)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        tap(voicePage.findViewById(R.id.play));
        // Play creates a player and starts it at once.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        // Played to its end, it plays again on the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Four seconds of looper time let the 3 s clip finish, so this tap makes a second player
        // instead of resuming the first.
        tap(voicePage.findViewById(R.id.play));
        assertEquals(2, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(1)).getState());
        // finish leaves the voice page and returns to the text page.
        tap(voicePage.findViewById(R.id.finish));

        // The text page sums up the caches: 2 photos and 1 recording.
        assertEquals(0, ((ViewPager) mMain.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("照片：2张", text(R.id.imageGroup));
        assertEquals("录音：1段", text(R.id.VoiceGroup));
        // Leaving the app lets the player go.
        mController.pause().stop().destroy();
        // Destroying the activity releases the second player, leaving it in END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
    }

    @Test
    public void fullMatterIsReviewedSentAndStored() throws Exception {
        String phone = "13800000062";
        open(phone);
        tap(mMain.findViewById(R.id.image_button));
        // With no photos yet, the camera tile is cell 0.
        tapCameraTile(mMain.findViewById(R.id.ImageGrid), R.id.Camera);
        Intent camera = shadowOf(mMain).getNextStartedActivityForResult().intent;
        picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(mMain).receiveResult(camera, Activity.RESULT_OK, null);
        File photo = new File(mMain.ImageCache.get(0)); // the page keeps a reduced copy
        tap(mMain.findViewById(R.id.voice_button));
        View voicePage = (View) mMain.findViewById(R.id.play).getParent();
        tap(voicePage.findViewById(R.id.record));
        tap(voicePage.findViewById(R.id.record));
        // The recorder writes nothing here, so the recording's bytes come from a file.
        File voice = Files.write(new File(mMain.getCacheDir(), "voice.amr").toPath(), "#!AMR".getBytes()).toFile();
        // The cache entry now points at the written file, so the upload carries known bytes.
        mMain.VoicesCache.set(0, voice.getPath());
        tap(mMain.findViewById(R.id.text_button));
        ((EditText) mMain.findViewById(R.id.type_content)).setText("带钥匙去医院");
        // pickTime fills the date and time pickers from one string.
        pickTime(R.id.starttimeGroup, "2030-01-02 10:05");
        pickTime(R.id.endtimeGroup, "2030-01-02 12:00");
        // pickContact answers with contact id 77.
        pickContact("妈妈");
        // setReminder confirms the dialog's 30-minute value.
        setReminder();
        // One tap turns location tracking on; the sound reminder is left off.
        tap(mMain.findViewById(R.id.movementToggle));

        tap(mMain.findViewById(R.id.submitBtn));
        // The review is a dialog fragment, and its description lists every field with the counts
        // of photos and recordings.
        View review = review().getDialog().getWindow().getDecorView();
        assertEquals("内容：带钥匙去医院\n开始时间：2030-01-02 10:05\n结束时间：2030-01-02 12:00\n联系人：妈妈\n"
                        + "提醒：结束前30分钟\n行踪跟踪：开\n声音提醒：关\n照片：1张\n录音：1段",
                ((TextView) review.findViewById(R.id.des)).getText().toString());
        // Confirming the review sends the matter.
        tap(review.findViewById(R.id.sure));
        // The upload answers on another thread, so the test waits for the success dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "您已成功提交".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));

        BackendServer.Task task = sServer.user(phone).tasks.get(0);
        // Contact id 77 comes from pickContact, track_location yes from the toggle, and play_sound
        // no from the untouched sound setting.
        assertEquals("带钥匙去医院 2030-01-02 10:05 2030-01-02 12:00 77 yes no",
                task.content + " " + task.start_at + " " + task.end_at + " " + task.contact_id
                        + " " + task.track_location + " " + task.play_sound);
        // The uploaded image matches the page's reduced copy, not the file the camera wrote.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(task.imageFiles.get(0).toPath()));
        assertArrayEquals("#!AMR".getBytes(), Files.readAllBytes(task.voiceFiles.get(0).toPath()));
        Record record = new RecordDataBase(mMain).getRecordDao().loadAll().get(0);
        // The local record keeps 30 alert minutes, the server task's uuid and the reduced copy's
        // path.
        assertEquals("带钥匙去医院 妈妈 30 " + task.uuid + " " + photo.getPath(),
                record.getContent() + " " + record.getContact_name() + " " + record.getAlert_minutes()
                        + " " + record.getUuid() + " " + record.getImages());
        // After success, both caches and the form fields are cleared.
        assertTrue(mMain.ImageCache.isEmpty() && mMain.VoicesCache.isEmpty());
        assertEquals(List.of("", "", "", "", "照片：0张"), List.of(text(R.id.type_content),
                text(R.id.starttimeText), text(R.id.contactTxt), text(R.id.remind), text(R.id.imageGroup)));
        // The photo page shows only the camera tile, and the voice page has nothing to save.
        assertEquals(1, ((GridView) mMain.findViewById(R.id.ImageGrid)).getCount());
        // An INVISIBLE finish button means the voice page has no recording to save.
        assertEquals(View.INVISIBLE, mMain.findViewById(R.id.finish).getVisibility());
    }

    @Test
    public void incompleteOrSignedOutSubmitSendsNothing() throws Exception {
        Session session = open("13800000063");
        View submit = mMain.findViewById(R.id.submitBtn);
        // Each submit reports only the first missing field, in this order: content, start, end,
        // end after start, contact, reminder.
        tap(submit);
        assertEquals("要事内容不能为空", ShadowToast.getTextOfLatestToast());
        // The empty content field also takes focus.
        assertTrue(mMain.findViewById(R.id.type_content).hasFocus());
        ((EditText) mMain.findViewById(R.id.type_content)).setText("带钥匙");
        tap(submit);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        pickTime(R.id.starttimeGroup, "2030-01-02 10:05");
        tap(submit);
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        // An end equal to the start is refused, so the end must be strictly later.
        pickTime(R.id.endtimeGroup, "2030-01-02 10:05");
        tap(submit);
        assertEquals("结束时间必须晚于开始时间", ShadowToast.getTextOfLatestToast());
        pickTime(R.id.endtimeGroup, "2030-01-02 12:00");
        tap(submit);
        assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());
        pickContact("妈妈");
        tap(submit);
        assertEquals("请设置提醒时间", ShadowToast.getTextOfLatestToast());
        setReminder();

        // Once the session is cleared, submit starts LoginActivity instead, adds no review and
        // sends nothing.
        session.clear();
        tap(submit);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(mMain).getNextStartedActivity().getComponent().getClassName());
        assertNull(review());
        assertTrue(sServer.user("13800000063").tasks.isEmpty());
    }

    /**
     * Signs up first, so the session exists when MainActivity starts; waitFor then lets queued
     * startup work run.
     */
    private Session open(String phone) throws Exception {
        Session session = signUp(phone);
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mMain = mController.get();
        waitFor(() -> true);
        return session;
    }

    private String text(int id) {
        return ((TextView) mMain.findViewById(id)).getText().toString();
    }

    /**
     * The review fragment sits two child managers deep, below the tabs and then the record tab; it
     * returns null if no review was added.
     */
    private ReviewRecordFragment review() {
        return (ReviewRecordFragment) mMain.getSupportFragmentManager()
                .findFragmentByTag(MainFragment.class.getName()).getChildFragmentManager()
                .findFragmentByTag(ImportantRecordFragment.class.getName()).getChildFragmentManager()
                .findFragmentByTag(ReviewRecordFragment.class.getName());
    }

    /** The contact list's answer (ContactsJobsTest picks one through the list itself). */
    private void pickContact(String name) {
        // The contact screen is never built; a Contact with id 77 goes straight back as the
        // "Contact" extra of the result.
        tap(mMain.findViewById(R.id.contactsGroup));
        Intent pick = shadowOf(mMain).getNextStartedActivityForResult().intent;
        Contact contact = new Contact();
        contact.id = "77";
        contact.realname = name;
        shadowOf(mMain).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("Contact", contact));
    }

    /** The reminder dialog, confirmed as it opens (30 minutes). */
    private void setReminder() {
        // The reminder dialog is confirmed with the value it opens with, which the tests expect to
        // be 30 minutes.
        tap(mMain.findViewById(R.id.remindGroup));
        tap(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private void pickTime(int group, String time) {
        tap(mMain.findViewById(group));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Splits on dash, space or colon: "2030-01-02 10:05" gives 2030, 01, 02, 10, 05.
        // DatePicker counts months from 0, so one is taken off the month.
        String[] f = time.split("[- :]");
        ((DatePicker) dialog.findViewById(R.id.date)).updateDate(Integer.parseInt(f[0]),
                Integer.parseInt(f[1]) - 1, Integer.parseInt(f[2]));
        ((TimePicker) dialog.findViewById(R.id.timePicker1)).setCurrentHour(Integer.parseInt(f[3]));
        ((TimePicker) dialog.findViewById(R.id.timePicker1)).setCurrentMinute(Integer.parseInt(f[4]));
        // The positive button copies the pickers' values back into the form.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Taps the grid's last cell, the camera tile, and then the given button of its menu. */
    private static void tapCameraTile(GridView grid, int button) {
        // The camera tile is always the grid's last cell, for example position 0 with no photos or
        // 2 with two.
        int last = grid.getCount() - 1;
        grid.performItemClick(grid.getChildAt(last), last, last);
        waitFor(() -> true);
        // The tile opens an AlertDialog, and the given button is found inside it.
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(button));
    }

    /**
     * The page comes to rest (drawing the screen moves the pager on), then a finger drags across
     * most of it, to the left (-1) or right (1).
     */
    private void swipe(ViewPager pager, int direction) {
        // A second of looper time lets any earlier page change settle before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = mMain.getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        // The drag runs along the middle of the pager's height.
        float y = pager.getHeight() / 2f;
        // Left swipes start at 90% of the width and right swipes at 10%.
        float from = pager.getWidth() * (direction < 0 ? 0.9f : 0.1f);
        // Ten steps of 8% each cover 80% of the width; on a 1000 px pager, a left swipe goes from
        // 900 to 100.
        float step = pager.getWidth() * 0.08f * direction;
        // The events span 110 ms of event time, and the pager decides from distance and speed
        // whether to change page.
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, from + i * step, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 110, MotionEvent.ACTION_UP, from + 10 * step, y, 0));
        waitFor(() -> true);
    }

    /**
     * Creates any missing parent folders, then writes a 400 by 300 PNG, large enough for the page
     * to keep a reduced copy.
     */
    private static File picture(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A tap, then the main looper runs on (ButterKnife takes no second click before that). */}
