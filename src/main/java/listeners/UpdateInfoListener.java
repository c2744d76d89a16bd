package listeners;

import android.app.Activity;

import appupdate.UpdateInfo;
import appupdate.UpdateManager;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forced update: when the store has an update that may be installed at once (IMMEDIATE, type 1),
 * its update flow starts for request code 1000 (checked in BaseActivity.onActivityResult).
 */
public final class UpdateInfoListener extends Lambda<Object> implements Function1<Object, Object> {
    public static final int IMMEDIATE = 1;
    public static final int REQUEST_CODE = 1000;

    public final UpdateManager updateManager;
    public final int kind;
    public final Activity activity;

    public UpdateInfoListener(UpdateManager updateManager, int kind, Activity activity) {
        super(1);
        this.updateManager = updateManager;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object result) {
        UpdateInfo info = (UpdateInfo) result;
        if (info.updateAvailability() == UpdateInfo.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(IMMEDIATE)) {
            updateManager.startUpdateFlowForResult(info, IMMEDIATE, activity, REQUEST_CODE);
        }
        return Unit.INSTANCE;
    }
}
