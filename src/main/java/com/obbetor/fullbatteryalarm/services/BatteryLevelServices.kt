/*
 * Runs a long-lived service that, once created, listens for battery-level changes, power-connected
 * events and an in-process "SnoozeInterval" broadcast through three BatteryEventReceiver
 * instances, and removes them again in onDestroy. When notifications are allowed it creates its
 * channel on Android 8 and later and promotes itself to the foreground with an ongoing
 * notification that opens HomeActivity. scheduleAlarm sets a one-shot wake-up alarm that launches
 * AlarmRingtoneActivity with the current battery data, either after one second or after the
 * configured snooze interval. The companion flags and values are process-wide and are reset by
 * e0_2.cancelPendingAlarm.
 */
package com.obbetor.fullbatteryalarm.services

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import batteryfullalarm.chargealarm.lowbatteryalarm.R
import com.obbetor.fullbatteryalarm.ui.activity.AlarmRingtoneActivity
import com.obbetor.fullbatteryalarm.ui.activity.HomeActivity
import data.BatteryData
import app.ui.callbacks.BatteryNotificationData
import app.battery.receiver.BatteryEventReceiver
import app.battery.receiver.NotificationHelper
import app.battery.receiver.ServiceProvider

class BatteryLevelServices : Service() {
    /**
     * Passed to startForeground; the same id is needed to update or replace the ongoing
     * notification later.
     */
    private val foregroundId: Int = 123
    var batteryReceiver: BatteryEventReceiver? = null
    var snoozeReceiver: BatteryEventReceiver? = null
    var counter:Int = 0
    var chargeReceiver: BatteryEventReceiver? = null
    lateinit var batteryData: BatteryData
    /**
     * Both lookups run on first access only, and the result must be a SharedPreferences or the
     * cast throws ClassCastException.
     */
    val prefs by lazy { ServiceProvider(this, 2)() as SharedPreferences }
    val settingPrefs by lazy { ServiceProvider(this, 3)() as SharedPreferences }
    val snoozeIntervals = intArrayOf(1, 2, 3, 5, 10)
    val lazyPrefs = lazy(ServiceProvider(this, 1))
    /**
     * Resolved lazily and cast to AlarmManager only when scheduleAlarm first reads value.
     */
    private val alarmManager = lazy(ServiceProvider(this, 0))
    var largeIcon: Bitmap? = null
    private var notificationManager: NotificationManager? = null
    lateinit var batteryNotificationData: BatteryNotificationData


    override fun onCreate() {
        super.onCreate()
        // The integer passed to each receiver is the only thing that tells the three instances
        // apart.
        batteryReceiver = BatteryEventReceiver(this, 0)
        var ifilter= IntentFilter()
        ifilter.addAction("android.intent.action.BATTERY_CHANGED")
        // BATTERY_CHANGED is a sticky broadcast, so the receiver is handed the current battery
        // state as soon as it is registered.
        registerReceiver(batteryReceiver,ifilter)


        chargeReceiver = BatteryEventReceiver(this, 1)
        var ifilter2= IntentFilter()
        ifilter2.addAction("android.intent.action.ACTION_POWER_CONNECTED")
        registerReceiver(chargeReceiver,ifilter2)

        snoozeReceiver = BatteryEventReceiver(this, 2)
        var ifilter3= IntentFilter()
        ifilter3.addAction("SnoozeInterval")
        // Registered with LocalBroadcastManager, so only "SnoozeInterval" intents sent inside this
        // process reach it, and it has to be unregistered through the same manager.
        LocalBroadcastManager.getInstance(this).registerReceiver(snoozeReceiver!!,
            ifilter3)

        // When notifications are disabled, no notification is built and startForeground is not
        // called, so the service keeps running without foreground status.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            val mainActivityIntent = Intent(this, HomeActivity::class.java)
            val pi: PendingIntent = PendingIntent.getActivity(
                this, 0,
                mainActivityIntent, PendingIntent.FLAG_IMMUTABLE
            )

            largeIcon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)

