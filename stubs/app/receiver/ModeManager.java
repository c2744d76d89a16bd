// Stand-in for AppCompat's internal night-mode manager (AppCompatDelegateImpl.AutoNightModeManager),
// whose receiver is AppBroadcastReceiver kind 0: only the member that receiver calls.
package app.receiver;

public interface ModeManager {
    /** A time or power-save broadcast arrived: the manager re-applies the night mode. */
    void onChange();
}
