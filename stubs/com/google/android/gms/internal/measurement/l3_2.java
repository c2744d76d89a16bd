// Stand-in for an obfuscated Play services internal (l3_2, an API client's registry of pending
// task completion sources): s maps each pending source to its flag until its task completes.
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class l3_2 {
    public final Map s = Collections.synchronizedMap(new WeakHashMap());
}
