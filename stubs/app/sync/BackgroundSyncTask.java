// Stand-in for Firebase Messaging's topics sync task (TopicsSyncTask), which waits for
// connectivity through AppBroadcastReceiver kind 6 (registerNetworkReceiver): only the members
// that receiver calls.
package app.sync;

import android.content.Context;

public interface BackgroundSyncTask extends Runnable {
    Messaging getMessaging();

    boolean isDeviceConnected();

    /** The messaging instance the task belongs to (FirebaseMessaging). */
    interface Messaging {
        Context getContext();

        void enqueueTaskWithDelaySeconds(Runnable task, long delaySeconds);
    }
}
