package app.battery.util

import android.content.Intent
import android.os.BatteryManager
import androidx.lifecycle.j0_2
import data.BatteryData

/** The service-side names of the app's battery readers: each delegates to the one the home screen uses. */
object BatteryUtils {
    @JvmStatic
    fun getBatteryData(intent: Intent, batteryManager: BatteryManager): BatteryData = utils.BatteryUtils.fromIntent(intent, batteryManager)

    /** The plug label ("AC", "USB", ..., "Unplugged") of a BatteryManager.BATTERY_PLUGGED_* value. */
    @JvmStatic
    fun getChargerType(plugged: Int): String = j0_2.plugStateLabel(plugged)
}
