/*
 * Drives the account screens with Robolectric against the test server `sServer` from
 * `BackendTest`, the way a user would: register, sign in, reset or change a password, and log out.
 * Each test builds its screens with `open`, fills fields with `type`, presses buttons with
 * `click`, and then waits on a condition with `waitFor`. Codes and passwords come from the last
 * SMS the server recorded. Many tests call `signUp` first and then clear the returned `Session`,
 * so that the next sign-in has to fill it again. Each test uses its own phone number, so the users
 * it creates on the server stay apart.
 */
package com.welvizo.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.welvizo.BackendTest;
import com.welvizo.R;
import com.welvizo.app.content.Session;
import com.welvizo.feature.main.MainActivity;
import com.welvizo.feature.password.PassMangerActivity;
import com.welvizo.feature.setting.SettingActivity;
import com.welvizo.feature.signin.SignInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * The account jobs on their screens: register, sign in, forgotten and changed password, log out.
 */
public class AccountJobsTest extends BackendTest {

    @Test
    public void newNumberRegistersInThreeStepsAndLandsOnMainSignedIn() {
        // Opened before the sign-in screen so the test can check that finishing registration also
        // closes this older main screen.
        Activity oldMain = open(MainActivity.class, null);
        Activity screen = open(SignInActivity.class, null);
        type(screen, R.id.phoneNumber, "13800000001");
        click(screen, R.id.nextButton);
        // Registration is one screen in three steps, and the code field only exists once the
        // number has been accepted. Waiting for the view to appear is how the test knows step two
        // has started.
        waitFor(() -> screen.findViewById(R.id.verification_code) != null);
        type(screen, R.id.verification_code, lastSmsNumber());
        click(screen, R.id.nextButton);
        waitFor(() -> screen.findViewById(R.id.checkbox) != null);
        ((CheckBox) screen.findViewById(R.id.checkbox)).setChecked(true);
        click(screen, R.id.loginInButton);

        assertStarted(MainActivity.class, screen);
        assertTrue(oldMain.isFinishing() && screen.isFinishing());
        Session session = new Session(RuntimeEnvironment.getApplication());
        assertTrue(session.hasUserUuid());
        // The signed-in user must be the one the server created for this number, not just any
        // stored token.
        assertEquals(sServer.user("13800000001").id, session.getUserId());
    }

    @Test
    public void signInFillsTheSessionFromTheProfileAndIsThenSkipped() throws Exception {
        // `signUp` leaves the user signed in, and its last SMS carries the password that is read
        // on the next line.
        Session session = signUp("13800000002");
        String password = lastSmsNumber();
        // Clearing the session means the sign-in below must fill it again, from what the server
        // returns.
        session.clear();
        // Profile fields are changed on the server after sign-up, so that matching values in the
        // session can only have come from the sign-in answer.
        sServer.user("13800000002").cypher = "2468";
        sServer.user("13800000002").can_query = "yes";

        assertStarted(MainActivity.class, signIn("13800000002", password));
        assertNotLogged(password);
        assertEquals(sServer.user("13800000002").id, session.getUserId());
        assertTrue(session.hasUserUuid());
        assertEquals("2468", session.getCypher());
        assertTrue(session.getCanQuery());

        // With the session now filled, the sign-in screen goes straight on to the main screen, and
        // its login button is never laid out.
        Activity again = open(LoginActivity.class, null);
        assertStarted(MainActivity.class, again);
        assertNull(again.findViewById(R.id.loginInButton));
    }

