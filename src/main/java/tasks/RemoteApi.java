package tasks;

import android.os.RemoteException;

/**
 * One remote API method: the features it needs from the service, whether missing features
 * should be resolved automatically, and execute, which calls the service and completes the
 * listener with the result.
 */
public abstract class RemoteApi {
    public final Object features;
    public final boolean autoResolveMissingFeatures;

    protected RemoteApi(n4.d_2[] features, boolean autoResolveMissingFeatures) {
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
    }

    public abstract void execute(Object client, i5.j_2 listener) throws RemoteException;
}
