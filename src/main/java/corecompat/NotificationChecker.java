/*
 * Asks NotificationManagerCompat each time it is called, so the answer follows the user's current
 * setting and is never a cached value.
 */
package corecompat;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Whether the user lets this app post notifications. */
public final class NotificationChecker {
    private final Context context;

    public NotificationChecker(Context context) {
        this.context = context;
    }

    public boolean areEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
