package tasks;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.l3_2;

/**
 * A call to a remote service API, run once the service is connected: doExecute runs it against
 * the connected service, and its outcome (or failure) goes to the call's listener.
 */
public abstract class ApiCall {
    /** Kind of call (2 a feature call, 4 an unregistration). */
    public final int type;

    public ApiCall(int type) {
        this.type = type;
    }

    /** The status a failed remote call reports: code 19 (remote exception) and the exception's name and message. */
    public static Status statusFromException(RemoteException e) {
        return new Status(19, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
    }

    public abstract void setFailure(Status status);

    public abstract void failWithException(RuntimeException e);

    public abstract void doExecute(ServiceRequest request) throws DeadObjectException;

    public abstract void registerListener(l3_2 registry, boolean flag);

    public abstract n4.d_2[] getRequiredFeatures(ServiceRequest request);

    public abstract boolean shouldAutoResolve(ServiceRequest request);
}
