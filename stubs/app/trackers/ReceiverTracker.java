// Stand-in for the library broadcast tracker (WorkManager's BroadcastReceiverConstraintTracker)
// whose receiver is AppBroadcastReceiver kind 1: only the member that receiver calls.
package app.trackers;

import android.content.Intent;

public interface ReceiverTracker {
    void onBroadcastReceive(Intent intent);
}
