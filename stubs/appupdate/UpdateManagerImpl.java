// Stand-in for Play Core's AppUpdateManager implementation. The Play store is not here: the
// answer is "no update available" unless a test calls setStoreAnswer itself. Starting the update
// flow records the request (the store's update screen does not exist here).
package appupdate;

import android.app.Activity;
import android.content.Context;

import androidx.emoji2.text.PendingTask;

public final class UpdateManagerImpl implements UpdateManager {
    private static UpdateInfo storeAnswer = new UpdateInfo(UpdateInfo.UPDATE_NOT_AVAILABLE, false);
    /** The update flows started: {updateType, requestCode} each. */
    public static final java.util.List<int[]> startedFlows = new java.util.ArrayList<>();

    public final Context context;

    public UpdateManagerImpl(Context context) {
        this.context = context;
    }

    /** For tests: what the store answers from now on. */
    public static void setStoreAnswer(UpdateInfo answer) {
        storeAnswer = answer;
    }

    @Override
    public PendingTask getAppUpdateInfo() {
        PendingTask task = new PendingTask();
        task.setResult(storeAnswer);
        return task;
    }

    @Override
    public boolean startUpdateFlowForResult(UpdateInfo info, int updateType, Activity activity, int requestCode) {
        if (!info.isUpdateTypeAllowed(updateType)) {
            return false;
        }
        startedFlows.add(new int[]{updateType, requestCode});
        return true;
    }
}
