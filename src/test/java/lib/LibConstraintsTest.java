/*
 * Drives ConnectivityReceiver and BatteryNotLowTracker with Robolectric's connectivity state and
 * broadcasts, and wraps them in TypedConstraintController instances. The controllers' reports land
 * as "met" or "not met" strings in one shared list. Each test sets the device state, hands the
 * controllers WorkSpecs, sends broadcasts and idles the main looper so the receivers run before
 * the list is compared. The expected lists show which specs a controller watches, when it reports
 * and when it has left its tracker.
 */
package lib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.*;
import android.os.*;
import androidx.work.impl.constraints.NetworkState;
import app.network.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import solmetor.TypedConstraintController;
import u2.WorkSpec;

/** The connectivity and battery trackers read their state; the controllers report their constraint as it changes. */
@RunWith(RobolectricTestRunner.class)
public class LibConstraintsTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
    final List<String> reports = new ArrayList<>();
    /**
     * Callback a records a met report and d a not-met report. Each is followed by the ids of the
     * specs concerned, joined without separators, so "BD" means specs B and D.
     */
    final q2.c_2 listener = new q2.c_2(new q2.b_2() {
        public void a(List specs) { reports.add("met " + ids(specs)); }
        public void d(List specs) { reports.add("not met " + ids(specs)); }
    });

    static String ids(List specs) {
        StringBuilder b = new StringBuilder();
        for (Object s : specs) b.append(((WorkSpec) s).id);
        return b.toString();
    }

    /**
     * Builds a WorkSpec whose constraints differ only in network type; the three flags stay false.
     */
    static WorkSpec spec(String id, int network) {
        return new WorkSpec(id, new WorkSpec.Constraints(network, false, false, false));
    }

    /**
     * Sets the active network's info and capabilities together. Metered picks a mobile type and
     * otherwise wifi, and validated adds NET_CAPABILITY_VALIDATED.
     */
    void setNetwork(boolean connected, boolean validated, boolean metered) {
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                metered ? ConnectivityManager.TYPE_MOBILE : ConnectivityManager.TYPE_WIFI, 0, true, connected));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (validated) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @Test
    public void controllersFollowTheTrackedState() {
        setNetwork(true, false, true);
        ConnectivityReceiver tracker = new ConnectivityReceiver(ctx, null);
        TypedConstraintController connected = new TypedConstraintController(tracker, 2);
        TypedConstraintController unmetered = new TypedConstraintController(tracker, 3);
        connected.listener = listener;
        unmetered.listener = listener;
        // only the specs needing this kind's network type are watched
        connected.updateMatches(List.of(spec("A", 2), spec("B", 3), spec("C", 1)));
        unmetered.updateMatches(List.of(spec("A", 2), spec("B", 3), spec("D", 6)));
        // Kind 2 keeps only spec A, and kind 3 keeps B and D.
        assertEquals(List.of("A"), connected.matchingIds);
        assertEquals(List.of("B", "D"), unmetered.matchingIds);
        // Both controllers registered on the one tracker, and the expected list holds each
        // controller's not-met report twice.
        assertEquals(2, tracker.listeners.size());
        // connected but neither validated nor unmetered
        assertEquals(List.of("not met A", "not met A", "not met BD", "not met BD"), reports);

        reports.clear();
        setNetwork(true, true, false);
        assertEquals(new NetworkState(true, true, false, true), tracker.getNetworkState());
        // The controllers report the new state only once the connectivity broadcast is delivered,
        // which needs the looper idled.
        ctx.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("met A", "met BD"), reports);

        // an unrelated broadcast or an unchanged state reports nothing
        reports.clear();
        tracker.onNetworkIntent(new Intent("other"));
        ctx.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), reports);

        // with no matching specs left the controllers stop listening
        connected.updateMatches(List.of());
        unmetered.updateMatches(List.of(spec("C", 1)));
        // Neither list has a spec for its controller's kind, so the tracker is left with no
        // listeners and the later disconnect goes unreported.
        assertTrue(tracker.listeners.isEmpty());
        setNetwork(false, false, false);
        assertFalse(tracker.getNetworkState().isConnected());
        ctx.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), reports);
    }

    @Test
    public void batteryNotLowFollowsLowAndOkay() {
        // A sticky battery broadcast at 10 of 100 while discharging gives the tracker its starting
        // state, so E starts not met.
        ctx.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 10)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        TypedConstraintController notLow = new TypedConstraintController(new BatteryNotLowTracker(ctx, null));
        notLow.listener = listener;
        // Only E, whose constraints set the third flag, is watched; F is left out.
        notLow.updateMatches(List.of(new WorkSpec("E", new WorkSpec.Constraints(1, false, true, false)), spec("F", 2)));
        ctx.sendBroadcast(new Intent(Intent.ACTION_BATTERY_OKAY));
        shadowOf(Looper.getMainLooper()).idle();
        // ACTION_BATTERY_OKAY then turns E met.
        assertEquals(List.of("not met E", "not met E", "met E"), reports);
    }
}
