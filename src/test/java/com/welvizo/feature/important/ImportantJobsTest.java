/*
 * Tests MyImportantActivity for a signed-up user. Each matter is written in two places, as the
 * record tab would leave it: a task posted to the backend server over HTTP and a row in the app's
 * local RecordDataBase. The screen opens behind a cypher dialog that answer fills in. The tests
 * check list order and ownership, a detail page with photos and a playable recording, and
 * cancelling on both sides. They also check how the dialog treats empty, wrong and unset cyphers.
 */
package com.welvizo.feature.important;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvizo.BackendTest;
import com.welvizo.R;
import com.welvizo.app.content.Session;
import com.welvizo.dao.Record;
import com.welvizo.dao.RecordDao;
import com.welvizo.dao.RecordDataBase;
import com.welvizo.feature.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** My important matters of a signed-in user: cypher gate, list, details, cancel. */
public class ImportantJobsTest extends BackendTest {

    /** Each test is a fresh start of the app, with the cypher not yet answered. */
    @Before
    public void freshStart() {
        // The flag is static and outlives each activity, so it is cleared here before every test.
        MyImportantActivity.hasVerifyCypher = false;
    }

    /** A matter as the record tab leaves it: the stand-in's task and RecordTextFragment's row. */
    private static String record(Session session, String content, String images, String voice) throws Exception {
        // The same random uuid goes to the server task and the local row; after a cancel the test
        // finds both by it.
        String uuid = UUID.randomUUID().toString();
        HttpURLConnection post = (HttpURLConnection) new URL(sServer.url() + "/api/task2").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = post.getOutputStream()) {
            // The JSON is built by concatenation, so content must hold no quotes or backslashes.
            out.write(("{\"token\":\"" + session.getUserUuid() + "\",\"uuid\":\"" + uuid
                    + "\",\"content\":\"" + content + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request; any answer other than 200 fails here, before the
        // local row is written.
        assertEquals(200, post.getResponseCode());
        Record record = new Record();
        record.setContent(content);
        record.setStartTime("2024-01-01 10:00");
        record.setEndTime("2024-01-01 12:00");
        record.setContact_name("张三");
        // The user id ties the row to the user; openMatterPlayItAndCancelIt relies on another
        // user's row being left out of the list.
        record.setUser_id(session.getUserId());
        // images holds comma-joined file paths, and an empty string means none; voices holds a
        // single path.
        record.setImages(images);
        record.setVoices(voice);
        record.setUuid(uuid);
        new RecordDataBase(RuntimeEnvironment.getApplication()).createNewRecord(record);
        return uuid;
    }

    /** A photo file as the camera leaves it. */
    private static String photo() throws Exception {
        // A 40 by 40 PNG in a temp file; only the path is kept.
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Types the answer into the cypher dialog and confirms it. */
    private static AlertDialog answer(String cypher) {
        // Right after setup the latest AlertDialog is the cypher prompt.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.content)).setText(cypher);
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        return dialog;
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per turn of it). */
    private static List<String> listed(MyImportantActivity a) {
        // Rows are read in screen order without sorting, so callers check order too; every row
        // must fit on screen.
        ListView list = a.findViewById(R.id.listView);
        waitFor(() -> list.getChildCount() == list.getAdapter().getCount());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.content)).getText().toString());
        }
        return rows;
    }

    private static String text(MyImportantActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A cell counts as shown once its ImageView holds a drawable.
     */
    private static boolean shown(GridView grid, int i) {
        return ((ImageView) grid.getChildAt(i).findViewById(R.id.photoImageView)).getDrawable() != null;
    }

    @Test
    public void openMatterPlayItAndCancelIt() throws Exception {
        // Someone else used this phone before; their matter stays on it.
        record(signUp("13800000020"), "别人的事", "", "");
        // A second user signs up on the same device; the first user's matter must not appear in
        // this user's list.
        Session session = signUp("13800000021");
        // The cypher is set before the activity opens, so the dialog asks for it.
        session.setCypher("暗号");
        record(session, "看病", "", "");
        String voice = File.createTempFile("audio", ".amr").getPath();
        // The empty temp file gets a 3000 ms duration and no preparation delay, so
        // ShadowMediaPlayer can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Two photo paths joined by a comma, plus the voice file.
        String uuid = record(session, "取药", photo() + "," + photo(), voice);
        record(session, "复诊", "", "");
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer the app creates is collected, so the test can check the one that play
        // uses.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        MyImportantActivity a = Robolectric.buildActivity(MyImportantActivity.class).setup().get();
        answer("暗号");
        // Newest first: the three matters come back in reverse order of recording.
        assertEquals(List.of("复诊", "取药", "看病"), listed(a));

        ListView list = a.findViewById(R.id.listView);
        // Position 1 is the matter with photos and voice.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // The cancel button exists only on the detail page, so its presence shows that the page
        // has switched.
        waitFor(() -> a.findViewById(R.id.cancel) != null);
        assertEquals("取药", text(a, R.id.content));
        assertEquals("2024-01-01 10:00至2024-01-01 12:00", text(a, R.id.date));
        assertEquals("联系人: 张三", text(a, R.id.contactTxt));
        GridView grid = a.findViewById(R.id.ImageGrid);
        waitFor(() -> {
            // Picasso hands its bitmaps over in batches, after a short delay on the main looper.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            // Both cells must exist and both must hold drawables.
            return grid.getChildCount() == 2 && shown(grid, 0) && shown(grid, 1);
        });
        tap(a.findViewById(R.id.play));
        // The most recently created player is the one play started.
        assertTrue(players.get(players.size() - 1).isPlaying());

        tap(a.findViewById(R.id.cancel));
        // Cancel returns to the list, where no cancel button exists.
        waitFor(() -> a.findViewById(R.id.cancel) == null);
        assertEquals(List.of("复诊", "看病"), listed(a));
        // The local row with the cancelled uuid is deleted.
        assertEquals(0, new RecordDataBase(a).getRecordDao().queryBuilder()
                .where(RecordDao.Properties.Uuid.eq(uuid)).count());
        // Index 1 is this user's second task, the one with photos. On the server it stays in the
        // list and is marked cancelled.
        assertEquals(uuid, sServer.user("13800000021").tasks.get(1).uuid);
        assertEquals("cancelled", sServer.user("13800000021").tasks.get(1).status);
    }

    @Test
    public void cypherGate() throws Exception {
        Session session = signUp("13800000022");
        session.setCypher("暗号");
        record(session, "看病", "", "");
        ActivityController<MyImportantActivity> controller =
                Robolectric.buildActivity(MyImportantActivity.class).setup();
        MyImportantActivity a = controller.get();

        // An empty answer keeps the dialog open and raises a toast.
        assertTrue(answer("").isShowing());
        assertEquals("特定称谓不能为空", ShadowToast.getTextOfLatestToast());
        // A wrong answer closes the dialog, yet no matter is listed and not_data shows.
        assertFalse(answer("错的").isShowing());
        assertEquals(List.of(), listed(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.not_data).getVisibility());
        // The first activity is torn down, so the next setup builds a new one with a new dialog.
        controller.pause().stop().destroy();

        // With no cypher set, the dialog offers the settings screen.
        session.setCypher("");
        // With an empty cypher, the dialog's positive button leads to settings instead of checking
        // an answer.
        a = Robolectric.buildActivity(MyImportantActivity.class).setup().get();
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
        // The default of true means this only passes if the extra is present and false.
        assertFalse(started.getBooleanExtra("hasCypher", true));
    }
}
