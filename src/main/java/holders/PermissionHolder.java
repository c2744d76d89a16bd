package holders;

import kotlin.jvm.functions.Function0;
import lazyinit.LazyValue;

/** A lazy holder (lazyinit.LazyValue). */
public class PermissionHolder extends LazyValue {
    public PermissionHolder(Function0<?> initializer) {
        super(initializer);
    }
}
