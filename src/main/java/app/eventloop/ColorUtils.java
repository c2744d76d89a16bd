package app.eventloop;

/**
 * Packs colours the way Compose's Color(Long) does: the 32-bit ARGB value goes into the upper
 * 32 bits of the packed long, the lower bits (colour space id 0 = sRGB) stay zero.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static long toColor(long argb) {
        return (argb & 0xffffffffL) << 32;
    }
}
