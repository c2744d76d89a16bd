package tasks;

import android.app.Activity;

/**
 * Hosts lifecycle callbacks for an activity.
 */
public interface LifecycleHost {
    /** The hosting activity, or null when there is none. */
    Activity getActivity();
}
