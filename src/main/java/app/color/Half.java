/*
 * Converts between 32-bit floats and 16-bit half-precision bit patterns held in a short.
 * floatToHalf rebiases the exponent from 127 to 15 and keeps the top ten mantissa bits, rounding
 * half up. It maps overflow to infinity and tiny values to subnormals or zero. halfToFloat
 * reverses the layout exactly, since every half value fits in a float.
 */
package app.color;

public abstract class Half implements Comparable {
    public static final companions.HalfCompanion nullCheck = new companions.HalfCompanion(null);

    /**
     * Set in the static block below and read by halfToFloat for subnormal inputs.
     */
    public static final float half;

    static {
        floatToHalf(1.0F);
        floatToHalf(-1.0F);
        half = Float.intBitsToFloat(1056964608);
    }

    public static short floatToHalf(float f) {
        nullCheck.getClass();

        // Splits the float into a 1-bit sign, an 8-bit biased exponent and a 23-bit mantissa.
        int bits = Float.floatToRawIntBits(f);
        int sign = bits >>> 31;
        int exponent = bits >>> 23 & 0xff;
        int mantissa = bits & 0x7fffff;
        int outExponent = 31;
        int outMantissa = 0;
        // Exponent 255 is infinity or NaN; any NaN becomes the half NaN with only mantissa bit 512
        // set, keeping its sign.
        if (exponent == 255) {
            if (mantissa != 0) {
                outMantissa = 512;
            }
            return (short) (sign << 15 | outExponent << 10 | outMantissa);
        }
        // Rebiases from 127 to 15; for 1.0f, exponent 127 gives 15, so the result is 15 << 10 =
        // 0x3C00.
        outExponent = exponent - 127 + 15;
        if (outExponent >= 31) {
            // Too large for a half: infinity of the same sign
            outExponent = 31;
        } else if (outExponent <= 0) {
            // Subnormal result, or zero when too small
            if (outExponent >= -10) {
                // Restores the implicit leading bit and shifts right by 1 - outExponent to line
                // the value up with the fixed subnormal scale; at outExponent -10 the shift is 11.
                int shifted = (mantissa | 0x800000) >> 1 - outExponent;
                // Bit 0x1000 is the highest bit dropped by the final shift of 13, so adding 8192
                // rounds that half up before shifting.
                outMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
            }
            outExponent = 0;
        } else {
            outMantissa = mantissa >> 13;
            // Rounds half up when the highest dropped bit is set; adding 1 to the combined
            // exponent and mantissa lets a mantissa carry move into the exponent, up to infinity.
            if ((mantissa & 0x1000) != 0) {
                return (short) ((outExponent << 10 | outMantissa) + 1 | sign << 15);
            }
        }
        return (short) (sign << 15 | outExponent << 10 | outMantissa);
    }

    public static final float halfToFloat(short s) {
        int bits = s & 0xffff;
        // The half sign sits at bit 15, and the later shift left by 16 puts it at bit 31 of the
        // float.
        int sign = 0x8000 & bits;
        int exponent = bits >>> 10 & 0x1f;
        int mantissa = bits & 0x3ff;
        int outExponent;
        int outMantissa;
        if (exponent == 0) {
            // A half subnormal is mantissa times 2^-24, which is also the spacing of floats just
            // above 0.5, so the addition and subtraction below are exact.
            if (mantissa != 0) {
                // Subnormal input: build it on top of 0.5 and subtract 0.5
                float f = Float.intBitsToFloat(mantissa + 1056964608) - half;
                return sign != 0 ? -f : f;
            }
            outExponent = 0;
            outMantissa = 0;
        } else {
            outMantissa = mantissa << 13;
            // Exponent 31 is infinity or NaN; NaN payload bits are kept and the float quiet bit
            // 0x400000 is added.
            if (exponent == 31) {
                outExponent = 255;
                if (outMantissa != 0) {
                    outMantissa |= 0x400000;
                }
            } else {
                // Rebiases from 15 to 127, the inverse of floatToHalf, so 0x3C00 with exponent 15
                // becomes 1.0f.
                outExponent = exponent - 15 + 127;
            }
        }
        return Float.intBitsToFloat(outExponent << 23 | sign << 16 | outMantissa);
    }
}
