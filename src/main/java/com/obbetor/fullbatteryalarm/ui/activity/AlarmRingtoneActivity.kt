/*
 * Runs the battery alarm screen. onCreate reads a BatteryNotificationData extra from the launching
 * intent and posts a silent notification. Then, following the saved settings, it vibrates, raises
 * the music stream and loops a ringtone, and fills the layout with level, plug state, temperature,
 * voltage and capacity. The player, vibrator, audio manager, saved volume and an optional
 * power-disconnected receiver are kept in fields so onDestroy can undo them. stopAlarm and
 * showSnoozedToast both end in finish, which leads to onDestroy: it restores the volume, clears
 * BatteryLevelServices.alarmScheduled and sends "SnoozeInterval" as a local broadcast.
 */
package com.obbetor.fullbatteryalarm.ui.activity

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.TextView
import android.widget.Toast
import java.text.DecimalFormat

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.j0_2
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.callbacks.ActivityBindingLazy

import batteryfullalarm.chargealarm.lowbatteryalarm.R

import com.obbetor.fullbatteryalarm.services.BatteryLevelServices

import app.battery.receiver.NotificationHelper
import app.battery.receiver.AppCountdownTimer
import app.receiver.AppBroadcastReceiver as PowerUnpluggedReceiver
import app.ui.callbacks.BatteryNotificationData
import app.databinding.RingtoneBinding
import app.extensions.onSingleClick
import app.util.TimeFormats

class AlarmRingtoneActivity : BaseActivity() {
    private var mediaPlayer: MediaPlayer? = null
    private var vibrator: Vibrator? = null
    private var audioManager: AudioManager? = null
    private var savedVolume: Int? = null
    private lateinit var batteryNotificationData: BatteryNotificationData
    private lateinit var inflatedView: View
    /**
     * Built and registered only for a full-battery alarm while on power, so it stays null
     * otherwise and onDestroy then skips unregistering.
     */
    private var powerUnpluggedReceiver: PowerUnpluggedReceiver? = null

    /**
     * The timer is created and started at the top of onCreate, before the intent extra is read.
     * JvmField exposes it to Java callers as a plain public field.
     */
    @JvmField var alarmThread: AppCountdownTimer? = null
    private val binding by lazy { ActivityBindingLazy(this, 0).invoke() as RingtoneBinding }

