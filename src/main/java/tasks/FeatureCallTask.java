/*
 * ApiCall that runs a RemoteApi against a service request's client and reports the outcome through
 * one listener. The constructor refuses any feature marked to auto-resolve missing features.
 * doExecute splits failures three ways: dead-object errors go back to the caller, other remote
 * errors become a Status passed to setFailure, and runtime errors go straight to the listener.
 */
package tasks;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.lifecycle.j0_2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.l3_2;

import java.util.Map;

public final class FeatureCallTask extends ApiCall {
    public final j0_2 lifecycle;
    public final i5.j_2 listener;
    public final RemoteApi feature;

    public FeatureCallTask(RemoteApi feature, i5.j_2 listener, j0_2 lifecycle) {
        super(2);
        this.listener = listener;
        this.feature = feature;
        this.lifecycle = lifecycle;
        if (feature.autoResolveMissingFeatures) {
            throw new IllegalArgumentException(
                    "Best-effort write calls cannot pass methods that should auto-resolve missing features."
            );
        }
    }

    @Override
    public final n4.d_2[] getRequiredFeatures(ServiceRequest request) {
        return (n4.d_2[]) feature.features;
    }

    @Override
    public final void setFailure(Status status) {
        this.lifecycle.getClass();
        // The getClass call only checks that lifecycle is non-null. The failure object is an
        // o4.h_2 when status.u is set, otherwise an o4.c_2.
        o4.c_2 result = (status.u != null) ? new o4.h_2(status) : new o4.c_2(status);
        this.listener.b(result);
    }

    @Override
    public final void doExecute(ServiceRequest request) throws DeadObjectException {
        i5.j_2 listener = this.listener;
        try {
            // lets the checked remote exceptions below be caught
            if (false) {
                throw (DeadObjectException) null;
            }
            this.feature.execute(request.client, listener);
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e) {
            setFailure(ApiCall.statusFromException(e));
        } catch (RuntimeException e) {
            listener.b(e);
        }
    }

    @Override
    public final void registerListener(l3_2 l3_, boolean z) {
        Map registrations = (Map) l3_.s;

        Boolean flag = z;

        i5.j_2 listener = this.listener;
        // The listener is recorded in the registry map with the flag before its callback is queued
        // on the main executor and the queue is flushed.
        registrations.put(listener, flag);
        androidx.emoji2.text.PendingTask source = listener.a;
        u2.k_2 callback = new u2.k_2(l3_, 7, listener);
        source.getClass();
        tasks.TaskExecutor executor = taskexec.TaskExecutors.MAIN;
        taskexec.ListenerEntry wrapped = new taskexec.ListenerEntry(executor, callback);
        ((ListenerQueue) source.listeners).add(wrapped);
        source.flush();
    }

    @Override
    public final boolean shouldAutoResolve(ServiceRequest request) {
        return this.feature.autoResolveMissingFeatures;
    }

    @Override
    public final void failWithException(RuntimeException e) {
        this.listener.b(e);
    }

}
