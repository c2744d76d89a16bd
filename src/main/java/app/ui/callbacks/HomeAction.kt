/*
 * Bundles many HomeActivity actions into one callable whose behaviour is chosen by kind. invoke
 * either returns a value (the BatteryManager, a design capacity, a fresh view binding or a
 * preferences file) or runs perform for kinds 3 to 18 and returns Unit. Those perform branches
 * chain through each other: some build new HomeAction instances with other kinds and hand them to
 * the activity's permission and dialog helpers. The activity runs them later, so one tap can pass
 * through several kinds before an alarm toggle is saved. Every branch reads or writes the
 * activity's binding, prefs and batteryData, so those must be ready before any action runs.
 */
package app.ui.callbacks

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Bundle

import kotlin.jvm.internal.Lambda

import androidx.core.content.ContextCompat
import androidx.lifecycle.e0_2

import com.obbetor.fullbatteryalarm.services.BatteryLevelServices
import com.obbetor.fullbatteryalarm.ui.activity.BatteryMonitorActivity
import com.obbetor.fullbatteryalarm.ui.activity.ChargingHistoryActivity
import com.obbetor.fullbatteryalarm.ui.activity.DeviceInfoActivity
import com.obbetor.fullbatteryalarm.ui.activity.HomeActivity
import com.obbetor.fullbatteryalarm.ui.activity.SettingActivity
import databinding.ActivityHomeBinding
import defaults.DefaultActions
import permissions.PermissionHandler

/**
 * Works as a zero-argument function, so any instance can be passed wherever the activity expects a
 * callback. The kind fixed at construction selects the behaviour.
 */
