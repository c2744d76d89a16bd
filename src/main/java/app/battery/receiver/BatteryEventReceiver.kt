/*
 * Reacts to battery broadcasts for BatteryLevelServices, with kind choosing one of three
 * behaviours. Kind 0 stores each new reading and saves it as JSON in prefs. When the level has
 * moved and no alarm is firing, it schedules a full-charge or low-battery alarm on an exact
 * threshold crossing, and it posts a one-time notification on reaching 100. Kind 1 starts
 * PowerPluggedService. Any other kind re-posts the current alarm with fresh data until its ring
 * count reaches the configured repeats, then clears alarmFired. The branches share state only
 * through the service and the companion flags and counters.
 */
package app.battery.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Build
import androidx.core.app.NotificationCompat
import app.battery.util.BatteryUtils
import batteryfullalarm.chargealarm.lowbatteryalarm.R
import com.obbetor.fullbatteryalarm.services.BatteryLevelServices
import com.obbetor.fullbatteryalarm.services.PowerPluggedService
import com.google.gson.Gson
import app.ui.callbacks.BatteryNotificationData

class BatteryEventReceiver (
    val service: BatteryLevelServices,
    val kind: Int
    ): BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (kind) {
                0 -> {
                    // Level before this update, or -1 before the first reading
                    service.counter = try {
                        // Must run before batteryData is replaced below, or counter would hold the
                        // new level and every change check would see no movement.
                        service.batteryData.level
                    } catch (e: UninitializedPropertyAccessException) {
                        -1
                    }
                    service.batteryData = BatteryUtils.getBatteryData(
                        intent,
                        service.lazyPrefs.value as BatteryManager
                    )
                    println("full:${BatteryLevelServices.lastLevel} low:${BatteryLevelServices.lastPercent} ")
                    val editor =
                        service.prefs.edit()
                    // The whole reading is saved under "BatteryData" on every update, whether or
                    // not an alarm follows.
                    val json = Gson().toJson(service.batteryData)
                    editor.putString("BatteryData", json).apply()
                    println(
                        "BatteryServicesBroadcast ${service.batteryData}"
                    )
                    // With no alarm firing, both ring counters restart at 0, so the next alarm
                    // counts its rings from zero.
                    if (!BatteryLevelServices.alarmFired) {
                        BatteryLevelServices.lastLevel = 0
                        BatteryLevelServices.lastPercent = 0
                    }

                    // The first reading (counter -1) always counts as a change. A repeat broadcast
                    // at the same level schedules nothing.
                    if (service.counter != service.batteryData.level && !BatteryLevelServices.alarmFired) {
                        // snoozeTime is an index into snoozeIntervals, not a count itself.
                        // snoozeInterval is passed into the notification data as the interval.
                        val alarmCount = service.settingPrefs.getInt("snoozeTime", 2)
                        val interval = service.settingPrefs.getInt("snoozeInterval", 10)
                        println(
                            "${BatteryLevelServices.alarmScheduled}  $alarmCount ${service.snoozeIntervals[alarmCount]} $interval ${BatteryLevelServices.lastLevel} ${BatteryLevelServices.lastPercent}"
                        )
                        val fullBatteryPercent =
                            service.prefs.getInt(
                                "fullBatteryPercent",
                                80
                            )

                        if (!BatteryLevelServices.alarmScheduled) {
                            if (BatteryUtils.getChargerType(service.batteryData.plugged) != "Unplugged") {
                                // Fires only when rising onto the threshold while plugged in. With
                                // threshold 80, a move from 79 to 80 schedules. A fall from 81 to
                                // 80 does not, and neither does a move from 79 to 81, which skips
                                // the exact value.
                                if (service.prefs.getBoolean("fullBatteryToggle", false) && service.batteryData.level == fullBatteryPercent && service.batteryData.level > service.counter) {
                                    if (BatteryLevelServices.lastLevel < service.snoozeIntervals[alarmCount]) {
                                        service.batteryNotificationData = BatteryNotificationData(
                                            fullBatteryPercent,
                                            service.batteryData.level,
                                            true,
                                            R.drawable.baseline_check_24,
                                            service.batteryData,
                                            interval
                                        )

                                        service.scheduleAlarm(service.batteryNotificationData, true)
                                        // lastLevel counts rings of the full-charge alarm, and the
                                        // check above caps it at the repeat count.
                                        BatteryLevelServices.lastLevel++
                                    }
                                }
                            }
                        }

                        val lowBatteryPercent =
                            service.prefs.getInt("lowBatteryPercent", 20)
                        if (!BatteryLevelServices.alarmScheduled) {
                            if (BatteryUtils.getChargerType(service.batteryData.plugged) == "Unplugged") {
                                // Needs an exact match, so with threshold 20 a drop from 22 to 19
                                // never triggers.
                                if (service.prefs.getBoolean("lowBatteryToggle", false) && service.batteryData.level == lowBatteryPercent ) {
                                    // Only a falling level counts. The first reading (counter -1)
                                    // can never pass this check.
                                    if (service.batteryData.level < service.counter) {
                                        if (BatteryLevelServices.lastPercent < service.snoozeIntervals[alarmCount]) {
                                            service.batteryNotificationData = BatteryNotificationData(
                                                lowBatteryPercent,
                                                service.batteryData.level,
                                                false,
                                                R.drawable.outline_warning_amber_24,
                                                service.batteryData,
                                                interval
                                            )
                                            service.scheduleAlarm(service.batteryNotificationData, true)
                                            // lastPercent counts rings of the low-battery alarm,
                                            // separately from lastLevel.
                                            BatteryLevelServices.lastPercent++
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The counter check limits this to the update that first reaches 100, so later
                    // 100% broadcasts do not re-notify. It runs even while an alarm is firing.
                    if (service.batteryData.level == 100 && service.counter != 100) {
                        val isFullChargeNotificationOn =
                            service.settingPrefs.getBoolean(
                                "fullChargeNotify",
                                true
                            )
                        if (isFullChargeNotificationOn) {
                            val notificationManager =
                                service.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                NotificationHelper.prepare()
                                notificationManager.createNotificationChannel(NotificationHelper.createDefaultChannel())
                            }

                            // Posted on channel "101". On Android O and later, the channel setup
                            // above runs before each post.
                            val notification =
                                NotificationCompat.Builder(service.applicationContext, "101")
                                    .setContentTitle("Battery Full")
                                    .setContentText("Mobile Fully Charged")
                                    .setSmallIcon(R.drawable.battery_full)
                                    .build()
                            // The fixed id 1 makes a later full-charge notification replace the
                            // earlier one instead of stacking.
                            notificationManager.notify(1, notification)
                        }
                    }
                }

                1 -> {
                    // An explicit intent to PowerPluggedService. The received intent itself is not
                    // used here.
                    service.startService(Intent(service, PowerPluggedService::class.java))
                }

                else -> {
                    // Relies on batteryNotificationData from an earlier threshold hit in branch 0.
                    // It is refreshed with the newest reading and the current snooze interval
                    // before re-posting.
                    service.batteryNotificationData.batteryInfo = service.batteryData
                    service.batteryNotificationData.snoozeMinutes = service.settingPrefs.getInt("snoozeInterval", 10)
                    // Both counters are compared with the repeat count that snoozeTime indexes, as
                    // above; with the default 2 (3 rings), re-posting continues while both are below 3.
                    if (BatteryLevelServices.lastLevel < service.snoozeIntervals[service.settingPrefs.getInt("snoozeTime", 2)] && BatteryLevelServices.lastPercent < service.snoozeIntervals[service.settingPrefs.getInt("snoozeTime", 2)]){
                        service.scheduleAlarm(service.batteryNotificationData, false)
                        // Only the counter of the alarm type being repeated grows, but the check
                        // above stops repeats once either counter reaches the limit.
                        if(service.batteryNotificationData.isFullBattery) BatteryLevelServices.lastLevel++
                        else BatteryLevelServices.lastPercent++
                    } else {
                        // No further ring: the alarm is over, so threshold checks run again.
                        BatteryLevelServices.alarmFired = false
                    }
                }
            }
        }
    }
