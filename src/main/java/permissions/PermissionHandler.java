/*
 * Adapts PermissionHelper.check's list-based outcome to a callback interface. An anonymous handler
 * forwards a grant directly and turns the refused permissions into an array for a denial.
 */
package permissions;

import android.content.Context;

import java.util.ArrayList;

/**
 * Asks for runtime permissions (through PermissionHelper.check) and reports to a
 * PermissionResultCallback: granted, or denied with the refused permissions.
 */
public final class PermissionHandler {

    public interface PermissionResultCallback {
        void onPermissionsGranted();

        void onPermissionsDenied(String[] permissions);
    }

    private PermissionHandler() {
    }

    public static void request(Context context, String[] permissions, String rationale, Object options,
            PermissionResultCallback callback) {
        PermissionHelper.check(context, permissions, rationale, options, new kotlinx.coroutines.scheduling.PermissionHandler() {
            @Override
            public void onGranted() {
                callback.onPermissionsGranted();
            }

            // Overriding onDenied replaces the default denial, so no log line or toast appears and
            // the callback alone decides what the user sees.
            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                callback.onPermissionsDenied(deniedPermissions.toArray(new String[0]));
            }
        });
    }
}
