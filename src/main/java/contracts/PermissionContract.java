/*
 * Wraps AndroidX RequestPermission. The launch input is one permission name, and the callback gets
 * true when that permission is granted. The kind field is set once in the constructor and is not
 * read anywhere in this class.
 */
package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** Asks the system for one runtime permission; the result is whether it was granted (RequestPermission). */
public class PermissionContract extends ActivityResultContract<String, Boolean> {
    public final int kind;
    private final ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();

    public PermissionContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, String input) {
        return contract.createIntent(context, input);
    }

    @Override
    public ActivityResultContract.SynchronousResult<Boolean> getSynchronousResult(Context context, String input) {
        return contract.getSynchronousResult(context, input);
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // If the request is cancelled, the data Intent is null and RequestPermission reports
        // false.
        return contract.parseResult(resultCode, intent);
    }
}
