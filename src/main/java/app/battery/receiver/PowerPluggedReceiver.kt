package app.battery.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import app.battery.util.BatteryUtils
import com.obbetor.fullbatteryalarm.services.PowerPluggedService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PowerPluggedReceiver (
    val service: PowerPluggedService,
    val kind: Int
)  : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        when (kind) {
            // Kind 0 only refreshes the reading; any other kind closes the charging session.
            0 -> {
                service.batteryData = (BatteryUtils.getBatteryData(intent, service.getSystemService(
                    Context.BATTERY_SERVICE
                ) as BatteryManager))
            }
            else -> {
                with(service) {
                    // Throws NullPointerException if batteryMonitor was never set.
                    batteryMonitor!!.cancel()

                    // Save charging history
                    chargingHistory.chargerType =
                        (BatteryUtils.getChargerType(
                            batteryData.plugged
                        ))
                    chargingHistory.chargeEnd = batteryData.level
                    chargingHistory.chargeDuration = lastLevel
                    chargingHistory.overchargeDuration = lastPlugged
                    chargingHistory.fullChargeDuration = lastTemperature
                    // Any second charged past the full threshold wins as "Overcharged". Otherwise the
                    // status is "Healthy" when the level is above the low threshold and at most the
                    // full threshold (e.g. 50 with 20/80), else "Normal".
                    chargingHistory.chargeQuality = if (chargingHistory.overchargeDuration > 0) {
                        "Overcharged"
                    } else {
                        if (chargingHistory.chargeEnd > prefs.getInt(
                                "lowBatteryPercent",
                                20
                            ) && batteryData.level <= prefs.getInt("fullBatteryPercent", 80)
                        ) {
                            "Healthy"
                        } else {
                            "Normal"
                        }
                    }

                    // The catch covers only launching; exceptions inside the coroutine are not
                    // caught here.
                    try {
                        CoroutineScope(Dispatchers.IO).launch(
                            block = SaveChargingHistoryCoroutine(service, null) as suspend CoroutineScope.() -> Unit
                        )
                    } catch (e: Exception) {
                        println("Error: $e")
                    }

                    // The save runs on a separate IO scope, so stopping the service does not cancel
                    // it. Android then destroys the service, and the next plug-in gets a new one.
                    stopSelf()
                }
            }
        }
    }
}
