/*
 * Exercises the full-battery and low-battery alarm screen end to end under Robolectric.
 * ringFullAlarm starts BatteryLevelServices and feeds it battery broadcasts until it schedules an
 * alarm. openScheduled then launches AlarmRingtoneActivity with the exact intent held by that
 * PendingIntent, as AlarmManager would when the alarm fires; open skips the service and builds the
 * intent by hand. The tests click stop or snooze, let time pass, or unplug, then check toasts,
 * finishing, audio, vibration and what the shadow AlarmManager holds afterwards. Preferences and
 * the service's shared counters are reset before each test, and any service that was built is
 * destroyed after it.
 */
package com.obbetor.fullbatteryalarm.alarm

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.TextView
import app.ui.callbacks.BatteryNotificationData
import batteryfullalarm.chargealarm.lowbatteryalarm.R
import com.obbetor.fullbatteryalarm.services.BatteryLevelServices
import com.obbetor.fullbatteryalarm.ui.activity.AlarmRingtoneActivity
import data.BatteryData
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** AlarmRingtoneActivity opened with the intent the service scheduled. */
@RunWith(RobolectricTestRunner::class)
class AlarmScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val am = app.getSystemService(AlarmManager::class.java)!!
    private fun alarms() = shadowOf(am).scheduledAlarms
    /**
     * Runs every task already queued on the main looper, which is where sent broadcasts reach
     * their receivers. Without it the assertions would run before any receiver.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun text(a: AlarmRingtoneActivity, id: Int) = a.findViewById<TextView>(id)!!.text.toString()

    @Before
    fun start() {
        resetAlarmState()
        app.getSharedPreferences("BatteryData", 0).edit().putBoolean("fullBatteryToggle", true).commit()
        // Volume 40 is the percentage checked against the music stream maximum in
        // fullAlarmRingsAndStopEndsIt.
        app.getSharedPreferences("settingPrefs", 0).edit().putInt("volume", 40).commit()
    }

    private var player: ShadowMediaPlayer? = null
    private var service: ServiceController<BatteryLevelServices>? = null

    @After
    fun stop() {
        // Null when a test opened the screen with open(), which builds no service.
        service?.destroy()
    }

    /** Runs the service through 79 -> 80 % on the charger and opens the alarm it scheduled. */
    private fun ringFullAlarm(): ActivityController<AlarmRingtoneActivity> {
        // Gives every data source the shadow player is handed a 600,000 ms duration and no
        // preparation delay, so the ringtone can be prepared and played. The create listener keeps
        // the last player made, for the assertions.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        ShadowMediaPlayer.setCreateListener { _, player -> this.player = player }
        service = Robolectric.buildService(BatteryLevelServices::class.java).create()
        // The first reading at 79 only sets the previous level; the rise to 80 while on AC is what
        // schedules the full alarm.
        for (level in 79..80) battery(level, AC)
        return openScheduled()
    }

    /** Opens the alarm screen that the service scheduled, as AlarmManager does. */
    private fun openScheduled(): ActivityController<AlarmRingtoneActivity> {
        val operation = alarms().single().operation!!
        // Cancelling makes the alarm look fired. Later checks for an empty list or a single new
        // alarm then see only what the screen and service schedule next.
        am.cancel(operation)
        val controller = Robolectric.buildActivity(AlarmRingtoneActivity::class.java, shadowOf(operation).savedIntent)
        // Sets the stream to 3 before the activity is created, so the stop test can see the
        // activity put that value back when it is destroyed.
        controller.get().getSystemService(AudioManager::class.java)!!.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)
        controller.setup()
        // The buttons drop taps in the first 600 ms of uptime; a user looks at the screen first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return controller
    }

    private fun scheduledRing() = shadowOf(alarms().single().operation).savedIntent
        .getSerializableExtra("batteryNotificationData") as BatteryNotificationData

    private fun battery(level: Int, plugged: Int) {
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, plugged))
        idle()
    }

    private fun open(full: Boolean, level: Int, plugged: Int) = Robolectric.buildActivity(
        AlarmRingtoneActivity::class.java, Intent(app, AlarmRingtoneActivity::class.java).putExtra(
            "batteryNotificationData",
            BatteryNotificationData(level, level, full, 0, BatteryData().also { it.level = level; it.plugged = plugged }, 10)
        )
    ).setup()

    @Test
    fun fullAlarmRingsAndStopEndsIt() {
        val controller = ringFullAlarm()
        val screen = controller.get()
        assertEquals("Full Battery Alarm", text(screen, R.id.alarmType))
        assertEquals("80%", text(screen, R.id.chargedPercent))
        assertEquals("Snooze for 10 mins", text(screen, R.id.snoozeIntervalText))
        val nm = app.getSystemService(NotificationManager::class.java)
        assertEquals("Battery Full", shadowOf(nm).getNotification(1).extras.getString("android.title"))
        val audio = screen.getSystemService(AudioManager::class.java)!!
        // This is integer arithmetic: with a stream maximum of 15 it gives 15 * 40 / 100 = 6.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 40 / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertTrue(player!!.isReallyPlaying)
        assertEquals(1f, player!!.leftVolume, 0.001f) // the stream alone carries the set volume
        assertTrue(shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating)

        screen.findViewById<View>(R.id.stopButton)!!.performClick()
        assertEquals("Alarm off", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        controller.pause().stop().destroy()
        idle()
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(ShadowMediaPlayer.State.END, player!!.state)
        assertTrue(alarms().isEmpty())
    }

    @Test
    fun snoozeClosesAndTheServiceRingsAgainAfterTheInterval() {
        val controller = ringFullAlarm()
        controller.get().findViewById<View>(R.id.snoozeButton)!!.performClick()
        assertEquals("Alarm Snoozed for 10 mins", ShadowToast.getTextOfLatestToast())
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
        idle()
        // The next ring is 10 minutes ahead, with 5 s of slack for the time the test takes.
        assertEquals(600_000.0, (alarms().single().triggerAtTime - System.currentTimeMillis()).toDouble(), 5_000.0)
    }

    @Test
    fun snoozesItselfAfter30Seconds() {
        val screen = open(true, 80, AC).get()
        // 31 s passes the 30 s after which the screen snoozes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals("Alarm Snoozed for Auto 10 mins", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun unpluggingClosesAFullAlarm() {
        val screen = open(true, 80, AC).get()
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        idle()
        assertEquals("Alarm off", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun afterAnUnplugClosedFullAlarmTheLowAlarmRings() {
        app.getSharedPreferences("BatteryData", 0).edit().putBoolean("lowBatteryToggle", true).commit()
        val controller = ringFullAlarm()
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        idle()
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
        idle()
        // The level goes to 80 off the charger, then falls through 21 to 20. The drop to 20
        // schedules the low alarm, showing that the closed full alarm no longer blocks it.
        for (level in listOf(80, 21, 20)) battery(level, 0)
        assertFalse(scheduledRing().isFullBattery)
    }

    @Test
    fun afterTheLastRepeatTheLowAlarmRings() {
        app.getSharedPreferences("BatteryData", 0).edit().putBoolean("lowBatteryToggle", true).commit()
        app.getSharedPreferences("settingPrefs", 0).edit().putInt("snoozeTime", 1).commit() // 2 rings
        // The first ring comes from the service; the second is opened from the alarm that the
        // first snooze scheduled.
        for (ring in 1..2) {
            val controller = if (ring == 1) ringFullAlarm() else openScheduled()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31)) // snoozes itself
            controller.pause().stop().destroy()
            idle()
        }
        // After the second self-snooze no further alarm is scheduled, since snoozeTime 1 allows
        // only two rings.
        assertTrue(alarms().isEmpty())
        for (level in listOf(40, 21, 20)) battery(level, 0)
        assertFalse(scheduledRing().isFullBattery)
    }

    @Test
    fun lowAlarmShowsUnpluggedAndVibratesOnlyWhenOn() {
        app.getSharedPreferences("settingPrefs", 0).edit().putBoolean("vibration", false).commit()
        val screen = open(false, 20, 0).get()
        assertEquals("Low Battery Alarm", text(screen, R.id.alarmType))
        assertEquals("Charger not plugged", text(screen, R.id.batteryTimeDescription))
        assertFalse(shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating)
    }
}
