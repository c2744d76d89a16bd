package app.utils

import android.content.Intent
import android.os.BatteryManager
import data.BatteryData
import formats.BatteryFormats

/** The monitor's names for the app's battery reading (utils.BatteryUtils) and time label (BatteryFormats). */
object BatteryUtils {
    @JvmStatic
    fun readBatteryInfo(intent: Intent, batteryManager: BatteryManager): BatteryData =
        utils.BatteryUtils.fromIntent(intent, batteryManager)

    @JvmStatic
    fun formatTime(seconds: Long, unitSize: Float): CharSequence = BatteryFormats.formatter.formatDuration(seconds, unitSize)
}
