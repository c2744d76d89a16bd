// Stand-in for an obfuscated Play services internal (u2.k_2, merged listener class, kind 7 used):
// once the source's task completes, successfully or not, the source is removed from the
// registry it was put in (l3_2.s).
package u2;

import com.google.android.gms.internal.measurement.l3_2;

import tasks.OnFailureListener;
import tasks.OnSuccessListener;

public final class k_2 implements OnSuccessListener, OnFailureListener {
    public final l3_2 registry;
    public final int kind;
    public final i5.j_2 source;

    public k_2(l3_2 registry, int kind, i5.j_2 source) {
        this.registry = registry;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void onSuccess(Object result) {
        registry.s.remove(source);
    }

    @Override
    public void onFailure(Exception e) {
        registry.s.remove(source);
    }
}