    private val settingPrefs by lazy { ActivityBindingLazy(this, 3).invoke() as android.content.SharedPreferences }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root);
        println("I am InitAlarm")
        alarmThread = AppCountdownTimer(this)
        alarmThread?.start()
        // The extra must be present and of this type, since a missing extra makes the cast throw.
        // By then only the layout and the timer have been set up.
        batteryNotificationData =
            intent.getSerializableExtra("batteryNotificationData") as BatteryNotificationData
        println("I am InitAlarm $batteryNotificationData")

        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create the Notification Channel (needed for Android 8.0 and above)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.prepare()
            notificationManager.createNotificationChannel(NotificationHelper.createDefaultChannel())
        }

        // Build the Notification
        val builder = NotificationCompat.Builder(applicationContext, "101").apply {
            // Title and icon both follow isFullBattery. For example, a low-battery alarm gets
            // "Battery Low" with the warning icon, and its text reads like "Selected Level: 20%
            // Attained Level: 19%".
            if (batteryNotificationData.isFullBattery)
                setContentTitle("Battery Full") else setContentTitle("Battery Low")
            setSmallIcon(
                if (batteryNotificationData.isFullBattery)
                    R.drawable.baseline_check_24
                else
                    R.drawable.outline_warning_amber_24
            )
            setContentText("Selected Level: ${batteryNotificationData.selectedLevel}%  Attained Level: ${batteryNotificationData.attainedLevel}%")
        }
        // Any exception here is only printed, and the rest of the block is skipped, but the
        // notification is still posted afterwards. For example, if the ringtone cannot be opened,
        // the vibration and the raised volume have already taken effect but nothing plays.
        try {
            // Sound and vibration come from the player and vibrator set up below, so the
            // notification itself is marked silent.
            builder.setSilent(true);
            if (settingPrefs.getBoolean(
                    "vibration", true
                )
            ) {
                vibrator = (getSystemService(VIBRATOR_SERVICE) as Vibrator).apply {
                    vibrate(5000)
                }
            }
            // The "volume" setting is a percentage (default 50) turned into a fraction. For
            // example, 50 with a stream maximum of 15 gives 0.5 × 15 = 7.5, which toInt truncates
            // to level 7.
            val totalVolume = (settingPrefs.getInt("volume", 50) / 100.0f)
            println("volume $totalVolume")
            audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // The current level is read before setStreamVolume changes it, so onDestroy can write
            // the user's own level back.
            savedVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)
            audioManager?.run {

                setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    (totalVolume * getStreamMaxVolume(AudioManager.STREAM_MUSIC)).toInt(),
                    0
                )
            }
            mediaPlayer = MediaPlayer.create(
                this@AlarmRingtoneActivity, Uri.parse(
                    settingPrefs.getString(
                        "ringtone",
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString()
                    )
                )
            ).apply {
                // The stream level above already carries the fraction, so the player plays at full.
                setVolume(1f, 1f)
                // Loops until onDestroy stops and releases the player.
                isLooping = true
                start()

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Show the Notification
        notificationManager.notify(1, builder.build())
        println("Notified")
        // The stub is inflated once here. The temperature, voltage and capacity fields below are
        // looked up in the view it returns, not in the binding.
        inflatedView = binding.measureStub.inflate()
        val batteryInfoHeading =
            batteryNotificationData.batteryInfo.level.toString() + "% charged"
        binding.chargedHeading.text = batteryInfoHeading
        // All three status views start hidden, and the level branch below makes exactly one of
        // them visible.
        binding.fullyChargedView.visibility = View.INVISIBLE
        binding.chargingView.visibility = View.INVISIBLE
        binding.unpluggedView.visibility = View.INVISIBLE
        val timeConverter = TimeFormats.converter
        // Any plug label other than "Unplugged" counts as charging, and the same label is shown as
        // the plug-state text.
        val isCharging = j0_2.plugStateLabel(batteryNotificationData.batteryInfo.plugged) != "Unplugged"
        binding.plugStateText.text = j0_2.plugStateLabel(batteryNotificationData.batteryInfo.plugged)

        // Only a full-battery alarm on power listens for the charger being pulled. The receiver is
        // built with this activity and the number 2.
        if (isCharging && batteryNotificationData.isFullBattery) {
            powerUnpluggedReceiver = PowerUnpluggedReceiver(2, this)

            val filter = IntentFilter(Intent.ACTION_POWER_DISCONNECTED)
            registerReceiver(powerUnpluggedReceiver, filter)
        }

        if (isCharging) {
            println("Here1")
            binding.chargingIndicator.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.baseline_circle_24_green))
            binding.batteryLoader.setAmplitudeRatio(0.06f)
        } else {
            println("Here")
            binding.chargingIndicator.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.baseline_circle_24))
            binding.batteryLoader.setAmplitudeRatio(0.0001f)
        }

        // Only an exact 100 takes this branch. At 100 on power the screen asks the user to unplug,
        // while at 100 off power it reports fully charged.
        if (batteryNotificationData.batteryInfo.level == 100) {

            if (isCharging) {
                binding.chargingView.visibility = View.VISIBLE
                binding.statusText.text = "Unplug the charger"
            } else {
                binding.fullyChargedView.visibility = View.VISIBLE
                binding.statusText.text = "Fully Charged"
            }
            binding.batteryPercentText.setTextColor(resources.getColor(R.color.darkBlue))

        } else {
            // The remaining time is used only when it is positive, and it is divided by 1000
            // before formatting, so 5400000 becomes 5400. A null or non-positive value shows
            // "__:__".
            val timeToFull = if (batteryNotificationData.batteryInfo.remainTimeToCharge != null && batteryNotificationData.batteryInfo.remainTimeToCharge!! > 0 && batteryNotificationData.batteryInfo.remainTimeToCharge!! >= 0) {
                timeConverter.formatDuration(batteryNotificationData.batteryInfo.remainTimeToCharge!! / 1000, 1f)
            } else "__:__"

            if (isCharging) {
                binding.chargingView.visibility = View.VISIBLE
                binding.statusText.text = "$timeToFull left until fully charged"
            } else {
                binding.unpluggedView.visibility = View.VISIBLE
                binding.statusText.text = "Charger not plugged"
            }
            binding.batteryPercentText.setTextColor(resources.getColor(R.color.white))
        }
        if (!batteryNotificationData.isFullBattery) {
            binding.alarmTitle.text = "Low Battery Alarm"
            binding.alarmTitle.setTextColor(binding.alarmTitle.resources.getColor(R.color.red))
        } else {
            binding.alarmTitle.text = "Full Battery Alarm"
            binding.alarmTitle.setTextColor(binding.alarmTitle.resources.getColor(R.color.green))
        }


        // The loader gets the uncharged share rather than the level itself, so a level of 80 sets
        // progress 20.
        binding.batteryLoader.setProgress(100 - batteryNotificationData.batteryInfo.level)
        binding.batteryPercentText.text = "${batteryNotificationData.batteryInfo.level}%"

        // The "temperature" setting (default true) is passed along with the reading, and it
        // selects how j0_2.temperatureLabel renders it.
        inflatedView.findViewById<TextView>(R.id.valueMeasureTemp)!!.text =
            j0_2.temperatureLabel(
                batteryNotificationData.batteryInfo.temperature,
                settingPrefs.getBoolean("temperature", true)
            )
        inflatedView.findViewById<TextView>(R.id.valueMeasureVolt)!!.text =
            DecimalFormat("##.#").format(batteryNotificationData.batteryInfo.voltage) + " V"

        // Design capacity is read through the hidden PowerProfile class, falling back to 2000 mAh
        val mPowerProfile_: Any? = try {
            Class.forName("com.android.internal.os.PowerProfile")
                .getConstructor(Context::class.java)
                .newInstance(this);
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // If the constructor above failed, the instance is null and invoking getAveragePower on it
        // throws. A non-Double result makes the cast throw as well. Either way the capacity falls
        // back to 2000.0.
        val batteryCapacity = try {
            Class.forName("com.android.internal.os.PowerProfile")
                .getMethod("getAveragePower", String::class.java)
                .invoke(mPowerProfile_, "battery.capacity") as Double
        } catch (e: Exception) {
            e.printStackTrace()
            2000.0
        }

        // toInt drops the fraction, so 3000.7 shows as "3000 mAh".
        inflatedView.findViewById<TextView>(R.id.valueMeasureCap)!!.text =
            "${batteryCapacity.toInt()} mAh"

        binding.snoozeText.text = "Snooze for ${batteryNotificationData.snoozeMinutes} mins"
        // Snooze and stop each run ActivityBindingLazy with their own number, and the returned
        // value is discarded.
        binding.snoozeButton.onSingleClick {
            ActivityBindingLazy(this, 1).invoke()
        }

        binding.stopButton.onSingleClick {
            ActivityBindingLazy(this, 2).invoke()
        }

        logScreenView("alarm_act_on_create")
    }

    override fun onDestroy() {
        // Puts back the music-stream volume saved before the alarm raised it. Both values are set
        // inside the try block in onCreate, so an early failure there leaves nothing to restore.
        savedVolume?.let { audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, it, 0) }
        mediaPlayer?.stop()
        mediaPlayer?.release()
        vibrator?.cancel()
        if(powerUnpluggedReceiver!=null) unregisterReceiver(powerUnpluggedReceiver)
        // These steps run on every destruction, whether it comes from stop, snooze or anything
        // else. So the "SnoozeInterval" local broadcast also goes out after stopAlarm.
        BatteryLevelServices.alarmScheduled = false
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("SnoozeInterval"))
        println("Snooze Broadcast sent")
        super.onDestroy()
    }

    /**
     * The caller's text sits between the fixed prefix and the minute count taken from the alarm
     * data. finish then ends the activity, and the onDestroy cleanup follows.
     */
    fun showSnoozedToast(alarmSnoozedTo: String) {
        Toast.makeText(
            this, "Alarm Snoozed for"
                    + alarmSnoozedTo + " " + batteryNotificationData.snoozeMinutes + " mins", Toast.LENGTH_SHORT,
        ).show()
        finish()
    }

    companion object {
        val initialCount = 0

        /**
         * The alarm type decides which BatteryLevelServices value is set to 10: lastLevel for a
         * full-battery alarm, lastPercent for a low-battery one. finish then triggers onDestroy,
         * which stops the sound and vibration and restores the volume.
         */
        @JvmStatic fun stopAlarm(activity: AlarmRingtoneActivity) {
            Toast.makeText(activity, "Alarm off", Toast.LENGTH_SHORT).show()
            if (activity.batteryNotificationData.isFullBattery) {
                BatteryLevelServices.lastLevel = 10
            } else {
                BatteryLevelServices.lastPercent = 10
            }

            activity.finish()

        }

    }

}
