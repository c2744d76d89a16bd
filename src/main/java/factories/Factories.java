package factories;

import android.content.Context;

import appupdate.UpdateManager;
import appupdate.UpdateManagerImpl;
import kotlin.jvm.functions.Function0;
import lazyinit.LazyValue;

/** Lazy holders and the store's update manager. */
public final class Factories {
    private Factories() {
    }

    public static LazyValue lazy(Function0<?> initializer) {
        return new LazyValue(initializer);
    }

    public static UpdateManager createUpdateManager(Context context) {
        return new UpdateManagerImpl(context);
    }
}
