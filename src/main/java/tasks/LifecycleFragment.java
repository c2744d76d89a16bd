/*
 * Fragment that passes its own lifecycle events on to a synchronized map of LifecycleCallback
 * objects keyed by String. Each event override sets T, records a step number in lifecycleState and
 * calls the matching method on every callback. Saving gives each callback its own sub-Bundle under
 * its key, and creation hands that same sub-Bundle back. getActivity exposes the host activity, or
 * null.
 */
package tasks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.WeakHashMap;

public final class LifecycleFragment extends androidx.fragment.app.x_2 implements LifecycleHost {
    public final Map lifecycleCallbacks = Collections.synchronizedMap(new androidx.collection.ArrayMap());
    /**
     * Numeric step reached: 0 at first, then 1 in t, 2 in B, 3 in z, 4 in C and 5 in v.
     */
    public int lifecycleState = 0;
    public Bundle savedBundle;

    static {
        new WeakHashMap();
    }

    @Override
    public final void z() {
        this.T = true;
        this.lifecycleState = 3;
        Iterator iterator = this.lifecycleCallbacks.values().iterator();

        while (iterator.hasNext()) {
            ((LifecycleCallback) iterator.next()).d();
        }

    }

    @Override
    public final void C() {
        this.T = true;
        this.lifecycleState = 4;
        Iterator iterator = this.lifecycleCallbacks.values().iterator();

        while (iterator.hasNext()) {
            ((LifecycleCallback) iterator.next()).g();
        }

    }

    @Override
    public final void B() {
        this.T = true;
        this.lifecycleState = 2;
        Iterator iterator = this.lifecycleCallbacks.values().iterator();

        while (iterator.hasNext()) {
            ((LifecycleCallback) iterator.next()).f();
        }

    }

    @Override
    public final void A(Bundle outState) {
        // Keys are cast to String, so every key must be a String. For a key k, the callback fills
        // a fresh Bundle, which is stored in outState under k.
        Iterator iterator = this.lifecycleCallbacks.entrySet().iterator();

        while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();
            Bundle bundle = new Bundle();
            ((LifecycleCallback) entry.getValue()).e(bundle);
            outState.putBundle((String) entry.getKey(), bundle);
        }

    }

    @Override
    public final void v() {
        this.T = true;
        this.lifecycleState = 5;
        Iterator iterator = this.lifecycleCallbacks.values().iterator();

        while (iterator.hasNext()) {
            // each callback is only null-checked here
            ((LifecycleCallback) iterator.next()).getClass();
        }

    }

    @Override
    public final Activity getActivity() {
        androidx.fragment.app.z_2 host = this.J;
        // Null when J is unset; otherwise host.w cast to the activity type.
        return host == null ? null : (androidx.fragment.app.a0_2) host.w;
    }

    @Override
    public final void f(String prefix, FileDescriptor descriptor, PrintWriter writer, String[] args) {
        super.f(prefix, descriptor, writer, args);
        Iterator iterator = this.lifecycleCallbacks.values().iterator();

        while (iterator.hasNext()) {
            // each callback is only null-checked here
            ((LifecycleCallback) iterator.next()).getClass();
        }

    }

    @Override
    public final void r(int requestCode, int resultCode, Intent data) {
        // Super runs first, then each callback gets the request code, result code and data
        // unchanged.
        super.r(requestCode, resultCode, data);
        Iterator iterator = this.lifecycleCallbacks.values().iterator();

        while (iterator.hasNext()) {
            ((LifecycleCallback) iterator.next()).b(requestCode, resultCode, data);
        }

    }

    @Override
    public final void t(Bundle savedState) {
        super.t(savedState);
        this.lifecycleState = 1;
        // savedState is kept. Each callback receives the sub-Bundle that A stored under its key,
        // or null when savedState is null or holds no entry for that key.
        this.savedBundle = savedState;
        Iterator iterator = this.lifecycleCallbacks.entrySet().iterator();

        while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();
            ((LifecycleCallback) entry.getValue()).c(savedState != null ? savedState.getBundle((String) entry.getKey()) : null);
        }

    }

}
