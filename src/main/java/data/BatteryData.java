package data;

import java.io.Serializable;

/**
 * The app's one battery snapshot, built by utils.BatteryUtils.fromIntent from a BATTERY_CHANGED
 * broadcast and the BatteryManager. It is saved as JSON (Gson) under "BatteryData" and handed to
 * the monitor screen and the alarm screen as a Serializable.
 */
public class BatteryData implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Level in percent (EXTRA_LEVEL scaled by EXTRA_SCALE). */
    public int level;
    /** Plug state, BatteryManager.BATTERY_PLUGGED_* (0 = unplugged). */
    public int plugged;
    /** BatteryManager.BATTERY_HEALTH_*. */
    public int health;
    /** Temperature in tenths of a degree Celsius. */
    public int temperature;
    /** Voltage in volts. */
    public float voltage;
    /** Battery technology, for example "Li-ion"; may be null. */
    public String technology;
    /** Milliseconds until fully charged, null or negative when unknown. */
    public Long remainTimeToCharge;
    /** Instantaneous current in mA (BATTERY_PROPERTY_CURRENT_NOW / 1000). */
    public int currentNow;
    /** Charge counter in µAh (BATTERY_PROPERTY_CHARGE_COUNTER). */
    public int chargeCounter;
    /** Charge cycle count (EXTRA_CYCLE_COUNT), 0 when not reported. */
    public int design;

    public BatteryData() {
    }

    @Override
    public String toString() {
        return "BatteryData(level=" + level + ", plugged=" + plugged + ", health=" + health
                + ", temperature=" + temperature + ", voltage=" + voltage + ", technology=" + technology
                + ", remainTimeToCharge=" + remainTimeToCharge + ", currentNow=" + currentNow
                + ", chargeCounter=" + chargeCounter + ", design=" + design + ")";
    }
}
