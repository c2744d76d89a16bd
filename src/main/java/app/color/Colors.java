/*
 * Holds shared packed color constants and, when the class first loads, validates the standard RGB
 * space from ColorSpaceRegistry for an all-zero color. Static initializers run in source order, so
 * black, red and defaultSpace are set before the validation block runs. If a check there throws,
 * class initialization fails and every later use of Colors fails with it.
 */
package app.color;

import app.eventloop.ColorUtils;

import colorspace.ColorSpaceRegistry;
import colorspace.RgbSpace;
import kotlin.jvm.internal.Intrinsics;

public abstract class Colors {
    public static final long black = ColorUtils.toColor(4278190080L);

    static {
        ColorUtils.toColor(4282664004L);
        ColorUtils.toColor(4287137928L);
        ColorUtils.toColor(4291611852L);
        ColorUtils.toColor(4294967295L);
    }

    public static final long red = ColorUtils.toColor(4294901760L);

    static {
        ColorUtils.toColor(4278255360L);
        ColorUtils.toColor(4278190335L);
        ColorUtils.toColor(4294967040L);
        ColorUtils.toColor(4278255615L);
        ColorUtils.toColor(4294902015L);
    }

    public static final lambdas.IndexedLambda defaultSpace = new lambdas.IndexedLambda(7, 0);

    // Validates the default color space for an all-zero color
    static {
        float[] primaries = ColorSpaceRegistry.primaries;
        RgbSpace colorSpace = ColorSpaceRegistry.standardRgb;
        // Rejects a null space before any of its fields are read.
        Intrinsics.checkNotNullParameter(colorSpace, "colorSpace");
        // The zero components pass only when 0 lies between the space's minValue and maxValue.
        if (!(0.0F <= colorSpace.maxValue && colorSpace.minValue <= 0.0F)) {
            throw new IllegalArgumentException("red = 0.0, green = 0.0, blue = 0.0, alpha = 0.0 outside the range for " + colorSpace);
        }
        // The component-count and id checks run only for spaces not flagged isSrgb.
        if (!colorSpace.isSrgb) {
            // The high 32 bits of model are compared with 3, the component count the message
            // demands.
            if ((int) (colorSpace.model >> 32) != 3) {
                throw new IllegalArgumentException("Color only works with ColorSpaces with 3 components");
            }
            // An id of -1 marks a space the registry does not know, and it is rejected.
            if (colorSpace.id == -1) {
                throw new IllegalArgumentException("Unknown color space, please use a color space in ColorSpaces");
            }
            Half.floatToHalf(0.0F);
            Half.floatToHalf(0.0F);
            Half.floatToHalf(0.0F);
            Math.max(0.0F, Math.min(0.0F, 1.0F));
        }
    }
}
