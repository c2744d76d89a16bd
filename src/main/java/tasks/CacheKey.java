/*
 * Immutable key combining a client feature, an options object and an instance id, with its hash
 * computed once in the constructor.
 */
package tasks;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class CacheKey {
    public final u2.t_2 clientFeature;
    public final o4.a_2 clientOptions;
    public final String instanceId;
    public final int hashValue;

    public CacheKey(u2.t_2 clientFeature, String instanceId) {
        // No options are passed in; every key stores q4.o_2.b, so keys differ only by feature and
        // instanceId.
        q4.o_2 defaultOptions = q4.o_2.b;
        this.clientFeature = clientFeature;
        this.clientOptions = defaultOptions;
        this.instanceId = instanceId;
        // Hashes the same three fields that equals compares, in field order, so equal keys share
        // hashValue.
        this.hashValue = Arrays.hashCode(new Object[]{clientFeature, defaultOptions, instanceId});
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) return false;
        if (other == this) return true;
        if (!(other instanceof CacheKey)) return false;

        CacheKey otherKey = (CacheKey) other;
        return Intrinsics.areEqual(this.clientFeature, otherKey.clientFeature) &&
                Intrinsics.areEqual(this.clientOptions, otherKey.clientOptions) &&
                Intrinsics.areEqual(this.instanceId, otherKey.instanceId);
    }

    @Override
    public final int hashCode() {
        return this.hashValue;
    }
}
