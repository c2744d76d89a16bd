// Stand-in for an obfuscated WorkManager internal (u2.WorkSpec): a unit of work's id and the
// constraints it was enqueued with.
package u2;

public final class WorkSpec {
    public final String id;
    public final Constraints constraints;

    public WorkSpec(String id, Constraints constraints) {
        this.id = id;
        this.constraints = constraints;
    }

    /** The constraints; requiredNetworkType is androidx.work.NetworkType's ordinal + 1 (2 connected, 3 unmetered, 6 temporarily unmetered). */
    public static final class Constraints {
        public final int requiredNetworkType;
        public final boolean requiresCharging;
        public final boolean requiresBatteryNotLow;
        public final boolean requiresStorageNotLow;

        public Constraints(int requiredNetworkType, boolean requiresCharging, boolean requiresBatteryNotLow,
                           boolean requiresStorageNotLow) {
            this.requiredNetworkType = requiredNetworkType;
            this.requiresCharging = requiresCharging;
            this.requiresBatteryNotLow = requiresBatteryNotLow;
            this.requiresStorageNotLow = requiresStorageNotLow;
        }
    }
}
