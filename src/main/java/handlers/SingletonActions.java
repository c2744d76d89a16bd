package handlers;

import adapters.ChargingHistoryAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Actions that capture nothing, one instance per kind: the default cancel of the overlay dialog
 * (does nothing more), the initializer of BaseActivity's permissionLauncher holder and the
 * charging-history adapter.
 */
public final class SingletonActions extends Lambda<Object> implements Function0<Object> {
    public static final SingletonActions PERMISSION_LAUNCHER_INIT = new SingletonActions(0);
    public static final SingletonActions OVERLAY_CANCEL = new SingletonActions(1);
    public static final SingletonActions ADAPTER_INIT = new SingletonActions(2);

    public final int kind;

    private SingletonActions(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                return new ChargingHistoryAdapter();
            default:
                return Unit.INSTANCE;
        }
    }
}
