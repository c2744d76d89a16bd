package androidx.lifecycle;

import java.util.Locale;

/**
 * Battery labels shared by the screens: plug state, health and temperature.
 * tasks.FeatureCallTask also holds an instance as its lifecycle object.
 */
public class j0_2 {

    /** Plug state (BatteryManager.BATTERY_PLUGGED_*) in words; 0 is "Unplugged". */
    public static String plugStateLabel(int plugged) {
        switch (plugged) {
            case 0:
                return "Unplugged";
            case 1:
                return "AC Charger";
            case 2:
                return "USB";
            case 4:
                return "Wireless";
            case 8:
                return "Dock";
            default:
                return "Unknown";
        }
    }

    /** Health (BatteryManager.BATTERY_HEALTH_*) in words. */
    public static String healthLabel(int health) {
        switch (health) {
            case 2:
                return "Good";
            case 3:
                return "Overheat";
            case 4:
                return "Dead";
            case 5:
                return "Over Voltage";
            case 6:
                return "Failure";
            case 7:
                return "Cold";
            default:
                return "Unknown";
        }
    }

    /**
     * Temperature from tenths of a degree Celsius, in Fahrenheit when fahrenheit is true (the
     * "temperature" setting: true means Fahrenheit), else in Celsius: 305 gives "86.9 °F" or
     * "30.5 °C".
     */
    public static String temperatureLabel(int tenths, boolean fahrenheit) {
        double c = tenths / 10.0;
        if (!fahrenheit) {
            return String.format(Locale.US, "%.1f °C", c);
        }
        return String.format(Locale.US, "%.1f °F", c * 9.0 / 5.0 + 32.0);
    }
}
