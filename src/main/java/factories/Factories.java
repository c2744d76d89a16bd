/*
 * Makes update managers: each call builds a new UpdateManagerImpl for the given context, with
 * nothing cached.
 */
package factories;

import android.content.Context;

import appupdate.UpdateManager;
import appupdate.UpdateManagerImpl;

/** The store's update manager. */
public final class Factories {
    private Factories() {
    }

    public static UpdateManager createUpdateManager(Context context) {
        return new UpdateManagerImpl(context);
    }
}
