/*
 * Performs one of several actions on a BatteryMonitorActivity, chosen by the taskIndex fixed at
 * construction. Index 0 returns the battery capacity as an Int, 1 inflates the measure stub, 2 and
 * 3 finish the activity, and any other index returns the settingPrefs preferences.
 */
package app.ui.callbacks

import android.content.Context
import com.obbetor.fullbatteryalarm.ui.activity.BatteryMonitorActivity

internal class BatteryActionTask(
    private val activity: BatteryMonitorActivity,
    private val taskIndex: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (taskIndex) {
            0 -> {
                var powerProfile: Any? = null
                try {
                    powerProfile = Class.forName("com.android.internal.os.PowerProfile")
                        .getConstructor(Context::class.java)
                        .newInstance(activity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // If construction failed, powerProfile is null and this call throws, so any
                // failure here gives 2000.0, which is truncated to 2000.
                try {
                    Class.forName("com.android.internal.os.PowerProfile")
                        .getMethod("getAveragePower", String::class.java)
                        .invoke(powerProfile, "battery.capacity") as Double
                } catch (e: Exception) {
                    e.printStackTrace()
                    2000.0
                }.toInt()
            }
            1 -> activity.binding.measureStub.inflate()
            2 -> { if (taskIndex != 2) activity.finish() else activity.finish() }
            3 -> { if (taskIndex != 2) activity.finish() else activity.finish() }
            else -> activity.getSharedPreferences("settingPrefs", Context.MODE_PRIVATE)
        }
    }
}
