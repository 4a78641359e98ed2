/*
 * Tries the settings rows, the cypher, the gesture lock and the profile tab as a newly signed-up
 * user, with Robolectric and the test server. Screens started for a result are built by `open`
 * from the intent the settings screen asked for. Their result is passed back with `handBack`, and
 * only then do the toggle and session show the outcome. Gesture patterns are drawn with `draw` as
 * real touch events on the 3×3 grid, numbered 0 to 8 row by row, and `cells` turns the same
 * numbers into pattern cells for saving and hashing. `draw` needs the grid's laid-out size, so it
 * only works on screens that have been set up.
 */
package com.welvizo.feature.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import com.welvizo.BackendTest;
import com.welvizo.R;
import com.welvizo.app.content.Session;
import com.welvizo.feature.contacts.ContactActivity;
import com.welvizo.feature.cypher.CypherActivity;
import com.welvizo.feature.important.MyImportantActivity;
import com.welvizo.feature.lock.LockActivity;
import com.welvizo.feature.lock.SetLockActivity;
import com.welvizo.feature.login.LoginActivity;
import com.welvizo.feature.main.MainActivity;
import com.welvizo.feature.password.PassMangerActivity;
import com.welvizo.widght.LockPatternUtils;
import com.welvizo.widght.LockPatternView.Cell;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings screen, the cypher, the gesture lock and the profile, tried as a new user would.
 */
public class SettingsJobsTest extends BackendTest {

    @Test
    public void querySwitchTurnsOnAndOffAtTheServer() throws Exception {
        signUp("13800000501");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ToggleButton toggle = settings.findViewById(R.id.voice_remindToggle);

        // The row, not the toggle itself, is clicked. The toggle changes only once the server has
        // answered, which is what `waitFor` watches for.
        settings.findViewById(R.id.remind).performClick();
        waitFor(toggle::isChecked);
        // The server stores the switch as the string "yes" or "no".
        assertEquals("yes", sServer.user("13800000501").can_query);

        settings.findViewById(R.id.remind).performClick();
        waitFor(() -> !toggle.isChecked());
        assertEquals("no", sServer.user("13800000501").can_query);
    }

    @Test
    public void settingsRowsOpenTheirScreensAndLogOut() throws Exception {
        Session session = signUp("13800000502");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        // Each row is checked by the class of the activity it starts, with the started intent used
        // up after each check.
        assertEquals(CypherActivity.class.getName(), startedBy(settings, R.id.cypherGroup));
        assertEquals(PassMangerActivity.class.getName(), startedBy(settings, R.id.changepass));
        settings.findViewById(R.id.logoutButton).performClick();
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(session.hasUserUuid());
        // Unlike the login tests, this checks that log-out also finishes the settings screen
        // itself.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void cypherIsHeldByTheServerAndAskedForAtOnceByMyImportantMatters() throws Exception {
        Session session = signUp("13800000503");
        CypherActivity cypher = Robolectric.buildActivity(CypherActivity.class).setup().get();
        ((TextView) cypher.findViewById(R.id.cypher)).setText("老地方见");
        cypher.findViewById(R.id.okButton).performClick();
        waitFor(cypher::isFinishing);
        assertEquals("老地方见", sServer.user("13800000503").cypher);
        // The cypher is kept both on the server and in the local session.
        assertEquals("老地方见", session.getCypher());

        // The gate asks for it, not the dialog that offers to set one.
        MyImportantActivity.hasVerifyCypher = false;
        Robolectric.buildActivity(MyImportantActivity.class).setup();
        // Only the dialog that asks for the cypher has a `content` view.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.content));
    }

