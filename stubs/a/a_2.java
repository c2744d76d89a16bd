// Stand-in for an obfuscated library check (a.a_2.s): the value must be of a type the app never
// creates, so anything but null is rejected with ClassCastException.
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