class HomeAction(
    val activity: HomeActivity,
    val kind: Int
) : Lambda<Any>(0), () -> Any {
    /**
     * Kind 19 opens the "BatteryData" file. Every other kind opens "settingPrefs".
     */
    fun getPrefs(): SharedPreferences = when (kind) {
        19 -> activity.getSharedPreferences("BatteryData", Context.MODE_PRIVATE)
        else -> activity.getSharedPreferences("settingPrefs", Context.MODE_PRIVATE)
    }
    /**
     * The return type depends on kind, so callers must cast the result. Kind 0 gives a
     * BatteryManager, 1 an Int, 2 an ActivityHomeBinding, 3 to 18 Unit after perform runs, and
     * anything else a SharedPreferences.
     */
    override fun invoke(): Any = when(kind) {
        0 -> activity.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        1 -> {
            // Design capacity from the hidden PowerProfile API, 2000 if it can't be read
            var powerProfileInstance: Any? = null
            try {
                val powerProfileClass = Class.forName("com.android.internal.os.PowerProfile")
                // If construction fails, powerProfileInstance stays null. The later reflective
                // call on a null receiver then throws and is caught, so the 2000.0 default is
                // kept.
                powerProfileInstance =
                    powerProfileClass.getConstructor(Context::class.java).newInstance(activity)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            var designBattery = 2000.0
            try {
                val power =
                    Class.forName("com.android.internal.os.PowerProfile")
                val m = power.getMethod("getAveragePower", String::class.java)
                designBattery = (m.invoke(powerProfileInstance, "battery.capacity") as Double)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Truncates toward zero, so 3000.7 becomes 3000.
            designBattery.toInt()
        }
        2 -> ActivityHomeBinding.inflate(activity.layoutInflater)
        in 3..18 -> {
            perform()
            Unit
        }
        19 -> getPrefs()
        else -> getPrefs()
    }

    fun perform() { when(kind) {
        // Kind 3 flips the low-battery toggle, saves the new state under "lowBatteryToggle" and
        // restarts the battery service. Kinds 5 and 4 lead here.
        3 -> {
            activity.binding.lowBatteryToggle.isChecked = !activity.binding.lowBatteryToggle.isChecked
                                        activity.logEvent("Low Battery Alarm Toggle "+activity.binding.lowBatteryToggle.isChecked)
                                        activity.prefs.edit().putBoolean("lowBatteryToggle", activity.binding.lowBatteryToggle.isChecked).apply()
                                        activity.startBatteryService()
        }
        4 -> {
            activity.requestOverlayPermission(HomeAction(activity, 3))
        }
        // Kind 5 flips the toggle and asks for notification permission with kind 4 as the
        // follow-up. Kind 4 asks for overlay permission and then runs kind 3, which flips the
        // toggle again and saves it.
        5 -> {
            e0_2.cancelPendingAlarm(activity)
            activity.binding.lowBatteryToggle.isChecked = !activity.binding.lowBatteryToggle.isChecked
            activity.requestNotificationPermissionWithDefaults(HomeAction(activity, 4))
        }
        6 -> {
            activity.logEvent("setting_act_but")
            activity.startActivity(Intent(activity, SettingActivity::class.java))
        }
        7 -> {
            activity.startActivity(Intent(activity,SettingActivity::class.java))
        }
        8 -> {
            activity.logEvent("charge_history_act_button")
            // A missing "chargingHistory" value counts as allowed. Otherwise the dialog offers
            // kind 7, which opens the settings screen.
            if (activity.settingPrefs.getBoolean("chargingHistory", true))
                activity.startActivity(Intent(activity,ChargingHistoryActivity::class.java))
            else
                activity.showAlertDialog(
                    "Allow charging history permission from settings.",
                    "Charging History Permission",
                    HomeAction(activity, 7),
                    DefaultActions.NOTIFICATION_CANCEL
                )
        }
        9 -> {
            val permissionCallback = object : PermissionHandler.PermissionResultCallback {
                override fun onPermissionsGranted() {
                    activity.startActivity(Intent(activity, DeviceInfoActivity::class.java))
                }

                // A denial does nothing, so the device info screen stays closed.
                override fun onPermissionsDenied(permissions: Array<String>) {}
            }
            // Asks only for the camera permission. If the message string lookup throws, null is
            // passed instead.
            PermissionHandler.request(
                activity,
                arrayOf(Manifest.permission.CAMERA), try {
                    activity.getString(2)
                } catch (exception: Exception) {
                    null
                }, null, permissionCallback
            )
        }
        10 -> {
            activity.startActivity(
                Intent(
                    activity,
                    DeviceInfoActivity::class.java
                )
            )
        }
        11 -> {
            activity.logEvent("Device Info Activity")
            // The dialog offers the request (kind 9) or opening the screen anyway (kind 10).
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_DENIED
            ) {
                activity.showAlertDialog(
                    "Camera Permission is required to calculate the mega pixels for camera.",
                    "Camera Permission Required",
                    HomeAction(activity, 9),
                    HomeAction(activity, 10)
                )
            } else activity.startActivity(
                Intent(
                    activity,
                    DeviceInfoActivity::class.java
                )
            )
        }
        12 -> {
                                        activity.logEvent("Battery Monitor Activity")
            // Passes the current batteryData wrapped in a Bundle under "batteryDataBundle", so it
            // must be Serializable.
            activity.startActivity(
                                            Intent(
                                                activity,
                                                BatteryMonitorActivity::class.java
                                            ).putExtra("batteryDataBundle", Bundle().apply {
                                                putSerializable("batteryData", activity.batteryData)
                                            })
                                        )
        }
        13 -> {
                                        e0_2.cancelPendingAlarm(activity)
                                        // Captures the state before the request. The callback sets
                                        // the opposite of this captured value, not of whatever the
                                        // toggle shows when permission arrives.
                                        var isFullBatteryToggledOn = activity.binding.fullBatteryToggle.isChecked
                                        activity.requestNotificationPermissionWithDefaults({
                                                    activity.binding.fullBatteryToggle.isChecked = !isFullBatteryToggledOn
                                                    activity.logEvent("Full Battery Alarm Toggle "+activity.binding.fullBatteryToggle.isChecked)
                                                    activity.prefs.edit().putBoolean("fullBatteryToggle", activity.binding.fullBatteryToggle.isChecked).apply()
                                                    activity.startBatteryService()
                                        })
                                        // Runs right after the request is made and logs the state
                                        // from before it, ahead of any callback.
                                        activity.logEvent("Full Battery Alarm Toggle "+isFullBatteryToggledOn)
        }
        14 -> {
                                            // Kind 14 is the full-battery counterpart of kind 3:
                                            // it flips, saves under "fullBatteryToggle" and
                                            // restarts the service. Kind 16 leads through kind 15
                                            // to here.
                                            activity.binding.fullBatteryToggle.isChecked = !activity.binding.fullBatteryToggle.isChecked
                                            activity.logEvent("Full Battery Alarm Toggle "+activity.binding.fullBatteryToggle.isChecked)
                                            activity.prefs.edit().putBoolean("fullBatteryToggle", activity.binding.fullBatteryToggle.isChecked).apply()
                                            activity.startBatteryService()
        }
        15 -> {
            activity.requestOverlayPermission(HomeAction(activity, 14))
        }
        16 -> {
            // Like kind 5: flip now, then ask for notification permission followed by kind 15's
            // overlay request.
            e0_2.cancelPendingAlarm(activity)
            activity.binding.fullBatteryToggle.isChecked = !activity.binding.fullBatteryToggle.isChecked
            activity.requestNotificationPermissionWithDefaults(HomeAction(activity, 15))
        }
        17 -> {
                                        e0_2.cancelPendingAlarm(activity)
                                        // Low-battery counterpart of kind 13. The toggle is set
                                        // from the captured value once permission handling calls
                                        // back.
                                        val isLowBatteryToggledOn = activity.binding.lowBatteryToggle.isChecked
                                        activity.requestNotificationPermissionWithDefaults({
                                                activity.binding.lowBatteryToggle.isChecked = !isLowBatteryToggledOn
                                                activity.logEvent("Low Battery Alarm Toggle "+activity.binding.lowBatteryToggle.isChecked)
                                                activity.prefs.edit().putBoolean("lowBatteryToggle", activity.binding.lowBatteryToggle.isChecked).apply()
                                                activity.startBatteryService()
                                        })
                                        activity.logEvent("Low Battery Alarm Toggle "+isLowBatteryToggledOn)
        }
        else -> {
            // Reached by kind 18 and any other kind without its own branch. It turns both alarms
            // off, first in prefs and then in the switches.
            println("I am called")
            activity.prefs.edit()
                .putBoolean("fullBatteryToggle", false)
                        .putBoolean("lowBatteryToggle", false).apply()
                        activity.binding.fullBatteryToggle.isChecked = false
                        activity.binding.lowBatteryToggle.isChecked = false
        }
    }}
}
