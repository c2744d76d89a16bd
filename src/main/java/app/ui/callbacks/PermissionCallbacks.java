/*
 * An adapter from the permission handler's granted and denied events to two no-argument callbacks.
 * onDenied ignores the context and list it is given and simply runs denied.
 */
package app.ui.callbacks;

import android.content.Context;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.scheduling.PermissionHandler;

public final class PermissionCallbacks extends PermissionHandler {
    public final Function0<Object> granted;
    public final Function0<Object> denied;


    public PermissionCallbacks(Function0<Object> granted, Function0<Object> denied) {
        super();
        this.granted = granted;
        this.denied = denied;
    }

    @Override
    public final void onGranted() {
        granted.invoke();
    }

    @Override
    public final void onDenied(Context context, ArrayList arrayList) {
        denied.invoke();
    }

}
