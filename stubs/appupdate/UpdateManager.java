// Stand-in for Play Core's AppUpdateManager: asks the store for update info and starts the
// store's update flow.
package appupdate;

import android.app.Activity;

import androidx.emoji2.text.PendingTask;

public interface UpdateManager {
    PendingTask getAppUpdateInfo();

    boolean startUpdateFlowForResult(UpdateInfo info, int updateType, Activity activity, int requestCode);
}
