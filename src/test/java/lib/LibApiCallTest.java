/*
 * Tests FeatureCallTask and UnregisterTask against a RemoteApi stub, reading the outcome from the
 * task held by an i5.j_2 listener, and then checks CacheKey equality. A call's result or thrown
 * failure is passed on, and a RemoteException is wrapped with status code 19. A Status given to
 * setFailure becomes an exception that the tests inspect by class and code.
 */
package lib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.*;
import androidx.lifecycle.j0_2;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.l3_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import tasks.*;

/** The API-call tasks pass results and failures to their listener; API cache keys match by API and instance. */
@RunWith(RobolectricTestRunner.class)
public class LibApiCallTest {
    static final n4.d_2[] FEATURES = {new n4.d_2("f", 1)};

    /**
     * The stub throws a RemoteException as it is and casts any other failure to RuntimeException,
     * so only those two kinds may be passed. With no failure it reports "result of " followed by
     * the client.
     */
    static RemoteApi api(boolean autoResolve, Exception failure) {
        return new RemoteApi(FEATURES, autoResolve) {
            @Override public void execute(Object client, i5.j_2 listener) throws RemoteException {
                if (failure instanceof RemoteException) throw (RemoteException) failure;
                if (failure != null) throw (RuntimeException) failure;
                listener.c("result of " + client);
            }
        };
    }

    /**
     * Runs one FeatureCallTask with the given failure and returns the exception the listener's
     * task ends with.
     */
    static Exception run(Exception failure) throws Exception {
        i5.j_2 listener = new i5.j_2();
        new FeatureCallTask(api(false, failure), listener, new j0_2()).doExecute(new ServiceRequest("client"));
        return listener.a.getException();
    }

    @Test
    public void featureCallPassesResultOrFailure() throws Exception {
        i5.j_2 listener = new i5.j_2();
        FeatureCallTask task = new FeatureCallTask(api(false, null), listener, new j0_2());
        assertSame(FEATURES, task.getRequiredFeatures(null));
        assertFalse(task.shouldAutoResolve(null));
        task.doExecute(new ServiceRequest("client"));
        assertEquals("result of client", listener.a.getResult());

        Exception remote = run(new RemoteException("gone"));
        assertEquals(o4.c_2.class, remote.getClass());
        // The wrapped failure carries code 19 and a message made of the exception's simple class
        // name followed by its message.
        assertEquals(19, ((o4.c_2) remote).status.code);
        assertEquals("RemoteException: gone", ((o4.c_2) remote).status.message);
        IllegalStateException bug = new IllegalStateException();
        // An unchecked exception is passed through as the same object, not wrapped.
        assertSame(bug, run(bug));

        // a status carrying a resolution gives a resolvable failure
        i5.j_2 resolvable = new i5.j_2();
        PendingIntent fix = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // Status code 6 with a PendingIntent yields an o4.h_2 failure.
        new FeatureCallTask(api(false, null), resolvable, new j0_2()).setFailure(new Status(6, "resolve", fix));
        assertTrue(resolvable.a.getException() instanceof o4.h_2);

        // Building the task is refused when the RemoteApi was made with autoResolve set to true.
        assertThrows(IllegalArgumentException.class, () -> new FeatureCallTask(api(true, null), listener, new j0_2()));
    }

    @Test
    public void registeredListenerIsDroppedOnceComplete() {
        i5.j_2 listener = new i5.j_2();
        l3_2 registry = new l3_2();
        new FeatureCallTask(api(false, null), listener, new j0_2()).registerListener(registry, true);
        assertEquals(Boolean.TRUE, registry.s.get(listener));
        listener.c("done");
        // The listener is only dropped after the main looper is idled, so the removal runs as
        // posted work.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(registry.s.isEmpty());
    }

    @Test
    public void unregisterCompletesWithFalseOrFailure() throws Exception {
        i5.j_2 source = new i5.j_2();
        UnregisterTask task = new UnregisterTask(source);
        assertFalse(task.shouldAutoResolve(new ServiceRequest(null)));
        task.doExecute(new ServiceRequest(null));
        // When run, UnregisterTask completes its source with false.
        assertEquals(false, source.a.getResult());

        i5.j_2 failed = new i5.j_2();
        new UnregisterTask(failed).setFailure(new Status(8, "internal"));
        assertEquals(8, ((o4.c_2) failed.a.getException()).status.code);
    }

    @Test
    public void cacheKeysMatchByApiAndInstance() {
        u2.t_2 api = new u2.t_2("api");
        assertEquals(new CacheKey(api, "a"), new CacheKey(api, "a"));
        assertEquals(new CacheKey(api, "a").hashCode(), new CacheKey(api, "a").hashCode());
        assertNotEquals(new CacheKey(api, "a"), new CacheKey(api, "b"));
        // Keys with the same instance name differ when their API objects are separate, even though
        // those objects carry the same name.
        assertNotEquals(new CacheKey(api, "a"), new CacheKey(new u2.t_2("api"), "a"));
    }
}
