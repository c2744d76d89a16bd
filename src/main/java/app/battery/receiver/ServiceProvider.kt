/*
 * Supplies one lazily created object to BatteryLevelServices, chosen by mode. Mode 0 gives the
 * alarm system service, 1 the battery manager, 2 the "BatteryData" preferences, and any other mode
 * "settingPrefs". The result is typed Any, so callers must cast it to the matching type.
 */
package app.battery.receiver

import android.app.AlarmManager
import android.content.SharedPreferences
import android.os.BatteryManager
import com.obbetor.fullbatteryalarm.services.BatteryLevelServices

// Lazy initializer for the service; the mode selects what it creates
class ServiceProvider (
    val context: BatteryLevelServices,
    val mode: Int
) : () -> Any {

    /**
     * Recomputed on every read, and mode 0 means private preferences.
     */
    val preferences: SharedPreferences
        get() = when (mode) {
            2 -> context.getSharedPreferences("BatteryData", 0)
            else -> context.getSharedPreferences("settingPrefs", 0)
        }

    override fun invoke(): Any {
        return when (mode) {
            0 -> context.getSystemService("alarm") as AlarmManager
            1 -> context.getSystemService("batterymanager") as BatteryManager
            2 -> preferences
            else -> preferences
        }
    }
}
