// Stand-in for Play services' Api.ApiOptions.NoOptions under its obfuscated name (q4.o_2): b is
// the one instance.
package q4;

public final class o_2 implements o4.a_2 {
    public static final o_2 b = new o_2();

    private o_2() {
    }
}
