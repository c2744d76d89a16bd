/*
 * One BroadcastReceiver class serves several unrelated broadcasts: the integer kind chosen at
 * construction picks the branch in onReceive, and target holds the object that branch casts to and
 * acts on. A kind paired with the wrong target fails with a ClassCastException when a broadcast
 * arrives. Kind 6 is one-shot: registerNetworkReceiver subscribes it to connectivity changes
 * through the sync task's context, and the first delivery while connected schedules the sync,
 * unregisters the receiver and clears target.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.Handler
import android.os.SystemClock
import android.util.Log

import app.handlers.BroadcastHandler
import app.network.NetworkDispatcher
import app.sync.BackgroundSyncTask
import app.network.BroadcastReceiverTracker
import app.utils.BatteryUtils

import com.obbetor.fullbatteryalarm.services.BatteryLevelServices
import com.obbetor.fullbatteryalarm.ui.activity.AlarmRingtoneActivity
import com.obbetor.fullbatteryalarm.ui.activity.BatteryMonitorActivity
import com.obbetor.fullbatteryalarm.ui.activity.DeviceInfoActivity

class AppBroadcastReceiver : BroadcastReceiver {
    val kind: Int
    var target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Sets the same fields as the other two-argument constructor, with the arguments in reverse
     * order.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Handler-backed receivers always use kind 5.
     */
    constructor(handler: BroadcastHandler) {
        this.kind = 5
        this.target = handler
    }

    /**
     * Intended for kind 6, because target must be a BackgroundSyncTask whose messaging context
     * owns the registration. Debug logging happens only when the tag is loggable at level 3
     * (DEBUG).
     */
    fun registerNetworkReceiver() {
        if (Log.isLoggable("FirebaseMessaging", 3) || (android.os.Build.VERSION.SDK_INT == 23 && Log.isLoggable(
                "FirebaseMessaging",
                3
            ))
        ) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        (this.target as BackgroundSyncTask).messaging.context.registerReceiver(this, intentFilter)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (this.kind) {
            0 -> {
                (this.target as ModeManager).onChange()
            }

            // Throws on a null intent because of the non-null assertion.
            1 -> {
                (this.target as BroadcastReceiverTracker<*>).onNetworkIntent(intent!!)
            }

            2 -> alarmReceiverFunction(context, intent)
            // Fetches BatteryManager from the activity, parses the intent into batteryData, then
            // asks the activity to redraw from it.
            3 -> {
                val batteryManager: BatteryManager =
                    (this.target as BatteryMonitorActivity).getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                (this.target as BatteryMonitorActivity).batteryData =
                    BatteryUtils.readBatteryInfo(intent!!, batteryManager)
                (this.target as BatteryMonitorActivity).updateBatteryInfo()
            }

            4 -> {
                val binding = (this.target as DeviceInfoActivity).binding
                // Shows time since boot in whole seconds; for example, 90500 ms becomes 90 before
                // formatting. A negative reading shows the placeholder instead.
                val uptimeMillis: Long = SystemClock.uptimeMillis()
                val formatElapsedTime: CharSequence =
                    if (uptimeMillis < 0L) "__:__" else BatteryUtils.formatTime(uptimeMillis / 1000, 0.65f)
                binding.systemUptimeValue.setText(formatElapsedTime)
            }

            5 -> {
                (this.target as BroadcastHandler).handle(context, intent)
            }

            // Does nothing when target is already null or the device is offline, so a broadcast
            // after unregistering is ignored. Scheduling comes before unregistering, and target is
            // cleared last because the unregister call still reads it.
            6 -> if (this.target as BackgroundSyncTask? != null && (this.target as BackgroundSyncTask?)!!.isDeviceConnected()) {
                if (Log.isLoggable("FirebaseMessaging", 3) || (android.os.Build.VERSION.SDK_INT == 23 && Log.isLoggable(
                        "FirebaseMessaging",
                        3
                    ))
                ) {
                    Log.d(
                        "FirebaseMessaging",
                        "Connectivity changed. Starting background sync."
                    )
                }
                val syncTask = (this.target as BackgroundSyncTask?)!!
                syncTask.messaging.enqueueTaskWithDelaySeconds(syncTask, 0L)
                (this.target as BackgroundSyncTask?)!!.messaging.context.unregisterReceiver(this)
                this.target = null
            }

            else -> {
                // The remaining kinds forward to the NetworkDispatcher's handler. Airplane-mode
                // changes become message 10 with arg1 set to 1 or 0, but only when the state extra
                // is present.
                if (intent != null) {
                    val action = intent.getAction()
                    if ("android.intent.action.AIRPLANE_MODE" == action) {
                        if (intent.hasExtra("state")) {
                            val booleanExtra: Boolean =
                                intent.getBooleanExtra("state", false)
                            val h: Handler = (this.target as NetworkDispatcher?)!!.handler
                            h.sendMessage(h.obtainMessage(10, if (booleanExtra) 1 else 0, 0))
                        }
                    } else if ("android.net.conn.CONNECTIVITY_CHANGE" == action) {
                        val connectivityManager =
                            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val dispatcher = this.target as NetworkDispatcher?
                        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                        val h2: Handler = dispatcher!!.handler
                        // Message 9 carries the active NetworkInfo, which is null when no network
                        // is active.
                        h2.sendMessage(h2.obtainMessage(9, networkInfo))
                    }
                }
            }
        }
    }

    private fun alarmReceiverFunction(context: Context?, intent: Intent?) {
        // Target must be the AlarmRingtoneActivity; its alarm thread is cancelled only if one
        // exists, before the alarm is stopped.
        val timer = (this.target as AlarmRingtoneActivity).alarmThread
        timer?.cancel()
        // Unplugging ends the alarm as Stop does, so the service's fired flag is cleared too.
        BatteryLevelServices.alarmFired = false
        AlarmRingtoneActivity.stopAlarm(this.target as AlarmRingtoneActivity)
    }
}
