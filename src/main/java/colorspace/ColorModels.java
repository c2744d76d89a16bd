package colorspace;

/**
 * Colour models. A colour space's model packs its component count in the upper 32 bits and the
 * model's id here in the lower 32 bits.
 */
public final class ColorModels {
    /** Id of the RGB model (3 components). */
    public static final int rgb = 0;

    /** Packed RGB model: 3 components, id rgb. */
    public static final long RGB_PACKED = (3L << 32) | rgb;

    private ColorModels() {
    }
}
