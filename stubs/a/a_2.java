// Stand-in for R8's synthesized utility method throwClassCastExceptionIfNotNull under its
// obfuscated name (a.a_2.s): R8 puts it in place of a cast to a class that the app never
// instantiates, so null passes and any other value fails the cast with ClassCastException.
package a;

public final class a_2 {
    private a_2() {
    }

    public static void s(Object value) {
        if (value != null) {
            throw new ClassCastException(value.getClass().getName());
        }
    }
}
