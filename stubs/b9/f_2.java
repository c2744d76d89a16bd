// Stands in for kotlin.jvm.internal.Intrinsics under its obfuscated name b9.f_2 (members renamed):
// d and p are areEqual, k is checkNotNullParameter.
package b9;

public final class f_2 {
    private f_2() {
    }

    /** Intrinsics.areEqual: null-safe equals. */
    public static boolean d(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    /** Intrinsics.areEqual, as called by tasks.CacheKey. */
    public static boolean p(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    /** Intrinsics.checkNotNullParameter: throws NullPointerException naming the parameter. */
    public static void k(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
