/*
 * ApiCall that removes the listener registered under the null key from a request's listener map
 * and then calls taskSource.c(false). It never asks for auto-resolution or required features, and
 * it ignores registerListener.
 */
package tasks;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.l3_2;

public final class UnregisterTask extends ApiCall {
    public final i5.j_2 taskSource;

    @Override
    public final boolean shouldAutoResolve(ServiceRequest request) {
        a.a_2.s(request.listeners.get(null));
        return false;
    }

    @Override
    public final n4.d_2[] getRequiredFeatures(ServiceRequest request) {
        a.a_2.s(request.listeners.get(null));
        return null;
    }

    public final void unregisterListener(ServiceRequest request) {
        a.a_2.s(request.listeners.remove(null));
        taskSource.c(false);
    }

    public UnregisterTask(i5.j_2 taskSource) {
        super(4);
        this.taskSource = taskSource;
    }

    @Override
    public final void setFailure(Status status) {
        // Every status becomes an o4.c_2, with no check on status.u as FeatureCallTask makes.
        o4.c_2 exception = new o4.c_2(status);

        taskSource.b(exception);
    }

    @Override
    public final void failWithException(RuntimeException e) {
        this.taskSource.b(e);
    }

    @Override
    public final void doExecute(ServiceRequest request) throws DeadObjectException {
        try {
            // lets the checked remote exceptions below be caught
            if (false) {
                throw (DeadObjectException) null;
            }
            unregisterListener(request);
        } catch (DeadObjectException e) {
            setFailure(statusFromException(e));
            throw e;
        } catch (RemoteException e) {
            setFailure(statusFromException(e));
        } catch (RuntimeException e) {
            failWithException(e);
        }
    }

    @Override
    public final void registerListener(l3_2 registry, boolean flag) {
    }

}
