// Stand-in for an obfuscated datatransport internal (i4.b_2, its clocks): kind 0 is wall time,
// kind 1 is uptime, both in milliseconds.
package i4;

import android.os.SystemClock;

public final class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return kind == 0 ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
    }
}
