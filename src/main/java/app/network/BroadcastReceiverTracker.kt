package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.work.Logger
import androidx.work.impl.utils.taskexecutor.TaskExecutor

/**
 * A [ConstraintTracker] fed by broadcasts: while tracking, a receiver registered for
 * [createIntentFilter] hands every intent to [onNetworkIntent].
 */
abstract class BroadcastReceiverTracker<T>(context: Context?, taskExecutor: TaskExecutor?) :
    ConstraintTracker<T>(context, taskExecutor) {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onNetworkIntent(intent)
        }
    }

    abstract fun onNetworkIntent(intent: Intent)

    abstract fun createIntentFilter(): IntentFilter

    override fun startTracking() {
        Logger.get().debug(TAG, "${javaClass.simpleName}: registering receiver")
        appContext.registerReceiver(receiver, createIntentFilter())
    }

    override fun stopTracking() {
        Logger.get().debug(TAG, "${javaClass.simpleName}: unregistering receiver")
        appContext.unregisterReceiver(receiver)
    }
}
