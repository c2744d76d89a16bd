package colorspace;

/**
 * An RGB colour space: its name, primaries (xy of red, green, blue), packed model
 * (see ColorModels), id (-1 when unknown) and the range of its components.
 */
public final class RgbSpace {
    public final String name;
    public final float[] primaries;
    public final long model;
    public final int id;
    public final float minValue;
    public final float maxValue;
    public final boolean isSrgb;

    public RgbSpace(String name, float[] primaries, int id, float minValue, float maxValue, boolean isSrgb) {
        this.name = name;
        this.primaries = primaries;
        this.model = ColorModels.RGB_PACKED;
        this.id = id;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.isSrgb = isSrgb;
    }

    @Override
    public String toString() {
        return name + " (id=" + id + ", model=Rgb)";
    }
}
