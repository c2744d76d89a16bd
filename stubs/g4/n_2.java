// Stand-in for an obfuscated datatransport internal (g4.n_2, the event store's schema manager):
// u is the schema version.
package g4;

public final class n_2 {
    public static final Integer u = 5;

    private n_2() {
    }
}
