// Stand-in for an obfuscated androidx.core internal (w0.a_2, graphics.ColorUtils): a is its
// per-thread scratch array for colour conversions.
package w0;

public final class a_2 {
    public static final ThreadLocal<double[]> a = new ThreadLocal<>();

    private a_2() {
    }
}
