/*
 * Follows the device's active network state through the connectivity-change broadcast.
 * createIntentFilter names that action, and onNetworkIntent rechecks it before deriving state from
 * the ConnectivityManager and pushing it through updateState. getNetworkState derives the same
 * state on demand.
 */
package app.network

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.work.Logger
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.utils.taskexecutor.TaskExecutor

class ConnectivityReceiver (context: Context?, callback: TaskExecutor?)
    : BroadcastReceiverTracker<NetworkState>(context, callback){
    /**
     * Looked up once from appContext at construction and reused for every state check.
     */
    val cm: ConnectivityManager = appContext.getSystemService("connectivity") as ConnectivityManager

    override fun onNetworkIntent(intent: Intent) {
        // Any other action is ignored, so no state update happens.
        if(intent.action ==  "android.net.conn.CONNECTIVITY_CHANGE") {
            Logger.get().debug(NetworkStateHelper.TAG, "Network broadcast received")
            updateState(NetworkStateHelper.getActiveNetworkState(cm))
        }

    }

    override fun getNetworkState(): NetworkState {
        val x = NetworkStateHelper.getActiveNetworkState(cm)
        return x
    }

    override fun createIntentFilter(): IntentFilter {
        return IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
    }
}
