/*
 * Runs one battery-monitoring session per service instance. The first start command loads the
 * saved BatteryData JSON from preferences, registers receivers for power-disconnected and
 * battery-changed broadcasts, seeds a new ChargingHistory from the saved level, zeroes the last
 * readings and starts an AppCountdownTimer. A non-null batteryMonitor marks the session as
 * running, so later start commands return at once. The receivers and the timer are given this
 * service, and its state fields are public so they can be read and written from there. onDestroy
 * unregisters both receivers.
 */
package com.obbetor.fullbatteryalarm.services;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;

import app.ui.TaskRunner;

import charging.ChargingHistory;

import json.JsonConverter;

import data.BatteryData;

import app.battery.receiver.AppCountdownTimer;
import app.battery.receiver.PowerPluggedReceiver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class PowerPluggedService extends Service {

    /**
     * Together with lastPlugged and lastLevel below, this holds the last reading, and every new
     * session resets all three to 0.
     */
    public int lastTemperature;
    public PowerPluggedReceiver batteryReceiver;
    public PowerPluggedReceiver powerDisconnectedReceiver;
    public int lastPlugged;
    public int lastLevel;
    public BatteryData batteryData;
    public ChargingHistory chargingHistory;
    /**
     * This is assigned only at the end of a start, and onStartCommand checks it first to keep one
     * session per instance.
     */
    public AppCountdownTimer batteryMonitor;
    /**
     * It is resolved on the first getPrefs call from a TaskRunner given 6 and this service, then
     * reused.
     */
    public final Lazy prefsLazy = LazyKt.lazy(new TaskRunner(6, this));

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String str;
        // A further start command while a session runs keeps that session, its receivers and its
        // timer.
        if (this.batteryMonitor != null) {
            return super.onStartCommand(intent, flags, startId);
        }
        if (this.batteryData == null) {
            try {
                // A missing key yields the default string. Any parse failure, a null result
                // failing the check below, or a wrong type in the cast is caught and printed,
                // leaving batteryData null.
                String string = getPrefs().getString("BatteryData", "");
                StringBuilder append = new StringBuilder("json ").append(string);
                System.out.println(append.toString());
                Object parsed = new JsonConverter().fromJson(string);
                Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(json, BatteryData::class.java)");
                this.batteryData = (BatteryData) parsed;
                StringBuilder append2 = new StringBuilder("viewStubBatteryData ");
                BatteryData loadedData = this.batteryData;
                if (loadedData != null) {
                    str = append2.append(loadedData).toString();
                    System.out.println(str);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("batteryData");
                    throw null;
                }
            } catch (Exception e) {
                str = "Exception " + e;
                System.out.println(str);
            }
        }
        // The int separates the two receiver instances: 1 for the disconnect filter, 0 for battery
        // changes.
        this.powerDisconnectedReceiver = new PowerPluggedReceiver(this, 1);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        registerReceiver(this.powerDisconnectedReceiver, intentFilter);
        this.batteryReceiver = new PowerPluggedReceiver(this, 0);
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("android.intent.action.BATTERY_CHANGED");
        // BATTERY_CHANGED is a sticky broadcast, so registering also delivers the current battery
        // state right away.
        registerReceiver(this.batteryReceiver, intentFilter2);
        BatteryData currentData = this.batteryData;
        // If no BatteryData was held or loaded, this throws, after both receivers are already
        // registered.
        if (currentData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("batteryData");
            throw null;
        }
        int level = currentData.level;
        // The saved level fills the last two arguments, so a saved level of 80 starts the record
        // with 80 and 80.
        this.chargingHistory = new ChargingHistory(null, "Normal", 0, 0, 0, "Unknown", level, level);
        this.lastLevel = 0;
        this.lastPlugged = 0;
        this.lastTemperature = 0;
        this.batteryMonitor = new AppCountdownTimer(this);
        this.batteryMonitor.start();
        return super.onStartCommand(intent, flags, startId);
    }

    public final SharedPreferences getPrefs() {
        Object prefs = this.prefsLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(prefs, "<get-prefs>(...)");
        return (SharedPreferences) prefs;
    }

    @Override // android.app.Service
    public final IBinder onBind(  Intent intent) {
        // Binding is not offered; the service is only started.
        return null;
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
    }

    @Override // android.app.Service
    public final void onDestroy() {
        // If the first unregister throws, the second is skipped; the error is printed and
        // destruction continues.
        try {
            unregisterReceiver(this.batteryReceiver);
            unregisterReceiver(this.powerDisconnectedReceiver);
        } catch (Exception e) {
            StringBuilder append = new StringBuilder("Exception: ").append(e);
            System.out.println(append.toString());
        }
        super.onDestroy();
    }
}
