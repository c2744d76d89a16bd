package kotlinx.coroutines.scheduling;

import android.content.Context;

import java.util.ArrayList;

/**
 * PermissionHandler under its short names: b() when granted, a(context, denied) when refused
 * (by default the same log and toast as PermissionHandler.onDenied).
 */
public abstract class h_2 extends PermissionHandler {

    public abstract void b();

    public void a(Context context, ArrayList arrayList) {
        super.onDenied(context, arrayList);
    }

    @Override
    public final void onGranted() {
        b();
    }

    @Override
    public final void onDenied(Context context, ArrayList<String> deniedPermissions) {
        a(context, deniedPermissions);
    }
}
