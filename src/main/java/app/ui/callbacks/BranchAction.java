package app.ui.callbacks;

import kotlin.Unit;
import functions.Action;
import functions.BooleanAction;
import internal.BaseTask;

/**
 * Runs whenTrue for true and whenFalse for false. Both modes behave the same.
 */
public final class BranchAction extends BaseTask implements BooleanAction {
    public final int mode;
    public final Action whenTrue;
    public final Action whenFalse;

    public final void onCreate(boolean isGranted) {
        int mode = this.mode;
        Action whenTrue = this.whenTrue;
        Action whenFalse = this.whenFalse;
        switch (mode) {
            case 0: {
                (!isGranted ? whenFalse : whenTrue).invoke();
                return;
            }
            default: {
                (!isGranted ? whenFalse : whenTrue).invoke();
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit un = Unit.INSTANCE;
        switch (mode) {
            case 0:
                // Cast and unbox: null throws NullPointerException, and a non-Boolean throws
                // ClassCastException.
                onCreate((Boolean) obj);
                return un;
            default:
                onCreate((Boolean) obj);
                return un;
        }
    }

    public BranchAction(Action whenTrue, Action whenFalse, int mode) {
        super(1);
        this.mode = mode;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }
}
