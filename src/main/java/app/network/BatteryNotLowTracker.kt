/*
 * Supplies the battery-not-low state to the constraint tracker framework. getNetworkState reads
 * the sticky battery broadcast once to get a starting value. While tracking runs, the two
 * broadcasts in createIntentFilter flip the state through updateState.
 */
package app.network

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.work.Logger
import androidx.work.impl.utils.taskexecutor.TaskExecutor

/**
 * Tracks whether the battery is not low: true above 15 % (or with an unknown status), false after
 * ACTION_BATTERY_LOW, true again after ACTION_BATTERY_OKAY.
 */
class BatteryNotLowTracker(context: Context?, taskExecutor: TaskExecutor?) :
    BroadcastReceiverTracker<Boolean>(context, taskExecutor) {

    override fun getNetworkState(): Boolean {
        // A null receiver only returns the last sticky ACTION_BATTERY_CHANGED intent. Nothing is
        // registered, so nothing needs to be unregistered.
        val intent = appContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        if (intent == null) {
            Logger.get().error(TAG, "getInitialState - null intent received")
            // With no reading, the battery is reported as low.
            return false
        }
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // This is a fraction of scale. Level 14 of 100 gives 0.14, which is not above 0.15, so the
        // result is false unless the status is unknown. Level 16 gives 0.16, which is true.
        val batteryPercentage = level / scale.toFloat()
        return status == BatteryManager.BATTERY_STATUS_UNKNOWN || batteryPercentage > BATTERY_LOW_THRESHOLD
    }

    override fun createIntentFilter(): IntentFilter {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_BATTERY_OKAY)
        filter.addAction(Intent.ACTION_BATTERY_LOW)
        return filter
    }

    override fun onNetworkIntent(intent: Intent) {
        Logger.get().debug(TAG, "Received ${intent.action}")
        when (intent.action) {
            // Any other action is only logged. updateState drops a value that equals the current
            // state.
            Intent.ACTION_BATTERY_OKAY -> updateState(true)
            Intent.ACTION_BATTERY_LOW -> updateState(false)
        }
    }

    private companion object {
        const val BATTERY_LOW_THRESHOLD = 0.15f
    }
}
