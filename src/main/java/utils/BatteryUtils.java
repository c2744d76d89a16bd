/*
 * Turns a battery-changed intent, plus an optional BatteryManager, into a BatteryData, and formats
 * hour estimates through BatteryFormats.
 */
package utils;

import android.content.Intent;
import android.os.BatteryManager;

import data.BatteryData;
import formats.BatteryFormats;

/**
 * Reads the battery: builds the app's BatteryData from a BATTERY_CHANGED intent and the
 * BatteryManager, and formats estimates in hours.
 */
public final class BatteryUtils {
    /** BatteryManager.EXTRA_CYCLE_COUNT (API 34). */
    private static final String EXTRA_CYCLE_COUNT = "android.os.extra.CYCLE_COUNT";

    private BatteryUtils() {
    }

    public static BatteryData fromIntent(Intent intent, BatteryManager batteryManager) {
        BatteryData data = new BatteryData();
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Scales the level to a percentage with integer division. Level 45 of scale 50 gives 90, a
        // missing scale counts as 100, and a scale of zero or below leaves the level as it is.
        data.level = scale > 0 ? level * 100 / scale : level;
        data.plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        data.health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
        data.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        // Dividing by 1000f keeps the fraction, so 3850 becomes 3.85.
        data.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000f;
        data.technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        data.design = intent.getIntExtra(EXTRA_CYCLE_COUNT, 0);
        // Without a BatteryManager, the three fields below keep BatteryData's defaults.
        if (batteryManager != null) {
            data.remainTimeToCharge = batteryManager.computeChargeTimeRemaining();
            // Integer division drops the remainder, so 1500 becomes 1 and -999 becomes 0.
            data.currentNow = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW) / 1000;
            data.chargeCounter = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
        }
        return data;
    }

    /** Hours (for example 4.98) as hours and minutes, like the other time labels. */
    public static CharSequence formatHours(double hours) {
        // Rounds the hours to whole seconds first. For example, 4.98 hours is 17928 seconds, or
        // 298 minutes, shown as 4h 58m with the unit letters at 0.65 size.
        return BatteryFormats.formatter.formatDuration(Math.round(hours * 3600.0), 0.65f);
    }
}
