package lib;

import static org.junit.Assert.*;

import app.color.Half;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Half-precision conversion both ways: normal, rounding, subnormal, signed zero, overflow, infinity, NaN. */
@RunWith(RobolectricTestRunner.class)
public class LibHalfTest {
    @Test
    public void floatToHalf() {
        assertEquals(0x3c00, Half.floatToHalf(1f));
        // exactly half an ulp above 1 rounds up
        assertEquals(0x3c01, Half.floatToHalf(1f + 0x1p-11f));
        assertEquals(0x0001, Half.floatToHalf(0x1p-24f));
        assertEquals((short) 0x8000, Half.floatToHalf(-0f));
        assertEquals((short) 0xfc00, Half.floatToHalf(Float.NEGATIVE_INFINITY));
        // past the largest half (65504) a finite float becomes infinity of its sign
        assertEquals(0x7c00, Half.floatToHalf(100000f));
        assertEquals((short) 0xfc00, Half.floatToHalf(-100000f));
        assertEquals(0x7e00, Half.floatToHalf(Float.NaN));
    }

    @Test
    public void halfToFloat() {
        assertEquals(1f, Half.halfToFloat((short) 0x3c00), 0f);
        assertEquals(0x1p-24f, Half.halfToFloat((short) 0x0001), 0f);
        assertEquals(Float.floatToIntBits(-0f), Float.floatToIntBits(Half.halfToFloat((short) 0x8000)));
        assertEquals(Float.POSITIVE_INFINITY, Half.halfToFloat((short) 0x7c00), 0f);
        assertTrue(Float.isNaN(Half.halfToFloat((short) 0x7e00)));
    }
}