    @Test
    public void emptyCypherShowsItsMessage() throws Exception {
        signUp("13800000504");
        CypherActivity cypher = Robolectric.buildActivity(CypherActivity.class).setup().get();
        tap(cypher.findViewById(R.id.okButton));
        // An empty field is refused locally with a toast, and the screen stays open.
        assertEquals("特定称谓不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(cypher.isFinishing());
    }

    @Test
    public void gestureLockIsSetAndThenTurnedOffWithItsPattern() throws Exception {
        Session session = signUp("13800000505");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ToggleButton gestures = settings.findViewById(R.id.gestures);

        // The click asks the settings screen to start `SetLockActivity` for a result. The test
        // then builds that screen from the captured intent.
        gestures.performClick();
        SetLockActivity setLock = open(settings, SetLockActivity.class);
        // Dots 0, 1, 2 and 5 run along the top row and then down to the middle of the right
        // column. The same pattern is drawn twice to confirm it.
        draw(setLock, R.id.gesturepwd_create_lockview, 0, 1, 2, 5);
        setLock.findViewById(R.id.right_btn).performClick();
        draw(setLock, R.id.gesturepwd_create_lockview, 0, 1, 2, 5);
        setLock.findViewById(R.id.right_btn).performClick();
        waitFor(setLock::isFinishing);
        // The toggle and session change only after the result comes back, so the checks must wait
        // until after the hand-back.
        handBack(settings, setLock);
        assertTrue(gestures.isChecked());
        assertTrue(session.getGestures());
        assertTrue(new LockPatternUtils(settings).savedPatternExists());
        // The server holds the hash of the pattern, not the cells. Hashing the same cells here
        // must give the same value.
        assertEquals(LockPatternUtils.patternToHash(cells(0, 1, 2, 5)),
                sServer.user("13800000505").gesture_password);

        // Leaving the check without drawing keeps the lock on.
        gestures.performClick();
        LockActivity left = open(settings, LockActivity.class);
        // Backing out gives up the check, so turning the lock off is not carried out.
        left.onBackPressed();
        handBack(settings, left);
        assertTrue(gestures.isChecked() && session.getGestures());

        gestures.performClick();
        LockActivity lock = open(settings, LockActivity.class);
        // Drawing the saved pattern unlocks, and the lock screen finishes on its own without a
        // button.
        draw(lock, R.id.gesturepwd_unlock_lockview, 0, 1, 2, 5);
        assertTrue(lock.isFinishing());
        handBack(settings, lock);
        assertFalse(gestures.isChecked());
        // Turning the lock off removes the saved pattern on the device as well.
        assertFalse(new LockPatternUtils(settings).savedPatternExists());
    }

    @Test
    public void patternRules() throws Exception {
        signUp("13800000506");
        SetLockActivity setLock = Robolectric.buildActivity(SetLockActivity.class).setup().get();
        TextView header = setLock.findViewById(R.id.gesturepwd_create_text);
        View right = setLock.findViewById(R.id.right_btn);

        // Three dots are fewer than the required four, so the attempt is refused and the next
        // button stays disabled.
        draw(setLock, R.id.gesturepwd_create_lockview, 0, 1, 2);
        assertEquals("至少需连接4个点，请重试", header.getText().toString());
        assertFalse(right.isEnabled());

        draw(setLock, R.id.gesturepwd_create_lockview, 0, 4, 8, 7);
        right.performClick();
        // The confirming draw differs from the first only in its last dot, 5 instead of 7, which
        // gives the mismatch.
        draw(setLock, R.id.gesturepwd_create_lockview, 0, 4, 8, 5);
        assertEquals("图案错误，请重试", header.getText().toString());
        assertFalse(right.isEnabled());

        // A pattern is saved directly, so the lock screen has something to compare against without
        // going through setup.
        new LockPatternUtils(setLock).saveLockPattern(cells(0, 1, 2, 5));
        LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
        draw(lock, R.id.gesturepwd_unlock_lockview, 0, 4, 8, 7);
        assertEquals("图案错误，请重试",
                ((TextView) lock.findViewById(R.id.gesturepwd_unlock_text)).getText().toString());
        // A wrong pattern keeps the lock screen open.
        assertFalse(lock.isFinishing());
    }

    @Test
    public void profileTabShowsTheServersTotalsAndOpensItsRows() throws Exception {
        Session session = signUp("13800000507");
        // Posts an empty JSON task with the user's token, so that the profile's task total has
        // something to count.
        HttpURLConnection task = (HttpURLConnection) new URL(
                sServer.url() + "/api/task?token=" + session.getUserUuid()).openConnection();
        // Writing to the output stream turns the request into a POST. Reading the input stream
        // afterwards sends it and waits for the answer.
        task.setDoOutput(true);
        task.setRequestProperty("Content-Type", "application/json");
        task.getOutputStream().write("{}".getBytes());
        task.getInputStream().close();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.profile).performClick();
        // The profile data arrives asynchronously, so the test waits until the user name appears
        // before reading the totals.
        waitFor(() -> "13800000507".equals(text(main, R.id.username)));
        // The one posted task shows as "1", while money and points stay at "0".
        assertEquals("1", text(main, R.id.totalTaskTxt));
        assertEquals("0", text(main, R.id.totalMoneyTxt));
        assertEquals("0", text(main, R.id.totalPointTxt));
        assertEquals("会员身份：普通", text(main, R.id.Identity));

        assertEquals(ContactActivity.class.getName(), startedBy(main, R.id.myContact));
        assertEquals(SettingActivity.class.getName(), startedBy(main, R.id.settingView));
        assertEquals(MyImportantActivity.class.getName(), startedBy(main, R.id.important_record));
    }

