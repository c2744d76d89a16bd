package colorspace;

/**
 * The known colour spaces: standard sRGB (id 0) with its primaries.
 */
public final class ColorSpaceRegistry {
    /** sRGB primaries as xy pairs: red, green, blue. */
    public static final float[] primaries = {0.64f, 0.33f, 0.3f, 0.6f, 0.15f, 0.06f};

    public static final RgbSpace standardRgb = new RgbSpace("sRGB IEC61966-2.1", primaries, 0, 0.0f, 1.0f, true);

    private ColorSpaceRegistry() {
    }
}
