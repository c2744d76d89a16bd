/*
 * Drives the lifecycle fragment by hand with two recording callbacks, then restores a second
 * fragment from the bundle the first one saved. Each Recorder appends a word per hook to its own
 * steps list. When asked to save state, it writes its name under "v". The lists and the restored
 * value therefore show which hooks ran, and in what order.
 */
package lib;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tasks.LifecycleFragment;

/** The lifecycle fragment hands each lifecycle step, saved state and activity result to its callbacks. */
@RunWith(RobolectricTestRunner.class)
public class LibLifecycleFragmentTest {
    static class Recorder extends LifecycleCallback {
        final List<String> steps = new ArrayList<>();
        final String name;
        Recorder(String name) { this.name = name; }
        public void b(int req, int res, Intent data) { steps.add("result " + req + "/" + res); }
        public void c(Bundle saved) { steps.add("create " + (saved == null ? null : saved.getString("v"))); }
        public void d() { steps.add("resume"); }
        public void e(Bundle out) { out.putString("v", name); }
        public void f() { steps.add("start"); }
        public void g() { steps.add("stop"); }
    }

    @Test
    public void handsEachStepToItsCallbacks() {
        LifecycleFragment fragment = new LifecycleFragment();
        Recorder one = new Recorder("1");
        Recorder two = new Recorder("2");
        // Callbacks are registered under map keys, and the restore below finds saved state by that
        // key, not by the Recorder instance.
        fragment.lifecycleCallbacks.put("one", one);
        fragment.lifecycleCallbacks.put("two", two);

        fragment.t(null);
        assertEquals(1, fragment.lifecycleState);
        fragment.B();
        assertEquals(2, fragment.lifecycleState);
        fragment.z();
        assertEquals(3, fragment.lifecycleState);
        fragment.r(7, -1, null);
        Bundle out = new Bundle();
        fragment.A(out);
        fragment.C();
        assertEquals(4, fragment.lifecycleState);
        fragment.v();
        assertEquals(5, fragment.lifecycleState);
        assertEquals(List.of("create null", "start", "resume", "result 7/-1", "stop"), one.steps);

        // a new fragment gives each callback back the state it saved, by its key
        LifecycleFragment again = new LifecycleFragment();
        Recorder three = new Recorder("3");
        again.lifecycleCallbacks.put("two", three);
        again.t(out);
        // Both recorders wrote "v" into the same out bundle, yet the newcomer under key "two" sees
        // "2" rather than "1". So each key's state is kept apart inside that bundle.
        assertEquals(List.of("create 2"), three.steps);
        assertSame(out, again.savedBundle);
    }
}
