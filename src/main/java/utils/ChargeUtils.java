package utils;

import androidx.lifecycle.ChargeFormatter;

/** Holder of the charge-text formatter the monitor's callbacks use. */
public final class ChargeUtils {
    public static final ChargeFormatter companion = new ChargeFormatter();

    private ChargeUtils() {
    }
}