    @Test
    public void signInFollowsTheServerToItsNewAddress() throws Exception {
        Session session = signUp("13800000008");
        String password = lastSmsNumber();
        session.clear();
        // The address the app starts from sends each request on to the server, on another port.
        HttpServer moved = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        moved.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Location", sServer.url());
            // A 307 status with response length -1 sends no body; the `Location` header alone
            // points the client at the real server.
            exchange.sendResponseHeaders(307, -1);
            exchange.close();
        });
        moved.start();
        // The endpoint property is pointed at the redirecting server so the sign-in starts there.
        System.setProperty("ysxy.endpoint", "http://127.0.0.1:" + moved.getAddress().getPort());
        try {
            assertStarted(MainActivity.class, signIn("13800000008", password));
            assertEquals(sServer.user("13800000008").id, session.getUserId());
        } finally {
            System.setProperty("ysxy.endpoint", sServer.url());
            moved.stop(0);
        }
    }

    @Test
    public void forgottenPasswordGetsANewOneThatSignsIn() throws Exception {
        // The session is cleared at once, so the login screen opened next shows its form instead
        // of skipping ahead.
        signUp("13800000003").clear();
        Activity login = open(LoginActivity.class, null);
        click(login, R.id.forget_password_button);
        // The button only asks for the password screen; building it from the captured intent is
        // what opens it, with whatever extras the login screen put in.
        Activity screen = open(PassMangerActivity.class, shadowOf(login).getNextStartedActivity());
        type(screen, R.id.phoneNumber, "13800000003");
        click(screen, R.id.okButton);
        // The screen finishes only once the server has accepted the request, so `isFinishing`
        // marks the end of the round trip.
        waitFor(screen::isFinishing);

        assertEquals("新密码已通过短信发送到您的手机", ShadowToast.getTextOfLatestToast());
        // The new password is read from the SMS sent after the reset, which proves that the code
        // from sign-up has been replaced.
        assertStarted(MainActivity.class, signIn("13800000003", lastSmsNumber()));
    }

    @Test
    public void changedPasswordSignsInAndTheOldOneNoLongerDoes() throws Exception {
        Session session = signUp("13800000004");
        String old = lastSmsNumber();
        Activity settings = open(SettingActivity.class, null);
        click(settings, R.id.changepass);
        Activity screen = open(PassMangerActivity.class, shadowOf(settings).getNextStartedActivity());
        changePassword(screen, old, "abcd", "abcd");
        waitFor(screen::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The old password must not show up in the log at any point during the change.
        assertNotLogged(old);

        session.clear();
        // A refused sign-in leaves the login screen where it is, so no activity has been started
        // from it.
        assertNull(shadowOf(signIn("13800000004", old)).getNextStartedActivity());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertStarted(MainActivity.class, signIn("13800000004", "abcd"));
    }

    @Test
    public void logOutClearsTheSessionAndShowsSignIn() throws Exception {
        Session session = signUp("13800000005");
        Activity main = open(MainActivity.class, null);
        Activity settings = open(SettingActivity.class, null);
        click(settings, R.id.logoutButton);
        // Log-out runs through the server, and the next started activity only appears once that
        // has finished.
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);

        assertFalse(session.hasUserUuid());
        // The main screen opened earlier must be closed too, so that Back cannot return to a
        // signed-in screen.
        assertTrue(main.isFinishing());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Built from the intent that log-out started, the sign-in screen shows its form, because
        // the session is now empty.
        assertNotNull(open(LoginActivity.class, next).findViewById(R.id.loginInButton));
    }

    @Test
    public void wrongOrMissingInputOnSignInAndRegistrationIsRefused() {
        Activity login = open(LoginActivity.class, null);
        // Each click below has one more field filled in than the one before it, so the toast moves
        // on to the next check in order: phone, then password, then password length.
        checkToast(login, R.id.loginInButton, "手机号不能为空");
        type(login, R.id.phoneNumber, "13800000006");
        checkToast(login, R.id.loginInButton, "密码不能为空");
        type(login, R.id.password, "abc");
        checkToast(login, R.id.loginInButton, "密码长度不能小于4位");
        Activity register = open(SignInActivity.class, null);
        checkToast(register, R.id.nextButton, "手机号不能为空");
        type(register, R.id.phoneNumber, "1380000");
        // Seven digits are refused before any request is made.
        checkToast(register, R.id.nextButton, "请输入正确的手机号");
        // No loading dialog has been shown, so none of the refused inputs reached the server.
        assertNull(ShadowDialog.getLatestDialog());

        type(register, R.id.phoneNumber, "13800000006");
        click(register, R.id.nextButton);
        waitFor(() -> register.findViewById(R.id.verification_code) != null);
        checkToast(register, R.id.nextButton, "验证码不能为空");
        String code = lastSmsNumber();
        // Adding a digit to the code from the SMS gives a wrong seven-digit code, which only the
        // server can reject. That is why this step waits for the answer.
        type(register, R.id.verification_code, code + "0");
        click(register, R.id.nextButton);
        waitForAnswer();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(register, R.id.verification_code, code);
        click(register, R.id.nextButton);
        waitFor(() -> register.findViewById(R.id.checkbox) != null);
        checkToast(register, R.id.loginInButton, "如果已经阅读相关信息,请勾选上选择框");
        // With the box still unticked, registration stops before the main screen is started.
        assertNull(shadowOf(register).getNextStartedActivity());
        // The up arrow closes both screens.
        shadowOf(login).clickMenuItem(android.R.id.home);
        // Both screens are still open at this point, so the same menu item is tried on each one.
        shadowOf(register).clickMenuItem(android.R.id.home);
        assertTrue(login.isFinishing() && register.isFinishing());
    }

    @Test
    public void wrongOrMissingInputOnPasswordScreensIsRefused() throws Exception {
        // `signUp` is called for the SMS it leaves behind: the next line reads the password from
        // it.
        signUp("13800000007");
        String old = lastSmsNumber();
        // Page 1 opens the form with the old-password field, which `changePassword` fills in; page
        // 0 opens the form that takes only a phone number.
        Activity change = open(PassMangerActivity.class, new Intent().putExtra("page", 1));
        checkToast(change, R.id.okButton, "原密码不能为空");
        // The new password is three characters long, so it is refused for length before the two
        // copies are compared.
        changePassword(change, old, "abc", "abc");
        assertEquals("密码长度不能小于4位", ShadowToast.getTextOfLatestToast());
        changePassword(change, old, "abcd", "abce");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        Activity forget = open(PassMangerActivity.class, new Intent().putExtra("page", 0));
        type(forget, R.id.phoneNumber, "1380000");
        checkToast(forget, R.id.okButton, "请输入正确的手机号");
        // None of the checks above sent a request, because no loading dialog was ever shown.
        assertNull(ShadowDialog.getLatestDialog());

        // The old password with a digit added gets past every local check; only the server can
        // reject it.
        changePassword(change, old + "0", "abcd", "abcd");
        waitForAnswer();
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // The server still holds the password from sign-up, so a refused change writes nothing.
        assertEquals(old, sServer.user("13800000007").password);
        // This number was never registered by this test, so the server refuses the reset.
        type(forget, R.id.phoneNumber, "13900000000");
        click(forget, R.id.okButton);
        waitForAnswer();
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());
    }

    /** Neither the app nor its HTTP clients write a password to the phone's log. */
    private static void assertNotLogged(String password) {
        // Robolectric keeps every log call made during the test. Each message is searched for the
        // password and becomes the failure message, so a failure shows the offending line.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains(password));
        }
    }

    /** Opens the sign-in screen, signs in and waits for the answer. */
    private static Activity signIn(String phone, String password) {
        // Builds a fresh login screen on each call, so a test can try several passwords one after
        // another.
        Activity login = open(LoginActivity.class, null);
        type(login, R.id.phoneNumber, phone);
        type(login, R.id.password, password);
        click(login, R.id.loginInButton);
        // The caller gets the screen back only after the request is done, so it can check either a
        // started activity or a toast.
        waitForAnswer();
        return login;
    }

    /**
     * Fills the old, new and repeated password fields, then presses OK. Which fields exist depends
     * on the page the screen was opened with.
     */
    private static void changePassword(Activity screen, String old, String password, String again) {
        type(screen, R.id.oldPassword, old);
        type(screen, R.id.password, password);
        type(screen, R.id.repassword, again);
        click(screen, R.id.okButton);
    }

    /**
     * `setup()` takes the activity through create, start and resume. A null intent gives the
     * activity the builder's default intent.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * The view found by this id must be an `EditText`, or the cast throws `ClassCastException`.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        // Goes through the inherited `tap`, not a bare `performClick`.
        tap(screen.findViewById(id));
    }

    /**
     * Clicks the button and checks the latest toast, so it is only sure to catch checks that show
     * their toast before returning.
     */
    private static void checkToast(Activity screen, int id, String toast) {
        click(screen, id);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Waits until the loading dialog of the request has gone. */
    private static void waitForAnswer() {
        // Uses the most recent dialog, so it expects the request's loading dialog to have been
        // shown already.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void assertStarted(Class<? extends Activity> cls, Activity from) {
        // Peeking first waits without using up the intent; the `get` on the next line then removes
        // it, so a later call sees the next one.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(cls.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** The code or password in the stand-in's last SMS. */
    private static String lastSmsNumber() {
        // The reluctant `.*?` and the anchored group keep only the last six digits of the message.
        // For example, "... 123456" becomes "123456". A message that does not end in six digits is
        // returned unchanged.
        return sServer.lastSms().replaceAll(".*?(\\d{6})$", "$1");
    }
}
