package kotlinx.coroutines.scheduling;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

import permissions.PermissionHelper;

/**
 * Outcome of a runtime-permission request made through permissions.PermissionHelper.check:
 * onGranted when every permission is held, onDenied with the refused ones otherwise. The default
 * denial logs the refused permissions and shows "Permission Denied.".
 */
public abstract class PermissionHandler {

    public abstract void onGranted();

    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        StringBuilder sb = new StringBuilder("Denied:");
        for (String permission : deniedPermissions) {
            sb.append(" ");
            sb.append(permission);
        }
        PermissionHelper.log(sb.toString());
        Toast.makeText(context, "Permission Denied.", Toast.LENGTH_SHORT).show();
    }
}
