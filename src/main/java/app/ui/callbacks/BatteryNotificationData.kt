package app.ui.callbacks

import data.BatteryData
import java.io.Serializable

/**
 * What a scheduled alarm hands to AlarmRingtoneActivity as the "batteryNotificationData" extra:
 * the threshold that was set, the level reached, full or low alarm, its icon, the reading and the
 * snooze interval in minutes. The service refreshes batteryInfo and snoozeMinutes before a repeat.
 */
data class BatteryNotificationData(
    val selectedLevel: Int,
    val attainedLevel: Int,
    val isFullBattery: Boolean,
    val icon: Int,
    var batteryInfo: BatteryData,
    var snoozeMinutes: Int
) : Serializable
