/*
 * Asks for notification permission and reports the outcome through one of two callbacks, one for
 * granted and one for denied. On newer versions it goes through the permission helper with a
 * PermissionCallbacks wrapper. On older versions it stores a BranchAction on the activity as
 * notificationPermissionRequest and opens the system notification settings through the activity's
 * updateLauncher. The stored action is then invoked by whatever handles that launch's result, as
 * PermissionResultHandler mode 3 does.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.os.Build;

import com.obbetor.fullbatteryalarm.ui.activity.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.language.Languages;
import permissions.PermissionHelper;

public final class NotificationPermissionAction extends Lambda<Object> implements Function0<Object> {
    public final BaseActivity activity;
    public final Function0<Object> onNotificationPermissionGranted;
    public final Function0<Object> onNotificationPermissionDenied;

    @Override
    public final Object invoke() {
        int sdkInt = Build.VERSION.SDK_INT;
        Function0<Object> onNotificationPermissionDenied = this.onNotificationPermissionDenied;
        Function0<Object> onNotificationPermissionGranted = this.onNotificationPermissionGranted;
        BaseActivity activity = this.activity;
        // From API 33, where POST_NOTIFICATIONS exists, the permission helper decides directly.
        // Below that, the notification settings screen opens and the outcome comes back through
        // the stored callback.
        if (sdkInt >= 33) {
            PermissionCallbacks callbacks = new PermissionCallbacks(onNotificationPermissionGranted, onNotificationPermissionDenied);
            // The PermissionCallbacks object turns the helper's granted and denied outcomes into
            // calls of the two stored functions.
            PermissionHelper.check(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, null, null, callbacks);
        } else {
            // Older versions open the app's notification settings and report the result back.
            BranchAction branchAction = new BranchAction(onNotificationPermissionGranted, onNotificationPermissionDenied, 0);
            // The action must be stored before launching, because the settings result arrives
            // later and is routed through this field. A new request replaces any earlier stored
            // action.
            activity.notificationPermissionRequest = branchAction;
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            // From API 26 the package name goes in the EXTRA_APP_PACKAGE key. Older versions use
            // the app_package and app_uid extras instead.
            if (sdkInt >= 26) {
                intent.putExtra("android.provider.extra.APP_PACKAGE", "batteryfullalarm.chargealarm.lowbatteryalarm");
            } else {
                intent.putExtra("app_package", "batteryfullalarm.chargealarm.lowbatteryalarm");
                intent.putExtra("app_uid", Languages.appUid);
            }
            activity.updateLauncher.launch(intent);
        }

        return Unit.INSTANCE;
    }

    public NotificationPermissionAction(BaseActivity baseActivity, Function0<Object> action, Function0<Object> action2) {
        super(0);
        this.activity = baseActivity;
        this.onNotificationPermissionGranted = action;
        this.onNotificationPermissionDenied = action2;
    }
}
