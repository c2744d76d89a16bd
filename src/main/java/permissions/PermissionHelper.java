package permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.scheduling.PermissionHandler;

/**
 * Runtime permissions: check runs handler.onGranted at once when every permission is already
 * held; otherwise it asks the system for the missing ones through the activity's result registry
 * and reports the answer to the handler (onGranted, or onDenied with the refused ones).
 */
public final class PermissionHelper {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private PermissionHelper() {
    }

    public static void log(String message) {
        Log.d("Permissions", message);
    }

    /** rationale and options are accepted for the callers' form; no rationale screen is shown. */
    public static void check(Context context, String[] permissions, String rationale, Object options,
            PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        ComponentActivity activity = (ComponentActivity) context;
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(
                "permissions.PermissionHelper#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    ArrayList<String> refused = new ArrayList<>();
                    for (String permission : missing) {
                        if (!Boolean.TRUE.equals(result.get(permission))) {
                            refused.add(permission);
                        }
                    }
                    if (refused.isEmpty()) {
                        handler.onGranted();
                    } else {
                        handler.onDenied(context, refused);
                    }
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }
}
