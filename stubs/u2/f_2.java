// Stand-in for Play services' Preconditions under its obfuscated name (u2.f_2): p is checkNotNull.
package u2;

public final class f_2 {
    private f_2() {
    }

    public static Object p(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
