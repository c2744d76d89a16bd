/*
 * Drives a full app start under Robolectric and saves what the home screen looks like. It first
 * checks that the manifest's application class is in use, then plants a sticky battery broadcast
 * and a charge-time estimate before any activity exists, so every screen reads the same battery
 * state. The launcher activity is then built with the start helper and the main looper is advanced
 * in steps, which checks the splash progress midway and after the timer ends. The intent the
 * splash recorded is built in turn. printText walks both the home window and any showing dialog,
 * and the decor view is drawn into a PNG.
 */
package com.obbetor.fullbatteryalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obbetor.fullbatteryalarm.ui.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android does (`mvn test -Dtest=StartAppTest`): the application, then the launcher
 * activity; the splash timer runs its second and the activity it opens is started with the battery
 * at 80 %, charging on AC. Prints the home screen's visible text (and any dialog shown over it) and
 * writes target/start/home.png (target/ of the build that runs it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class StartAppTest {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // Values use the platform units: level 80 of scale 100 is 80 %, temperature 300 is tenths
        // of a degree (30.0 °C) and voltage 4200 is millivolts.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 300).putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion").putExtra(BatteryManager.EXTRA_PRESENT, true);
        // Sent as sticky, so a receiver registered later by the app is handed this intent at once.
        app.sendStickyBroadcast(battery);
        // 5,400,000 ms is 90 minutes, the estimate a charging screen would show as 1h 30m.
        shadowOf(app.getSystemService(BatteryManager.class)).setChargeTimeRemaining(5_400_000L);

        // Resolved from the manifest's launcher entry; if there were none this is null and start
        // fails on it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);
        ProgressBar progress = splash.findViewById(batteryfullalarm.chargealarm.lowbatteryalarm.R.id.progressBar);
        // idleFor moves the fake clock and runs every task that falls due, so 500 ms catches the
        // progress bar partway.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        int halfway = progress.getProgress();
        // A further 600 ms takes the total to 1.1 s, past the splash's second, so the bar has
        // moved on and the activity is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue("progress advanced: " + halfway + " then " + progress.getProgress(),
                halfway > 0 && progress.getProgress() > halfway);
        assertTrue(splash.isFinishing());

        // The shadow records started intents instead of launching them; this takes the first one
        // the splash asked for.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.obbetor.fullbatteryalarm.ui.activity.HomeActivity", next.getComponent().getClassName());
        Activity home = start(next);
        // Gives work the home screen posted during setup one second of fake time to run before
        // anything is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        System.out.println("=== " + home.getClass().getSimpleName() + " visible text:");
        View root = home.getWindow().getDecorView();
        printText(root);
        // The shadow's list can hold dialogs already dismissed, hence the isShowing check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("=== dialog over it:");
                printText(dialog.getWindow().getDecorView());
            }
        }
        // Width and height come from the laid-out decor view under the class's screen qualifier; a
        // zero size would make createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // With the native graphics mode on the class, this draw produces real pixels rather than
        // an empty bitmap.
        root.draw(new Canvas(bmp));
        // <build dir>/test-classes/com/obbetor/fullbatteryalarm/StartAppTest.class -> <build dir>/start/home.png
        File self = new File(ClassLoader.getSystemResource("com/obbetor/fullbatteryalarm/StartAppTest.class").toURI());
        File png = new File(self.getParentFile().getParentFile().getParentFile().getParentFile().getParentFile(), "start/home.png");
        // Creates the start directory on the first run; its result is not checked, and the stream
        // below fails if the directory is still missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // compress reports failure as false, which the assertion turns into a test failure;
            // the quality argument has no effect on lossless PNG.
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("=== screenshot: " + png + " (" + bmp.getWidth() + "x" + bmp.getHeight() + ")");
    }

    /** Builds and shows the activity the intent names, as the system does for a started activity. */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and makes the window visible, the sequence
        // a normal launch goes through.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Depth-first walk in child order: a view that is not shown (hidden itself or under a hidden
     * ancestor) is skipped together with its whole subtree, and empty texts are not printed.
     */
    private static void printText(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
