package formats;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

/**
 * Formats a duration in seconds as hours and minutes ("1h 30m"), the unit letters drawn at a
 * smaller relative size.
 */
public final class BatteryFormats {
    public static final BatteryFormats formatter = new BatteryFormats();

    public final CharSequence formatDuration(long seconds, float unitSize) {
        long minutesTotal = Math.max(seconds, 0L) / 60;
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(String.valueOf(minutesTotal / 60));
        appendUnit(sb, "h", unitSize);
        sb.append(' ');
        sb.append(String.valueOf(minutesTotal % 60));
        appendUnit(sb, "m", unitSize);
        return sb;
    }

    private static void appendUnit(SpannableStringBuilder sb, String unit, float unitSize) {
        int start = sb.length();
        sb.append(unit);
        sb.setSpan(new RelativeSizeSpan(unitSize), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
