/*
 * Runs an action on click but drops clicks that arrive less than intervalMillis after the previous
 * handled one.
 */
package app.language;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickListener implements View.OnClickListener {
    public final long intervalMillis;
    public final Function0<Object> action;
    /**
     * Starts at 0, so the first click passes once elapsed time since boot reaches intervalMillis.
     */
    public long lastClickTime;

    public DebouncedClickListener(long intervalMillis, Function0<Object> action) {
        this.intervalMillis = intervalMillis;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Ignore clicks that come too soon after the last handled one
        if (SystemClock.elapsedRealtime() - this.lastClickTime < this.intervalMillis) return;

        this.action.invoke();
        // Stamped after the action returns, so the interval counts from its end; if the action
        // throws, no time is stored and the next click is not blocked.
        this.lastClickTime = SystemClock.elapsedRealtime();
    }
}
