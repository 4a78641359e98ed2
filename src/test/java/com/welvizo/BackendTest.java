package com.welvizo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.welvizo.app.content.Session;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stub.BackendServer;

/**
 * Runs the app under Robolectric against the backend stand-in, which the app reaches through the
 * system property ysxy.endpoint.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    protected static BackendServer sServer;

    @BeforeClass
    public static void startBackend() throws Exception {
        sServer = BackendServer.start();
        System.setProperty("ysxy.endpoint", sServer.url());
    }

    /** Runs what the last click queued; ButterKnife's click guard is only reset there. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @AfterClass
    public static void stopBackend() {
        sServer.stop();
    }

    /** Idles the main looper until the condition holds; answers come back on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the view, then runs what the tap queued, as a phone does before the next tap. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers the phone number at the stand-in and keeps its token in the app's session. */
    protected static Session signUp(String phone) throws Exception {
        call("GET", "/api/register?username=" + phone, null);
        String code = sServer.lastSms().replaceAll("\\D+$", "").replaceAll(".*\\D", "");
        String body = call("POST", "/api/register",
                "{\"username\":\"" + phone + "\",\"activation_code\":\"" + code + "\"}");
        Session session = new Session(RuntimeEnvironment.getApplication());
        session.setUserUuid(body.replaceAll(".*\"uuid\":\"([^\"]+)\".*", "$1"));
        session.setUserId(sServer.user(phone).id);
        return session;
    }

    private static String call(String method, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(sServer.url() + path).openConnection();
        connection.setRequestMethod(method);
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
