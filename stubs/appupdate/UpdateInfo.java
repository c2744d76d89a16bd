// Stand-in for Play Core's AppUpdateInfo (com.google.android.play:app-update): whether an update
// of the app is available in the store and which update types are allowed.
package appupdate;

public final class UpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    private final int availability;
    private final boolean immediateAllowed;

    public UpdateInfo(int availability, boolean immediateAllowed) {
        this.availability = availability;
        this.immediateAllowed = immediateAllowed;
    }

    public int updateAvailability() {
        return availability;
    }

    /** Update type 1 is IMMEDIATE, 0 is FLEXIBLE. */
    public boolean isUpdateTypeAllowed(int type) {
        return availability == UPDATE_AVAILABLE && (type != 1 || immediateAllowed);
    }
}
