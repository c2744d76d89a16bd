/*
 * No-argument actions for DeviceInfoActivity, selected by branch. Branches 0 and 1 close the
 * activity. Any other value asks for the CAMERA permission through PermissionHelper.check, with a
 * mode-0 PermissionCallback that starts camera loading once permission is granted.
 */
package app.ui.callbacks;

import com.obbetor.fullbatteryalarm.ui.activity.DeviceInfoActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PermissionRequester extends Lambda<Object> implements Function0<Object> {
    public final int branch;
    public final DeviceInfoActivity activity;

    /**
     * Does all of invoke's work for every branch; only the default branch actually requests a
     * permission.
     */
    public final void requestCameraPermission() {
        int intValue = this.branch;
        DeviceInfoActivity deviceInfoActivity = this.activity;
        switch (intValue) {
            case 0:
                deviceInfoActivity.finish();
                return;
            case 1:
                deviceInfoActivity.finish();
                return;
            default:
                PermissionCallback permissionCallback = new PermissionCallback(deviceInfoActivity, 0);
                String rationale = null;
                // If the string lookup fails, the exception is swallowed and rationale stays null.
                // The permission check still runs, just without rationale text.
                try {
                    rationale = deviceInfoActivity.getString(23);
                } catch (Exception unused) {
                }
                permissions.PermissionHelper.check(deviceInfoActivity, new String[]{"android.permission.CAMERA"}, rationale, null, permissionCallback);
                return;
        }
    }

    public PermissionRequester(DeviceInfoActivity deviceInfoActivity, int i) {
        super(0);
        this.branch = i;
        this.activity = deviceInfoActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object unit = kotlin.Unit.INSTANCE;
        int intValue = this.branch;
        // All three cases make the same call, so the switch does not change behaviour.
        switch (intValue) {
            case 0:
                requestCameraPermission();
                break;
            case 1:
                this.requestCameraPermission();
                break;
            default:
                this.requestCameraPermission();
                break;
        }
        return unit;
    }
}
