/*
 * Tests the home screen and holds the static helpers that HomeRulesTest imports. The helpers give
 * the current application and its preferences, open HomeActivity and run one second of fake time,
 * build a BATTERY_CHANGED intent with fixed health, temperature and voltage, and check a dialog's
 * title before it is used. lastStarted drains the recorded activity starts. One test follows the
 * battery card from the saved JSON snapshot to sticky broadcasts and then to TIME_TICK estimates.
 * The others cover clamping and saving the full threshold, the notification permission path of a
 * toggle, and which screen each card opens.
 */
package com.obbetor.fullbatteryalarm.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;
import java.time.Duration;
import batteryfullalarm.chargealarm.lowbatteryalarm.R;
import com.obbetor.fullbatteryalarm.services.BatteryLevelServices;
import com.obbetor.fullbatteryalarm.ui.activity.*;
import data.BatteryData;
import databinding.ActivityHomeBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Robolectric creates a fresh application for each test, so this is looked up each time
     * instead of being kept in a field.
     */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs(String name) {
        // Mode 0 is Context.MODE_PRIVATE.
        return app().getSharedPreferences(name, 0);
    }

    static HomeActivity open() {
        // The one second of fake time lets work the activity posts with a delay during setup run
        // before a test touches the screen.
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return a;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    /**
     * Temperature 305 is tenths of a degree (30.5 °C) and voltage 4200 is millivolts; callers
     * choose only level and plug state.
     */
    static Intent battery(int level, int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 305).putExtra(BatteryManager.EXTRA_VOLTAGE, 4200);
    }

    static Dialog dialog(String title) {
        // Takes the most recent dialog; checking its title makes a test fail if a different dialog
        // is on top, and a missing dialog fails with a NullPointerException.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(title, text(d.findViewById(R.id.title)));
        return d;
    }

    static Intent lastStarted(HomeActivity a) {
        // Empties the recorded-start queue and returns the last intent, or null if nothing was
        // started, so later calls see only newer starts.
        Intent i, last = null;
        while ((i = shadowOf(a).getNextStartedActivity()) != null) last = i;
        return last;
    }

    static BatteryManager bm() {
        return (BatteryManager) app().getSystemService(Context.BATTERY_SERVICE);
    }

    /** Saved snapshot first, then the sticky BATTERY_CHANGED, then TIME_TICK's estimate. */
    @Test
    public void batteryCardShowsSnapshotThenBroadcastThenTick() {
        prefs("BatteryData").edit().putString("BatteryData", "{\"level\":55,\"plugged\":0,\"health\":2}").commit();
        // create runs only onCreate, so the texts checked next come from the saved snapshot and
        // not from a broadcast.
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).create().get();
        ActivityHomeBinding b = a.getBinding();
        assertEquals("55%", text(a.findViewById(R.id.batteryLevel)));
        assertEquals("Unplugged", text(b.batteryCards.plugStatusText));

        // With this setting on, 305 tenths is shown as 30.5 × 1.8 + 32 = 86.9 °F.
        prefs("settingPrefs").edit().putBoolean("temperature", true).commit();
        // 5,400,000 ms is 90 minutes, expected as "1h 30m".
        shadowOf(bm()).setChargeTimeRemaining(5_400_000L);
        app().sendStickyBroadcast(battery(80, BatteryManager.BATTERY_PLUGGED_AC));
        idle();
        assertEquals("80%", text(a.findViewById(R.id.batteryLevel)));
        assertEquals("AC Charger", text(b.batteryCards.plugStatusText));
        assertEquals("Good", text(b.batteryCards.healthText));
        assertEquals("86.9 °F", text(a.inflatedView.findViewById(R.id.valueMeasureTemp)));
        // 4200 millivolts is shown as 4.2 V.
        assertEquals("4.2 V", text(a.inflatedView.findViewById(R.id.valueMeasureVolt)));
        assertTrue(text(a.inflatedView.findViewById(R.id.valueMeasureCap)).endsWith(" mAh"));
        assertEquals("1h 30m", text(b.batteryCards.chargeTimeText));
        assertEquals("until fully charged", text(b.batteryCards.timeCaptionText));

        app().sendStickyBroadcast(battery(100, BatteryManager.BATTERY_PLUGGED_USB));
        idle();
        assertEquals("Fully Charged", text(b.batteryCards.chargeTimeText));

        // Plug state 0 switches the caption to the discharge estimate.
        app().sendStickyBroadcast(battery(40, 0));
        idle();
        assertEquals("left with current power consumption", text(b.batteryCards.timeCaptionText));
        // Across the two ticks the charge counter drops by 10,000; the expected 4h 59m is 299
        // minutes, that is 2,990,000 ÷ 10,000, one minute per TIME_TICK.
        shadowOf(bm()).setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 3_000_000);
        app().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        shadowOf(bm()).setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 2_990_000);
        app().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        assertEquals("4h 59m", text(b.batteryCards.dischargeTimeText));
    }

    /** The full bar is floored at 60, saved, labelled, shown again on the next open; a pending alarm is cancelled. */
    @Test
    public void thresholdIsClampedSavedAndRestored() {
        HomeActivity a = open();
        // Scheduling through a created service sets the static alarmScheduled flag, which the seek
        // bar change is then expected to clear.
        Robolectric.buildService(BatteryLevelServices.class).create().get().scheduleAlarm(null, false);
        assertTrue(BatteryLevelServices.alarmScheduled);
        // 45 is below the floor of 60, so the listener moves the bar to 60, saves it and cancels
        // the pending alarm.
        a.getBinding().fullBatterySeekBar.setProgress(45);
        assertFalse(BatteryLevelServices.alarmScheduled);
        assertEquals(60, a.getBinding().fullBatterySeekBar.getProgress());
        assertEquals("60%", text(a.getBinding().fullBatteryPercentText));
        assertEquals(60, prefs("BatteryData").getInt("fullBatteryPercent", 0));
        // A second activity reads the saved threshold back from preferences when it starts.
        HomeActivity again = open();
        assertEquals(60, again.getBinding().fullBatterySeekBar.getProgress());
        assertEquals("60%", text(again.getBinding().fullBatteryPercentText));
    }

    /** Notifications off: dialog, OK asks, granted; overlays allowed: toggle on, saved, service. */
    @Test
    public void toggleGoesThroughNotificationPermission() {
        shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // With overlays allowed, the notification step is the only dialog the toggle goes through.
        ShadowSettings.setCanDrawOverlays(true);
        HomeActivity a = open();
        a.getBinding().fullBatteryToggle.performClick();
        idle();
        dialog("Notification Permission Required").findViewById(R.id.okButton).performClick();
        idle();
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, req.requestedPermissions);
        // Clears services started earlier, so the check at the end sees one started by the grant.
        shadowOf(app()).clearStartedServices();
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // 0 is PackageManager.PERMISSION_GRANTED; the shadow is granted first so a later
        // permission check agrees with the result.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{0});
        idle();
        assertTrue(a.getBinding().fullBatteryToggle.isChecked());
        assertTrue(prefs("BatteryData").getBoolean("fullBatteryToggle", false));
        assertNotNull(shadowOf(app()).getNextStartedService());
    }

    /** Settings, history (dialog when off), device info (camera dialog), monitor with data. */
    @Test
    public void cardsOpenTheirScreens() {
        HomeActivity a = open();
        a.getBinding().settingsActionBar.performClick();
        assertEquals(SettingActivity.class.getName(), lastStarted(a).getComponent().getClassName());

        // With history switched off in the settings, the card shows a dialog whose OK opens the
        // settings screen.
        prefs("settingPrefs").edit().putBoolean("chargingHistory", false).commit();
        a.getBinding().chargingHistoryCard.performClick();
        dialog("Charging History Permission").findViewById(R.id.okButton).performClick();
        assertEquals(SettingActivity.class.getName(), lastStarted(a).getComponent().getClassName());

        a.getBinding().deviceInfoCard.performClick();
        dialog("Camera Permission Required").findViewById(R.id.okButton).performClick();
        idle();
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        // The shadow records a permission request as an activity start with this action, and
        // lastStarted drains it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", lastStarted(a).getAction());
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{0});
        assertEquals(DeviceInfoActivity.class.getName(), lastStarted(a).getComponent().getClassName());

        // batteryData is set directly, so the card passes these values on: the level 33 comes back
        // from the bundle extra.
        a.batteryData = new BatteryData();
        a.batteryData.level = 33;
        a.getBinding().batteryMonitorCard.performClick();
        Intent i = lastStarted(a);
        assertEquals(BatteryMonitorActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(33, ((BatteryData) i.getBundleExtra("batteryDataBundle").getSerializable("batteryData")).level);
    }
}
