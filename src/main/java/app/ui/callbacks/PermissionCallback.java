/*
 * Reacts to the outcome of a permission request for either the device info screen (mode 0) or the
 * home screen (mode 1). In mode 0, a grant launches CameraSensorLoader on the IO dispatcher, and a
 * denial logs the denied permissions and shows a short toast. In mode 1, both a grant and a denial
 * open DeviceInfoActivity, so the home screen moves on whatever the answer. The stored activity
 * must match the mode, because each branch casts it to that activity type.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.obbetor.fullbatteryalarm.ui.activity.BaseActivity;
import com.obbetor.fullbatteryalarm.ui.activity.DeviceInfoActivity;
import com.obbetor.fullbatteryalarm.ui.activity.HomeActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class PermissionCallback extends kotlinx.coroutines.scheduling.PermissionHandler {
    public final int mode;
    public final BaseActivity activity;

    public PermissionCallback(BaseActivity baseActivity, int i) {
        super();
        this.mode = i;
        this.activity = baseActivity;
    }

    @Override // kotlinx.coroutines.scheduling.PermissionHandler
    public final void onGranted() {
        int intValue = this.mode;
        BaseActivity baseActivity = this.activity;
        switch (intValue) {
            case 0:
                DeviceInfoActivity deviceInfoActivity = (DeviceInfoActivity) baseActivity;
                // Dereferences the activity, so a null one fails here, before anything is
                // launched.
                deviceInfoActivity.getClass();
                System.out.println("init Camera Called");
                // A new scope on the IO dispatcher runs the loader, which is built with a null
                // parent continuation as a fresh coroutine body.
                internal.BindingUtils.launch(internal.BindingUtils.scopeOf(kotlinx.coroutines.Dispatchers.getIO()), 0, new CameraSensorLoader(deviceInfoActivity, null), 3);
                break;
            default:
                HomeActivity homeActivity = (HomeActivity) baseActivity;
                homeActivity.startActivity(new Intent(homeActivity, DeviceInfoActivity.class));
                break;
        }
    }

    @Override // kotlinx.coroutines.scheduling.PermissionHandler
    public final void onDenied(Context context, ArrayList<String> arrayList) {
        int intValue = this.mode;
        BaseActivity baseActivity = this.activity;
        switch (intValue) {
            case 1:
                HomeActivity homeActivity = (HomeActivity) baseActivity;
                homeActivity.startActivity(new Intent(homeActivity, DeviceInfoActivity.class));
                break;
            default:
                // Example: if only CAMERA is denied, the log text is "Denied:
                // android.permission.CAMERA"; an empty list logs just "Denied:".
                StringBuilder sb = new StringBuilder("Denied:");
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    sb.append(" ");
                    sb.append(str);
                }
                permissions.PermissionHelper.log(sb.toString());
                // Uses the context passed in rather than the stored activity.
                Toast.makeText(context, "Permission Denied.", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
