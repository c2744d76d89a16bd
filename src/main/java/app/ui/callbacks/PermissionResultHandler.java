/*
 * An activity result callback for a BaseActivity, where the mode picks how the result is read.
 * Modes 0 to 2 treat the result as a Boolean from a permission request. Modes 3 and above treat it
 * as an ActivityResult from a launched screen and forward whether it succeeded to a callback
 * stored on the activity.
 */
package app.ui.callbacks;

import android.os.Build;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.obbetor.fullbatteryalarm.ui.activity.BaseActivity;

import kotlin.jvm.functions.Function1;

public final class PermissionResultHandler implements ActivityResultCallback {
    /**
     * Modes 0 to 2 expect a Boolean result and modes 3 and above expect an ActivityResult. A
     * result of the other type throws ClassCastException at the cast.
     */
    public final int mode;
    public final BaseActivity activity;

    public PermissionResultHandler(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onActivityResult(Object p0) {
        switch (mode) {
            case 0: {
                handlePermissionResult((Boolean) p0);
                return;
            }
            case 1: {
                handlePermissionResult((Boolean) p0);
                return;
            }
            case 2: {
                handlePermissionResult((Boolean) p0);
                return;
            }
            case 3: {
                checkPermissionResult((ActivityResult) p0);
                return;
            }
            default: {
                checkPermissionResult((ActivityResult) p0);
                return;
            }
        }
    }

    /**
     * A result code of -1, which is Activity.RESULT_OK, counts as granted; any other code,
     * including a cancel, counts as denied. Mode 3 reports to notificationPermissionRequest and
     * other modes report to overlayPermissionRequest. If that field is null, the result is
     * dropped.
     */
    public final void checkPermissionResult(ActivityResult result) {
        int mode = this.mode;
        boolean granted = true;
        BaseActivity baseActivity = this.activity;
        switch (mode) {
            case 3: {
                Function1<Object, Object> booleanAction = baseActivity.notificationPermissionRequest;
                if (booleanAction != null) {
                    booleanAction.invoke(result.getResultCode() != -1 ? false : granted);
                }
                return;
            }
            default: {
                Function1<Object, Object> booleanAction2 = baseActivity.overlayPermissionRequest;
                if (booleanAction2 != null) {
                    booleanAction2.invoke(result.getResultCode() != -1 ? false : granted);
                }
                return;
            }
        }
    }

    /**
     * Mode 0 ignores the result, mode 1 shows a toast when granted, and other modes only print a
     * line.
     */
    public final void handlePermissionResult(Boolean granted) {
        int mode = this.mode;
        BaseActivity baseActivity = this.activity;
        switch (mode) {
            case 0: {
                return;
            }
            case 1: {
                // granted is unboxed here, so a null Boolean throws.
                if (!granted) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        baseActivity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
                    }
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(baseActivity.getApplicationContext(), "notification permission granted", 0).show();
                }
                return;
            }
            default: {
                System.out.println("We are notified");
                return;
            }
        }
    }
}
