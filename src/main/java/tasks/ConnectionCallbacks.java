/*
 * Callback pair for a connection being made and for it being suspended with an int cause.
 */
package tasks;

public interface ConnectionCallbacks {
    void onConnected();

    void onConnectionSuspended(int cause);
}
