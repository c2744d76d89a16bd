package holder;

import kotlin.jvm.functions.Function0;

/** A lazy holder (lazyinit.LazyValue). */
public class PermissionHolder extends holders.PermissionHolder {
    public PermissionHolder(Function0<?> initializer) {
        super(initializer);
    }
}
