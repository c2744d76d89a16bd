package com.obbetor.fullbatteryalarm.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.battery.receiver.PowerPluggedReceiver;
import charging.ChargingHistory;
import com.obbetor.fullbatteryalarm.room_database.charging_history.ChargingHistoryDatabase;
import com.obbetor.fullbatteryalarm.services.BatteryLevelServices;
import com.obbetor.fullbatteryalarm.services.PowerPluggedService;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** A charging session counted by PowerPluggedService and saved through Room; its rules. */
@RunWith(RobolectricTestRunner.class)
public class ChargingSessionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<BatteryLevelServices> alarmService;

    @Before
    @After // Robolectric gives each test a fresh app: the cached database must go too
    public void closeDatabase() {
        ChargingHistoryDatabase.Companion.reset();
    }

    @After // its "SnoozeInterval" receiver sits in the process-wide LocalBroadcastManager
    public void stopAlarmService() {
        if (alarmService != null) alarmService.destroy();
    }

    /** The saved rows once there are at least n, read through the DAO's LiveData. */
    static List<ChargingHistory> rows(Context context, int n) throws InterruptedException {
        LiveData<List<ChargingHistory>> all =
                ChargingHistoryDatabase.Companion.getInstance(context).chargingHistoryDao().getAll();
        Object[] seen = new Object[1];
        Observer<List<ChargingHistory>> observer = rows -> seen[0] = rows;
        all.observeForever(observer);
        for (int i = 0; i < 400 && (seen[0] == null || ((List<?>) seen[0]).size() < n); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        all.removeObserver(observer);
        @SuppressWarnings("unchecked")
        List<ChargingHistory> rows = (List<ChargingHistory>) seen[0];
        return rows;
    }

    private PowerPluggedService startSession(int savedLevel) {
        // the snapshot BatteryLevelServices keeps in the "BatteryData" preferences
        app.getSharedPreferences("BatteryData", Context.MODE_PRIVATE).edit()
                .putString("BatteryData", "{\"level\":" + savedLevel + ",\"plugged\":1}").commit();
        return Robolectric.buildService(PowerPluggedService.class).create().startCommand(0, 1).get();
    }

    private void battery(int level, int plugged) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sessionFromPlugInToUnplugIsSavedAsOneRow() throws Exception {
        battery(50, BatteryManager.BATTERY_PLUGGED_AC);
        // the alarm service saves the snapshot and starts the session on POWER_CONNECTED
        alarmService = Robolectric.buildService(BatteryLevelServices.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PowerPluggedService.class.getName(), started.getComponent().getClassName());
        PowerPluggedService service =
                Robolectric.buildService(PowerPluggedService.class, started).create().startCommand(0, 1).get();
        battery(60, BatteryManager.BATTERY_PLUGGED_AC);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();

        List<ChargingHistory> rows = rows(app, 1);
        assertEquals(1, rows.size());
        ChargingHistory row = rows.get(0);
        // ticks at 0 s, 1 s, ... 4 s: all at or below the full threshold (80)
        assertEquals(5, row.chargeDuration);
        assertEquals(5, row.fullChargeDuration);
        assertEquals(0, row.overchargeDuration);
        assertEquals(50, row.chargeStart);
        assertEquals(60, row.chargeEnd);
        assertEquals("AC Charger", row.chargerType);
        assertEquals("Healthy", row.chargeQuality); // no second past the full threshold
        // the timer is stopped: no more seconds are counted
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(5, service.lastLevel);
        // stopped, so Android destroys it and the next plug-in starts a new session from the snapshot
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aSecondStartCommandKeepsTheRunningSession() throws Exception {
        PowerPluggedService service = startSession(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // ticks at 0 s, 1 s
        service.onStartCommand(null, 0, 2); // POWER_CONNECTED again while the session runs
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // tick at 2 s
        assertEquals(3, service.lastLevel);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3, service.lastLevel); // no timer is left counting
        // the unplug's save opens the database on a background thread: the teardown waits for it
        rows(app, 1);
    }

    /** Quality of a session ending at level after these seconds below / past the full threshold. */
    private String quality(int level, int belowFull, int pastFull, int low, int full) {
        app.getSharedPreferences("BatteryData", Context.MODE_PRIVATE).edit()
                .putInt("lowBatteryPercent", low).putInt("fullBatteryPercent", full).commit();
        PowerPluggedService service = startSession(level);
        service.lastTemperature = belowFull;
        service.lastPlugged = pastFull;
        service.lastLevel = belowFull + pastFull;
        new PowerPluggedReceiver(service, 1).onReceive(app, new Intent(Intent.ACTION_POWER_DISCONNECTED));
        return service.chargingHistory.chargeQuality;
    }

    @Test
    public void qualityComesFromTheCountersAndThresholds() throws Exception {
        assertEquals("Overcharged", quality(50, 0, 1, 20, 80)); // any second past full
        assertEquals("Healthy", quality(80, 10, 0, 20, 80)); // none: ends within (low, full]
        assertEquals("Normal", quality(20, 10, 0, 20, 80)); // ends at the low threshold
        assertEquals("Normal", quality(85, 10, 0, 20, 80)); // ends above full
        assertEquals("Healthy", quality(85, 10, 0, 20, 90)); // thresholds come from the settings
        assertEquals(5, rows(app, 5).size());
    }

    @Test
    public void eachSecondCountsAsBelowOrPastTheFullThreshold() {
        PowerPluggedService service = startSession(80); // tick at 0 s: at the threshold
        battery(81, BatteryManager.BATTERY_PLUGGED_USB);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500)); // ticks at 1 s, 2 s
        assertEquals(3, service.lastLevel);
        assertEquals(1, service.lastTemperature);
        assertEquals(2, service.lastPlugged);
        service.batteryMonitor.cancel();
    }
}
