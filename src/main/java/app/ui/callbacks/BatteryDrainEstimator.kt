/*
 * Estimates the hours of battery left by averaging the current draw over ten seconds, then hands
 * the figure to BatteryChargeTextLambda on the main thread.
 */
package app.ui.callbacks

import android.content.Context
import android.os.BatteryManager
import com.obbetor.fullbatteryalarm.ui.activity.BatteryMonitorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.abs

internal class BatteryDrainEstimator(
    private val activity: BatteryMonitorActivity
) {
    suspend fun estimateBatteryLife() {
        val endTime = System.currentTimeMillis() + 10000
        var avgCurrent = 0.0
        var count = 0.0
        val batteryManager = activity.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // Sample the instantaneous current for ten seconds
        while (System.currentTimeMillis() < endTime) {
            count++
            val i = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
            // CURRENT_NOW is in microamperes, so dividing by 1000 and taking the absolute value
            // makes each sample a positive mA draw; for example, -450000 gives 450.
            avgCurrent += abs(i / 1000.0)
        }
        val drainageRate = avgCurrent / count
        val estimatedLifeM = drainageRate * 6 * 60
        println(estimatedLifeM)
        val maxCap = activity.batteryCapacity.toFloat()
        val batteryLevel = activity.batteryData.level.toFloat()
        // Hours left: remaining mAh over the mean draw in mA, so level 50 with capacity 4000 and
        // 500 mA gives 0.5 * 4000 / 500 = 4.
        val estimatedLife = batteryLevel / 100 * maxCap / drainageRate
        // Only the label update moves to the main dispatcher, while the sampling loop runs in the
        // caller's context.
        withContext(Dispatchers.Main) {
            BatteryChargeTextLambda(activity, estimatedLife.toDouble(), null).invoke(this, null)
        }
    }
}
