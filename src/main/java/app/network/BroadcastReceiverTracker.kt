/*
 * Base for trackers whose state arrives by broadcast. Subclasses supply the filter and interpret
 * each intent. This class registers one receiver on the application context when tracking starts
 * and unregisters it when tracking stops.
 */
package app.network

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.work.Logger
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import app.receiver.AppBroadcastReceiver

/**
 * A [ConstraintTracker] fed by broadcasts: while tracking, a receiver registered for
 * [createIntentFilter] (AppBroadcastReceiver kind 1) hands every intent to [onNetworkIntent].
 */
abstract class BroadcastReceiverTracker<T>(context: Context?, taskExecutor: TaskExecutor?) :
    ConstraintTracker<T>(context, taskExecutor) {

    /**
     * One receiver instance lasts for the tracker's whole life, so stopTracking unregisters the
     * same object that startTracking registered.
     */
    private val receiver = AppBroadcastReceiver(1, this)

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
