package androidx.lifecycle;

import android.text.SpannableStringBuilder;

/**
 * The battery monitor's charge text: an estimate in hours (for example 4.98) as hours and
 * minutes, like the other time labels.
 */
public final class ChargeFormatter {
    public static SpannableStringBuilder format(double hours) {
        return new SpannableStringBuilder(utils.BatteryUtils.formatHours(hours));
    }
}
