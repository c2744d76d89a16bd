/*
 * Checks the rules behind SettingActivity's rows: which preference key each switch, radio and the
 * volume bar writes, how the full-charge notification switch depends on notifications being
 * enabled, how a granted audio permission goes straight to the ringtone picker, and which intents
 * the link rows start. It reuses open, prefs and tap from SettingsScreenTest, so every tap passes
 * the click debounce and values are read from the same "settingPrefs" file.
 */
package com.obbetor.fullbatteryalarm.ui.activity;

import static com.obbetor.fullbatteryalarm.ui.activity.SettingsScreenTest.open;
import static com.obbetor.fullbatteryalarm.ui.activity.SettingsScreenTest.prefs;
import static com.obbetor.fullbatteryalarm.ui.activity.SettingsScreenTest.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.Context;
import android.media.RingtoneManager;

import batteryfullalarm.chargealarm.lowbatteryalarm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The rules the settings screen rests on: each row's stored key, the permission gates and the links. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {

    @Test
    public void rowsFlipTheirSwitchAndRadiosVolumeStore() {
        SettingActivity a = open();
        tap(a.getBinding().showChargeHistory);
        // The charge history switch starts on, so one tap on its row turns it off and stores
        // false.
        assertFalse(a.getBinding().chargingHistoryToggle.isChecked());
        assertFalse(prefs().getBoolean("chargingHistory", true));
        // Both temperature radios write the one "temperature" key: Celsius stores false and
        // Fahrenheit stores true.
        tap(a.getBinding().tempCenti);
        assertFalse(prefs().getBoolean("temperature", true));
        tap(a.getBinding().tempFahren);
        assertTrue(prefs().getBoolean("temperature", false));
        // Setting progress in code still fires the seek bar's change listener, which stores the
        // value without any tap.
        a.getBinding().volumeSeekbar.setProgress(80);
        assertEquals(80, prefs().getInt("volume", 0));
    }

    @Test
    public void fullChargeNotifyGoesThroughNotificationPermission() {
        // The test starts with the switch off, so the first tap, with notifications enabled, turns
        // it on without any dialog.
        prefs().edit().putBoolean("fullChargeNotify", false).commit();
        SettingActivity a = open();
        tap(a.getBinding().fullChargeNotify);
        assertTrue(a.getBinding().fullChargeNotifyToggle.isChecked());
        assertTrue(prefs().getBoolean("fullChargeNotify", false));

        NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications disabled, the same row opens a dialog instead; cancelling it leaves
        // both the switch and the stored value off.
        shadowOf(nm).setNotificationsEnabled(false);
        tap(a.getBinding().fullChargeNotify);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.cancelButton));
        assertFalse(a.getBinding().fullChargeNotifyToggle.isChecked());
        assertFalse(prefs().getBoolean("fullChargeNotify", true));
    }

    @Test
    public void grantedRingtonePermissionOpensPickerAndCancelKeepsTone() {
        // The permission is granted before the screen opens, so tapping the row starts the picker
        // with no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        SettingActivity a = open();
        ShadowActivity sa = shadowOf(a);
        tap(a.getBinding().ringtone);
        Intent picker = sa.getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        // A cancelled pick writes no "ringtone" key at all.
        sa.receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertFalse(prefs().contains("ringtone"));
    }

    @Test
    public void linkRowsOpenTheirTargetsAndBackFinishes() {
        SettingActivity a = open();
        ShadowActivity sa = shadowOf(a);
        tap(a.getBinding().language);
        Intent language = sa.getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        assertTrue(language.getBooleanExtra("inApp", false));
        tap(a.getBinding().shareApp);
        Intent chooser = sa.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual plain-text send intent in its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        tap(a.getBinding().privacyPolicy);
        assertEquals(Intent.ACTION_VIEW, sa.getNextStartedActivity().getAction());

        tap(a.getBinding().rateUs);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // The dialog's button opens the store page for this app's package id and also dismisses
        // the dialog.
        tap(rate.findViewById(R.id.rateUsButton));
        Intent store = sa.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=" + a.getPackageName()));
        assertFalse(rate.isShowing());

        tap(a.getBinding().backButton);
        assertTrue(a.isFinishing());
    }
}
