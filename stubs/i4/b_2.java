// Stand-in for an obfuscated datatransport internal (i4.b_2, its clocks): kind 0 is the wall-time
// clock, kind 1 the uptime clock. e0_2's provider only makes them; nothing here reads the time.
package i4;

public final class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
