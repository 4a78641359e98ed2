/*
 * Follows a launcher tap to the main screen. The launch activity is built, the activity it starts
 * must be MainActivity and is built next, and the SyncService it starts gets one start command.
 * The test then checks that the record tab is visible inside MainFragment's child fragments. Last,
 * the whole window is drawn into a bitmap and saved as a PNG.
 */
package com.welvizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.welvizo.feature.importantrecord.ImportantRecordFragment;
import com.welvizo.feature.main.MainActivity;
import com.welvizo.feature.main.MainFragment;
import com.welvizo.service.SyncService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start run: what a launcher tap does, followed to the main screen, with a screenshot.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends BackendTest {

    @Test
    public void launcherTapReachesTheRecordTab() throws Exception {
        // The launch intent comes from the package manager, so the test follows whichever activity
        // the manifest declares for launching, without naming it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.welvizo");
        // Class.forName resolves the component's class name, and asSubclass throws
        // ClassCastException if that class is not an Activity.
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();

        // Robolectric records startActivity calls without running them, so the started intent is
        // read back and handed to a new controller by hand.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();

        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SyncService.class.getName(), service.getComponent().getClassName());
        // Flags 0 and start id 1, as for a first plain start.
        Robolectric.buildService(SyncService.class, service).create().startCommand(0, 1);

        // The tabs and the record tab are found by their class names used as fragment tags.
        MainFragment tabs = (MainFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainFragment.class.getName());
        assertTrue(tabs.getChildFragmentManager()
                .findFragmentByTag(ImportantRecordFragment.class.getName()).isVisible());
        System.out.println("Screen reached: " + main.getClass().getName()
                + ", tab: " + ImportantRecordFragment.class.getSimpleName());

        // NATIVE graphics mode makes the draw produce real pixels; the decor view has its size
        // because setup has already laid it out.
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
