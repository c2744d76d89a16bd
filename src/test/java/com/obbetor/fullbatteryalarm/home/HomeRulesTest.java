/*
 * Checks the home screen's rules: the static labels and formats from j0_2, a BatteryData snapshot
 * that survives a JSON round trip, and HomeActivity behaviour under permission refusals and seek
 * bar limits. The helpers open, prefs, dialog, idle, lastStarted, battery and app come from
 * HomeScreenTest through the static import, so both classes open the activity the same way. Each
 * activity test changes preferences or system shadows before calling open, because the activity
 * reads them while starting.
 */
package com.obbetor.fullbatteryalarm.home;

import static com.obbetor.fullbatteryalarm.home.HomeScreenTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.content.Context;
import android.os.BatteryManager;
import android.os.Looper;
import java.time.Duration;
import androidx.lifecycle.j0_2;
import batteryfullalarm.chargealarm.lowbatteryalarm.R;
import com.google.gson.Gson;
import com.obbetor.fullbatteryalarm.ui.activity.DeviceInfoActivity;
import com.obbetor.fullbatteryalarm.ui.activity.HomeActivity;
import data.BatteryData;
import json.JsonConverter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import utils.BatteryUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {
    @Test
    public void plugAndHealthLabels() {
        // A plug value of 0 means no charger and is labelled rather than left blank.
        assertEquals("Unplugged", j0_2.plugStateLabel(0));
        assertEquals("USB", j0_2.plugStateLabel(BatteryManager.BATTERY_PLUGGED_USB));
        assertEquals("Wireless", j0_2.plugStateLabel(BatteryManager.BATTERY_PLUGGED_WIRELESS));
        assertEquals("Overheat", j0_2.healthLabel(BatteryManager.BATTERY_HEALTH_OVERHEAT));
        assertEquals("Unknown", j0_2.healthLabel(BatteryManager.BATTERY_HEALTH_UNKNOWN));
    }

    @Test
    public void temperatureInChosenUnit() {
        // Input is in tenths of a degree: 305 is 30.5 °C; -200 is -20.0 °C, and -20 × 9/5 + 32
        // gives -4.0 °F.
        assertEquals("30.5 °C", j0_2.temperatureLabel(305, false));
        assertEquals("-4.0 °F", j0_2.temperatureLabel(-200, true));
    }

    /** The low bar is capped at 50. */
    @Test
    public void lowThresholdIsCapped() {
        HomeActivity a = open();
        // Setting the progress fires the bar's listener, which pulls it back to 50 and also
        // updates the label and the saved preference.
        a.getBinding().lowBatterySeekBar.setProgress(70);
        assertEquals(50, a.getBinding().lowBatterySeekBar.getProgress());
        assertEquals("50%", text(a.getBinding().lowBatteryPercentText));
        assertEquals(50, prefs("BatteryData").getInt("lowBatteryPercent", 0));
    }

    /** A reading saved as JSON reads back whole. */
    @Test
    public void snapshotJsonRoundTrip() {
        // The platform reports this property in microamperes; the snapshot is expected to hold
        // -450 for -450,000.
        shadowOf((BatteryManager) app().getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -450_000);
        // The EXTRA_SCALE of 200 replaces the 100 that battery sets, so level 50 becomes 25 %.
        BatteryData d = BatteryUtils.fromIntent(battery(50, 2).putExtra(BatteryManager.EXTRA_SCALE, 200)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"), app().getSystemService(BatteryManager.class));
        assertEquals(25, d.level);
        // Compared through toString below, so the check covers every field that toString prints.
        BatteryData back = (BatteryData) new JsonConverter().fromJson(new Gson().toJson(d));
        assertEquals(d.toString(), back.toString());
        assertEquals(-450, back.currentNow);
        assertEquals("Li-ion", back.technology);
    }

    /** Refusing notifications at start turns both alarms off. */
    @Test
    public void refusingNotificationsTurnsTogglesOff() {
        // Both alarms are saved as on before the activity starts and finds notifications disabled.
        prefs("BatteryData").edit().putBoolean("fullBatteryToggle", true).putBoolean("lowBatteryToggle", true).commit();
        shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        HomeActivity a = open();
        // Right after opening, the saved state is still shown; only the refusal in the dialog
        // turns the toggles off.
        assertTrue(a.getBinding().lowBatteryToggle.isChecked());
        dialog("Notification Permission Required").findViewById(R.id.cancelButton).performClick();
        idle();
        assertFalse(a.getBinding().fullBatteryToggle.isChecked());
        assertFalse(a.getBinding().lowBatteryToggle.isChecked());
        // The default is true, so a false here can only come from a stored false.
        assertFalse(prefs("BatteryData").getBoolean("lowBatteryToggle", true));
    }

    /** Camera dialog: Cancel still opens device info; a refused permission opens nothing. */
    @Test
    public void cameraDialogCancelOpensDeviceInfoRefusalDoesNot() {
        HomeActivity a = open();
        a.getBinding().deviceInfoCard.performClick();
        dialog("Camera Permission Required").findViewById(R.id.cancelButton).performClick();
        assertEquals(DeviceInfoActivity.class.getName(), lastStarted(a).getComponent().getClassName());
        // Waits out the click debounce so the second card click is handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.getBinding().deviceInfoCard.performClick();
        dialog("Camera Permission Required").findViewById(R.id.okButton).performClick();
        idle();
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        // Drains the permission-request start from the queue, so the null check below only sees
        // activities started after the refusal.
        lastStarted(a);
        // -1 is PackageManager.PERMISSION_DENIED.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{-1});
        idle();
        assertNull(lastStarted(a));
    }

    /** With overlays not allowed, the low toggle waits for the "Display Permission Required" step. */
    @Test
    public void toggleWaitsForOverlayPermission() {
        HomeActivity a = open();
        // Discards starts recorded while opening, so the next started-for-result intent is the
        // settings one.
        shadowOf(a).clearNextStartedActivities();
        a.getBinding().lowBatteryToggle.performClick();
        idle();
        // Without overlay permission the click leaves the toggle off and shows the permission
        // dialog instead.
        assertFalse(a.getBinding().lowBatteryToggle.isChecked());
        dialog("Display Permission Required").findViewById(R.id.okButton).performClick();
        idle();
        Intent settings = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertFalse(prefs("BatteryData").getBoolean("lowBatteryToggle", false));
        // Feeding RESULT_OK back for the settings intent is what finally turns the toggle on and
        // saves it.
        shadowOf(a).receiveResult(settings, Activity.RESULT_OK, null);
        idle();
        assertTrue(a.getBinding().lowBatteryToggle.isChecked());
        assertTrue(prefs("BatteryData").getBoolean("lowBatteryToggle", false));
    }
}
