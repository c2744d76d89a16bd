/*
 * Exercises SettingActivity the way a user would, checking each value both in the "settingPrefs"
 * file and on a freshly opened activity, which must show what was stored. Taps go through a shared
 * helper that moves the main looper past the click debounce. The open, prefs and tap helpers are
 * static so that SettingsRulesTest can reuse them.
 */
package com.obbetor.fullbatteryalarm.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import batteryfullalarm.chargealarm.lowbatteryalarm.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The settings screen as a user drives it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * The media info provider is installed before setup, so any MediaPlayer the activity prepares
     * finds a 1000 ms source with no preparation delay.
     */
    static SettingActivity open() {
        // A device with playable tones: every sound source can be opened.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settingPrefs", 0);
    }

    /** Clicks are debounced (600 ms), so time moves on before each tap. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The idle that follows runs whatever the click posted to the main looper, so the
        // assertions see its effects.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void vibrationSwitchIsStoredAndShownAgain() {
        SettingActivity a = open();
        assertTrue(a.getBinding().vibrationToggle.isChecked());
        tap(a.getBinding().vibrationToggle);
        assertFalse(prefs().getBoolean("vibration", true));
        // A second activity reads the stored value, which shows the switch state comes from
        // preferences and not from the first instance.
        assertFalse(open().getBinding().vibrationToggle.isChecked());
    }

    @Test
    public void snoozeSheetOkSavesAndCancelDiscards() {
        SettingActivity a = open();
        // With nothing stored, the text shows the defaults: a 10 minute interval and 3 times.
        assertEquals("Every 10min go off 3 time", a.getBinding().snoozeText.getText().toString());
        tap(a.getBinding().snoozeSelector);
        assertTrue(a.bottomSheetDialog.isShowing());
        // On OK, interval progress 17 is saved as 15, so the interval snaps to a step. Times
        // progress 4 is saved as 4 but shown as 10 times.
        a.snoozeBottomSheetBinding.intervalSeekBar.setProgress(17);
        a.snoozeBottomSheetBinding.timesSeekBar.setProgress(4);
        tap(a.snoozeBottomSheetBinding.okButton);
        assertFalse(a.bottomSheetDialog.isShowing());
        assertEquals(15, prefs().getInt("snoozeInterval", 0));
        assertEquals(4, prefs().getInt("snoozeTime", 0));
        assertEquals("Every 15min go off 10 time", a.getBinding().snoozeText.getText().toString());

        tap(a.getBinding().snoozeSelector);
        // Cancel must discard these values, so the earlier 15 and 4 stay stored and shown.
        a.snoozeBottomSheetBinding.intervalSeekBar.setProgress(30);
        a.snoozeBottomSheetBinding.timesSeekBar.setProgress(0);
        tap(a.snoozeBottomSheetBinding.cancelButton);
        assertFalse(a.bottomSheetDialog.isShowing());
        assertEquals(15, prefs().getInt("snoozeInterval", 0));
        assertEquals(4, prefs().getInt("snoozeTime", 0));
        assertEquals("Every 15min go off 10 time", open().getBinding().snoozeText.getText().toString());

        // Reopened, the sheet shows the saved values again.
        tap(a.getBinding().snoozeSelector);
        // Reopening restores the bar to the saved 15 and highlights in cyan the label at interval
        // index 3 and the one at time index 4.
        assertEquals(15, a.snoozeBottomSheetBinding.intervalSeekBar.getProgress());
        int cyan = a.getColor(R.color.cyanBlue);
        assertEquals(cyan, a.intervalLabelViews.get(3).getCurrentTextColor());
        assertNotEquals(cyan, a.intervalLabelViews.get(6).getCurrentTextColor());
        assertEquals(cyan, a.timeLabelViews.get(4).getCurrentTextColor());
        assertNotEquals(cyan, a.timeLabelViews.get(0).getCurrentTextColor());
    }

    @Test
    public void ringtoneAsksPermissionThenStoresPickedTone() {
        SettingActivity a = open();
        ShadowActivity sa = shadowOf(a);
        tap(a.getBinding().ringtone);
        ShadowActivity.PermissionsRequest request = sa.getLastRequestedPermission();
        assertArrayEquals(new String[]{"android.permission.READ_MEDIA_AUDIO"}, request.requestedPermissions);
        shadowOf(a.getApplication()).grantPermissions(request.requestedPermissions);
        // Robolectric records the request but never answers it, so the test grants the permission
        // and then delivers the result itself. The value 0 is PERMISSION_GRANTED, which leads the
        // activity to start the picker.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});

        Intent picker = sa.getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        Uri tone = Uri.parse("file:///sdcard/Ringtones/bell.ogg");
        sa.receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
        assertEquals(tone.toString(), prefs().getString("ringtone", null));
        // The picked URI is stored whole, while the row shows only its last path segment.
        assertEquals("bell.ogg", a.getBinding().ringtoneText.getText().toString());
    }
}
