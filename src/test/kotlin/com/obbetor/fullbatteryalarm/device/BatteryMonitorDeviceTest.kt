/*
 * Checks BatteryMonitorActivity first against a handmade BatteryData snapshot, then against live
 * ACTION_BATTERY_CHANGED broadcasts sent to the open activity. The shadow BatteryManager supplies
 * the charge counter, capacity, current and time to full that the activity reads alongside the
 * broadcast. snapshot fixes the other fields. Some results are computed off the main thread, so
 * the test waits for them with waitFor before checking the rest.
 */
package com.obbetor.fullbatteryalarm.device

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.j0_2
import batteryfullalarm.chargealarm.lowbatteryalarm.R
import com.obbetor.fullbatteryalarm.ui.activity.BatteryMonitorActivity
import com.obbetor.fullbatteryalarm.ui.activity.HomeActivity
import data.BatteryData
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BatteryMonitorDeviceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val bm = shadowOf(app.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)

    /** Opens the monitor as home's battery-monitor card does: the snapshot in "batteryDataBundle". */
    private fun open(d: BatteryData) = Robolectric.buildActivity(BatteryMonitorActivity::class.java,
        Intent(app, BatteryMonitorActivity::class.java).putExtra("batteryDataBundle", Bundle().apply { putSerializable("batteryData", d) })
    ).setup().get()

    /**
     * Health 2 is BatteryManager.BATTERY_HEALTH_GOOD, shown as "Good". chargeCounter is in
     * microampere-hours and shown as 2000 mAh. remain is milliseconds to full, so 5,400,000 ms is
     * "1h 30m", and null stands for no estimate.
     */
    private fun snapshot(level: Int, plugged: Int, remain: Long?) = BatteryData().also {
        it.level = level; it.plugged = plugged; it.health = 2; it.temperature = 305; it.voltage = 4.2f
        it.remainTimeToCharge = remain; it.currentNow = -500; it.chargeCounter = 2_000_000; it.design = 12
    }

    private fun texts(vararg v: TextView?) = v.map { it!!.text.toString() }

    /** The snapshot while charging, then an unplugged BATTERY_CHANGED, then home and back. */
    @Test
    fun showsSnapshotThenLiveBatteryChanged() {
        bm.setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 2_000_000)
        // A charge counter of 2,000,000 µAh at 50 % capacity gives the full capacity: 2000 mAh /
        // 0.5 = 4000 mAh.
        bm.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 50)
        // The temperature preference is off, and the expected label is built with the same false.
        app.getSharedPreferences("settingPrefs", 0).edit().putBoolean("temperature", false).commit()
        val a = open(snapshot(50, BatteryManager.BATTERY_PLUGGED_AC, 5_400_000L))
        val b = a.binding
        val m = b.root
        assertEquals(listOf("50%", "1h 30m", "until fully charged", "4000 mAh", "2000 mAh", "NaN", "2000.0 mA", "12", "-500 mA"),
            texts(b.batteryLevel, b.batteryTime, b.batteryTimeDescription, b.batteryCapacityValue, b.currentCapacityValue,
                b.batteryTypeValue, b.electricCurrentValue, b.cycleCountValue, b.currentAverageValue))
        assertEquals(listOf(j0_2.temperatureLabel(305, false), "Good", "4.2 V"),
            texts(m.findViewById<TextView>(R.id.valueMeasureTemp), m.findViewById<TextView>(R.id.valueMeasureVolt), m.findViewById<TextView>(R.id.valueMeasureCap)))
        assertEquals(View.VISIBLE, b.chargingBolt.visibility)
        assertEquals(50, b.circularFillableLoaders.progress)

        bm.setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -1_000_000)
        // No EXTRA_PLUGGED means unplugged, so the bolt hides and the time becomes a discharge
        // estimate. The -1,000,000 µA current set above is 1000 mA.
        a.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"))
        // 4000 mAh * 80 % / 1000 mA = 3.2 h, worked out off the main thread
        waitFor { b.batteryTime.text.toString() == "3h 12m" }
        assertEquals(listOf("80%", "left with current power consumption", "3200 mAh", "Li-ion"),
            texts(b.batteryLevel, b.batteryTimeDescription, b.currentCapacityValue, b.batteryTypeValue))
        assertEquals(View.INVISIBLE, b.chargingBolt.visibility)
        assertEquals(View.VISIBLE, b.batteryLevelTitle.visibility)

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // clicks count 600 ms after boot
        b.homeButton.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        b.backButton.performClick()
        assertTrue(a.isFinishing)
    }

    /** Capacity stays 0 without the charge counter; full, and unknown time to full, while plugged. */
    @Test
    fun capacityUnknownFullAndNoChargeEstimate() {
        // Level 100 while plugged shows "Fully Charged" whatever the time estimate. Without a
        // charge counter property, both capacities stay at 0 mAh.
        val b = open(snapshot(100, BatteryManager.BATTERY_PLUGGED_USB, null)).binding
        assertEquals(listOf("Fully Charged", "unplug the charger", "0 mAh", "0 mAh"),
            texts(b.batteryTime, b.batteryTimeDescription, b.batteryCapacityValue, b.currentCapacityValue))
        // A charge time remaining of -1 means no estimate, shown as "__:__" for the next plugged
        // reading at 40 %.
        bm.setChargeTimeRemaining(-1)
        b.root.context.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 40)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("40%", "__:__", "until fully charged"), texts(b.batteryLevel, b.batteryTime, b.batteryTimeDescription))
    }
}