            // Looked up once and reused, since onCreate runs only once per service instance.
            if (notificationManager == null) {
                val context: Context = this
                notificationManager =
                    context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            }
            // Notification channels and groups exist only from API 26 onward, and the channel has
            // to be registered before a notification on it is posted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = notificationManager
                if (manager != null) {
                    NotificationHelper.prepareChannelGroup()
                    manager.createNotificationChannelGroup(
                        NotificationHelper.createChatsGroup()
                    )
                }
                NotificationHelper.prepareChannel()
                val notificationChannel: NotificationChannel =
                    NotificationHelper.createServiceChannel()

                NotificationHelper.disableLights(notificationChannel)

                NotificationHelper.configureLockscreen(notificationChannel)

                notificationManager?.createNotificationChannel(notificationChannel)
            }

            val name = resources.getString(R.string.app_name)
            val notBuilder = NotificationCompat.Builder(
                this,
                "service_channel"
            )
                .setContentTitle(StringBuilder(name).append(" service is running").toString())
            // The ticker text repeats the title, built the same way.
            val message = StringBuilder(name).append(" service is running").toString()
            notBuilder.setTicker(message)
            notBuilder.setContentText("Touch to open")
            notBuilder
                .setSmallIcon(R.drawable.battery)
            notBuilder.setPriority(NotificationCompat.PRIORITY_LOW)
            // A when value of 0 together with setOnlyAlertOnce keeps repeated updates of this
            // ongoing notification from alerting again.
            notBuilder
                .setWhen(0)
            notBuilder.setOnlyAlertOnce(true)
            notBuilder.setContentIntent(pi)
            notBuilder.setOngoing(true)
            // Scaled to 128x128 with filtering turned off; the step is skipped if decodeResource
            // returned null.
            if (largeIcon != null) notBuilder.setLargeIcon(
                Bitmap.createScaledBitmap(
                    largeIcon!!,
                    128,
                    128,
                    false
                )
            )
            // The two-argument getColor needs API 23 or later.
            notBuilder.setColor(
                resources.getColor(
                    R.color.purple_200,
                    resources.newTheme()
                )
            )
            val notBuild = notBuilder.build()
            this.startForeground(foregroundId, notBuild)
        }


    }

     /**
      * Request code 10 and the target match e0_2.cancelPendingAlarm, which cancels this alarm. FLAG_UPDATE_CURRENT
      * replaces the extras of an already pending intent, so only the latest battery data reaches
      * the activity.
      */
     fun scheduleAlarm(batteryNotificationData:BatteryNotificationData?,instant:Boolean) {
        // alarmFired becomes true before the alarm is even set, so it records that scheduling
        // began, not that the activity has opened.
        alarmFired = true
         // "snoozeTime" is only printed here; the delay comes from "snoozeInterval".
         println("Alarm sent "+ settingPrefs.getInt("snoozeTime", 2))
         val intent = Intent(this, AlarmRingtoneActivity::class.java)
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
         intent.putExtra("batteryNotificationData" ,batteryNotificationData)
         val pendingIntent = PendingIntent.getActivity(
             this,
             10,
             intent,
             PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
         )
         val timer: Long = if (instant) {
             1000L
         } else {
             // The stored minutes are widened to Long before multiplying, so the default of 10
             // gives 10 * 60 * 1000 = 600000 ms without Int overflow.
             settingPrefs.getInt("snoozeInterval", 10).toLong() * 60 * 1000
         }

         println("timers "+timer)

         var time = System.currentTimeMillis() + timer

         (alarmManager.value as AlarmManager).set(AlarmManager.RTC_WAKEUP, time, pendingIntent)
         val manager = alarmManager.value as AlarmManager
        alarmScheduled = true

    }




     /**
      * Process-wide state shared with e0_2.cancelPendingAlarm, which resets all four values.
      */
     companion object{
         @JvmField var lastPercent = 0
         @JvmField var lastLevel = 0
         @JvmField var alarmScheduled = false
         @JvmField var  alarmFired = false
    }

    override fun onBind(intent: Intent): IBinder? {
        // Binding is not supported; the service is only started.
        return null;
    }


    override fun onDestroy() {
        // Undoes the three registrations from onCreate, each through the manager that made it.
        unregisterReceiver(batteryReceiver);
        unregisterReceiver(chargeReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(snoozeReceiver!!)

        super.onDestroy();
    }



    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed, and in that
        // case onStartCommand can get a null intent.
        return START_STICKY
    }
}
