/*
 * Handles battery broadcasts for HomeActivity in one of two modes chosen by kind. Kind 0 rebuilds
 * the activity's batteryData from the intent and refreshes its battery views. Any other kind
 * compares the charge counter with the reading kept in activity.unusedCounter, shows a
 * remaining-time estimate in dischargeTimeText, then stores the new reading for the next call.
 */
package app.ui.callbacks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager

import kotlin.math.absoluteValue

import com.obbetor.fullbatteryalarm.ui.activity.HomeActivity
import utils.BatteryUtils

class BatteryReceiver(val activity: HomeActivity, val kind: Int) : BroadcastReceiver() {
    override fun onReceive( context: Context, intent: Intent ) {
        when(kind) {
            0 -> BatteryUtils.fromIntent(intent, activity.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
                .let {
                    activity.batteryData = it
                    activity.updateBatteryViews()
                }
            else -> { val remain = (activity.lazyDefault.value as BatteryManager).getIntProperty(
                BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
                            val currentNow = activity.unusedCounter
                            // Skips the estimate on the first reading (stored 0) and when the
                            // counter hasn't moved, which would divide by zero. For example,
                            // previous 3,000,000 and now 2,990,000 give hour 600 and remainBattery
                            // 2990, so 2990 / 600 ≈ 4.98.
                            if (currentNow != remain && currentNow != 0) {
                                val hour = (currentNow - remain) / 1000.0 * 60.0
                                println("CurrentHour = $hour")
                                val remainBattery = remain / 1000.0
                                println("remainBattery = $remainBattery")
                                val remainningBatteryHour = remainBattery / hour
                                println(remainningBatteryHour)
                                activity.binding
                                    .batteryCards.dischargeTimeText.text = BatteryUtils.formatHours(remainningBatteryHour.absoluteValue)
                            }
                            activity.unusedCounter = remain
            }
        }
    }
}
