package lazy;

import holder.PermissionHolder;
import kotlin.jvm.functions.Function0;

/** Kotlin's lazy { } for Java callers. */
public class LazyUtils {
    public static PermissionHolder lazy(Function0<?> initializer) {
        return new PermissionHolder(initializer);
    }

    public static PermissionHolder lazyOf(Function0<?> initializer) {
        return lazy(initializer);
    }
}
