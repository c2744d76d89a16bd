/*
 * Tests BatteryLevelServices by sending it ACTION_BATTERY_CHANGED broadcasts and reading what it
 * leaves in the shadow AlarmManager, the shared preferences and the notification manager. Each
 * test gets a fresh service controller and starts from reset companion state with both alarm
 * toggles on. Every sequence of levels is therefore judged from a first reading. The file also
 * holds the AC constant and resetAlarmState, which AlarmScreenTest in the same package uses.
 */
package com.obbetor.fullbatteryalarm.alarm

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.callbacks.BatteryNotificationData
import com.obbetor.fullbatteryalarm.services.BatteryLevelServices
import com.obbetor.fullbatteryalarm.services.PowerPluggedService
import com.obbetor.fullbatteryalarm.ui.activity.AlarmRingtoneActivity
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

const val AC = BatteryManager.BATTERY_PLUGGED_AC

/** The alarm counters and flags are process-wide: each test starts from the values of a fresh start. */
fun resetAlarmState() {
    BatteryLevelServices.lastLevel = 0; BatteryLevelServices.lastPercent = 0
    BatteryLevelServices.alarmScheduled = false; BatteryLevelServices.alarmFired = false
}

/** BatteryLevelServices and BatteryEventReceiver, driven by battery broadcasts. */
@RunWith(RobolectricTestRunner::class)
class AlarmServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("BatteryData", 0)
    /**
     * A new controller is built for each test, because JUnit creates a new instance per test; it
     * is created in start and destroyed in stop.
     */
    private val controller = Robolectric.buildService(BatteryLevelServices::class.java)
    private lateinit var service: BatteryLevelServices

    @Before
    fun start() {
        resetAlarmState()
        prefs.edit().putBoolean("fullBatteryToggle", true).putBoolean("lowBatteryToggle", true).commit()
        service = controller.create().get()
    }

    @After
    fun stop() {
        controller.destroy()
    }

    private fun battery(level: Int, plugged: Int) {
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, plugged))
        // Idling delivers the broadcast to the receivers before the test looks at the alarms.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun alarms() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms

    private fun ring() = shadowOf(alarms().single().operation).savedIntent
        .getSerializableExtra("batteryNotificationData") as BatteryNotificationData

    @Test
    fun fullAlarmIsScheduledWhenChargingRisesToThreshold() {
        battery(79, AC)
        assertTrue(alarms().isEmpty())
        battery(80, AC)
        val pending = shadowOf(alarms().single().operation)
        assertEquals(AlarmRingtoneActivity::class.java.name, pending.savedIntent.component!!.className)
        // The full alarm's PendingIntent is expected to carry request code 10. The stored
        // BatteryData preference is a JSON string holding the latest level.
        assertEquals(10, pending.requestCode)
        val data = ring()
        assertTrue(data.isFullBattery)
        assertEquals(80, data.selectedLevel)
        assertEquals(80, data.batteryInfo.level)
        assertTrue(prefs.getString("BatteryData", "")!!.contains("\"level\":80"))
        assertEquals("service_channel", shadowOf(service).lastForegroundNotification.channelId)
    }

    @Test
    fun lowAlarmIsScheduledWhenUnpluggedFallsToThreshold() {
        battery(21, 0)
        battery(20, 0)
        assertFalse(ring().isFullBattery)
        assertEquals(20, ring().attainedLevel)
    }

    @Test
    fun noAlarmOnFirstReadingFallingFullRisingLowOrToggleOff() {
        // 20 is the first reading, so it only records the level. 81 to 80 falls while plugged, and
        // 19 to 20 rises while unplugged. With the full toggle off, the 79 to 80 rise on AC is
        // ignored. None of these readings schedules an alarm.
        battery(20, 0)
        battery(81, AC)
        battery(80, AC)
        battery(19, 0)
        battery(20, 0)
        prefs.edit().putBoolean("fullBatteryToggle", false).commit()
        battery(79, AC)
        battery(80, AC)
        assertTrue(alarms().isEmpty())
    }

    @Test
    fun snoozeBroadcastSchedulesNextRingsUpToTheRepeatCount() {
        // snoozeTime 3 is the index of "5 times": the first ring and four repeats, 5 minutes apart.
        app.getSharedPreferences("settingPrefs", 0).edit().putInt("snoozeInterval", 5).putInt("snoozeTime", 3).commit()
        battery(79, AC)
        battery(80, AC)
        val am = app.getSystemService(AlarmManager::class.java)!!
        var repeats = 0
        while (alarms().isNotEmpty()) {
            // Cancelling each pending alarm makes it look fired before the local "SnoozeInterval"
            // broadcast is sent. The loop counts each new alarm that appears and stops when none
            // does.
            alarms().forEach { am.cancel(it.operation!!) }
            LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("SnoozeInterval"))
            shadowOf(Looper.getMainLooper()).idle()
            if (alarms().isEmpty()) break
            repeats++
            assertEquals(300_000.0, (alarms().single().triggerAtTime - System.currentTimeMillis()).toDouble(), 5_000.0)
        }
        // There are five rings in all: the first from the level reaching 80, and four from
        // snoozes, each 300,000 ms (5 minutes) ahead.
        assertEquals(4, repeats)
    }

    @Test
    fun fullChargeNotifiesAndPluggingStartsTheSession() {
        battery(99, AC)
        battery(100, AC)
        val nm = app.getSystemService(NotificationManager::class.java)
        assertEquals("Battery Full", shadowOf(nm).getNotification(1).extras.getString("android.title"))
        // Level 100 on AC posts the "Battery Full" notification with id 1. A POWER_CONNECTED
        // broadcast then starts PowerPluggedService.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PowerPluggedService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }
}