    private static String text(Activity activity, int id) {
        // The view found by this id must be a `TextView`, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String startedBy(Activity activity, int id) {
        tap(activity.findViewById(id));
        // Consumes the started intent, so each call sees only the activity its own tap started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Starts the screen the settings asked for, as the phone would. */
    private static <T extends Activity> T open(Activity settings, Class<T> type) {
        // Peeking leaves the request in place, so `handBack` can still take it once the screen has
        // finished.
        IntentForResult started = shadowOf(settings).peekNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        // Built from the very intent that was asked for, so the screen gets the same extras the
        // settings screen sent.
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Hands the finished screen's result back to the settings. */
    private static void handBack(Activity settings, Activity finished) {
        // Removes the pending request and delivers the finished screen's result code and data to
        // the settings screen, as the system would.
        IntentForResult started = shadowOf(settings).getNextStartedActivityForResult();
        shadowOf(settings).receiveResult(started.intent, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        // Idling runs any work the result handler posted to the main looper before the test checks
        // the toggle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Cell> cells(int... dots) {
        List<Cell> cells = new ArrayList<Cell>();
        for (int dot : dots) {
            // Dot 5 becomes row 1 and column 2, because `5 / 3 = 1` and `5 % 3 = 2`.
            cells.add(Cell.of(dot / 3, dot % 3));
        }
        return cells;
    }

    /** Draws through the dots (0 to 8, row by row) with one finger on the grid. */
    private static void draw(Activity activity, int gridId, int... dots) {
        View grid = activity.findViewById(gridId);
        // The grid is split into thirds, so each dot is touched at the centre of its cell.
        float w = grid.getWidth() / 3f;
        float h = grid.getHeight() / 3f;
        // The loop runs one step past the last dot. The extra step lifts the finger on that same
        // dot, because `Math.min` holds the index there.
        for (int i = 0; i <= dots.length; i++) {
            // With dots 0, 1, 2 and 5 on a 300×300 grid, the events are DOWN at (50,50), MOVE at
            // (150,50), MOVE at (250,50), MOVE at (250,150), then UP at (250,150). At least one
            // dot is needed, or the index becomes -1.
            int dot = dots[Math.min(i, dots.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    (dot % 3 + 0.5f) * w, (dot / 3 + 0.5f) * h, 0));
        }
    }
}
