/*
 * Robolectric tests that open BaseActivity and check its alert dialog, saved language, analytics
 * events, window colours, notification-permission paths and forced update check. UpdateManagerImpl
 * keeps its store answer and started flows in static state. The @After method therefore resets
 * both, so tests do not depend on their order. Each test's dialog actions append to the ran list,
 * so the order in which actions ran can be asserted.
 */
package com.obbetor.fullbatteryalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;

import appupdate.UpdateInfo;
import appupdate.UpdateManagerImpl;
import batteryfullalarm.chargealarm.lowbatteryalarm.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obbetor.fullbatteryalarm.ui.activity.BaseActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** BaseActivity, shared by every screen: dialog, language, analytics, permissions, update check. */
@RunWith(RobolectricTestRunner.class)
public class BaseGroupTest {
    /**
     * JUnit makes a new test instance for each test, so every test starts with an empty list.
     */
    private final List<String> ran = new ArrayList<>();

    /**
     * Runs after every test, so an update answer set by one test cannot start flows in the next.
     */
    @After
    public void storeAnswersNoUpdate() {
        UpdateManagerImpl.setStoreAnswer(new UpdateInfo(UpdateInfo.UPDATE_NOT_AVAILABLE, false));
        UpdateManagerImpl.startedFlows.clear();
    }

    /**
     * setup drives the activity to the resumed, visible state before the looper clock is advanced.
     */
    private BaseActivity open() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Clicks are debounced against uptime; a real device has been up longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /**
     * Reads a TextView's text in the dialog by id; it throws if that id is missing or is not a
     * TextView.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void dialogShowsTextAndEachButtonRunsItsActionAndCloses() {
        BaseActivity activity = open();
        activity.showAlertDialog("Message", "Title", () -> ran.add("ok"), () -> ran.add("cancel"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Title", text(dialog, R.id.title));
        assertEquals("Message", text(dialog, R.id.description));
        // A dialog that cannot be cancelled ignores back presses and outside touches, so only its
        // buttons close it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.okButton).performClick();
        assertFalse(dialog.isShowing());

        activity.showAlertDialog("Message", "Title", () -> ran.add("ok"), () -> ran.add("cancel"));
        Dialog second = ShadowDialog.getLatestDialog();
        // Advancing a second clears the debounce window left by the first click, which would
        // otherwise swallow this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        second.findViewById(R.id.cancelButton).performClick();
        assertFalse(second.isShowing());
        // Each button ran only its own action, once: ok from the first dialog and cancel from the
        // second.
        assertEquals(List.of("ok", "cancel"), ran);
    }

    @Test
    public void savedLanguageIsAppliedToTheScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes at once, so the stored language is in place before the activity is built
        // and reads it.
        app.getSharedPreferences("settingPrefs", 0).edit().putInt("language", 5).commit();
        BaseActivity activity = open();
        assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void logEventLowerCasesAndUnderscoresTheName() {
        BaseActivity activity = open();
        activity.logEvent("Charge Full");
        FirebaseAnalytics.Event logged = null;
        // Scans a copy of the recorded events and keeps the last one named charge_full.
        for (FirebaseAnalytics.Event event : new ArrayList<>(FirebaseAnalytics.getInstance(activity).events)) {
            logged = "charge_full".equals(event.name) ? event : logged;
        }
        // The event carries a parameter under the converted name whose value is that same name.
        assertEquals("charge_full", logged.params.getString("charge_full"));
    }

    @Test
    public void windowColoursAndScreenViewEvent() {
        BaseActivity activity = open();
        assertEquals(activity.getColor(R.color.darkBlue), activity.getWindow().getNavigationBarColor());
        // A status bar colour of 0 is fully transparent.
        assertEquals(0, activity.getWindow().getStatusBarColor());
        activity.logScreenView("Home Screen");
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(activity).events;
        // Only the last event is checked, so screen_view must be logged after any events from
        // opening.
        FirebaseAnalytics.Event last = events.get(events.size() - 1);
        assertEquals("screen_view", last.name);
        assertEquals("Home Screen", last.params.getString("screen_name"));
    }

    @Test
    public void notificationPermissionRunsOkAtOnceWhenEnabled() {
        BaseActivity activity = open();
        // Notifications count as enabled unless a test turns them off, so ok runs at once and no
        // dialog is shown.
        activity.requestNotificationPermission(() -> ran.add("ok"), () -> ran.add("cancel"));
        assertEquals(List.of("ok"), ran);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void notificationPermissionDialogOkAsksTheSystem() {
        Context app = RuntimeEnvironment.getApplication();
        // Turning notifications off before opening forces the dialog path.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        BaseActivity activity = open();
        activity.requestNotificationPermission(() -> ran.add("ok"), () -> ran.add("cancel"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Notification Permission Required", text(dialog, R.id.title));
        dialog.findViewById(R.id.okButton).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.POST_NOTIFICATIONS), List.of(request.requestedPermissions));
        // Asking the system runs neither action until its result comes back.
        assertTrue(ran.isEmpty());
        // Grant result 0 is PERMISSION_GRANTED, which leads to the ok action.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        assertEquals(List.of("ok"), ran);
    }

    @Test
    public void belowApi33TheDialogOkOpensTheAppsNotificationSettings() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        BaseActivity activity = open();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is lowered only around the request and the click, and the finally block restores
        // it so later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30); // no POST_NOTIFICATIONS there
        try {
            activity.requestNotificationPermission(() -> ran.add("ok"), () -> ran.add("cancel"));
            ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // At this level, ok opens the app's notification settings for a result instead of asking
        // for a permission.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        // Returning RESULT_OK from the settings screen is what runs the ok action.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(List.of("ok"), ran);
    }

    @Test
    public void resumeStartsTheUpdateFlowOnlyWhenTheStoreHasAnUpdate() {
        open();
        // With the store reporting no update, opening the activity starts no flow.
        assertTrue(UpdateManagerImpl.startedFlows.isEmpty());
        // An update that may be installed immediately makes the second opening start one flow,
        // whose second recorded value is request code 1000.
        UpdateManagerImpl.setStoreAnswer(new UpdateInfo(UpdateInfo.UPDATE_AVAILABLE, true));
        open();
        assertEquals(1000, UpdateManagerImpl.startedFlows.get(0)[1]);
    }
}
