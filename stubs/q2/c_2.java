// Stand-in for an obfuscated WorkManager internal (q2.c_2, the work-constraints tracker): the
// listener of the constraint controllers. It passes their reports on to its callback a, under
// its lock c.
package q2;

import java.util.List;

public final class c_2 {
    public final b_2 a;
    public final Object c = new Object();

    public c_2(b_2 callback) {
        this.a = callback;
    }

    /** A controller's constraint is met for these work specs. */
    public final void b(List workSpecs) {
        synchronized (c) {
            if (a != null) {
                a.a(workSpecs);
            }
        }
    }
}
