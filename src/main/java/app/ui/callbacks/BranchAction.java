/*
 * A one-argument function that takes a Boolean and runs one of two stored no-argument callbacks:
 * whenTrue on true and whenFalse on false. Both mode branches do the same thing, so mode does not
 * change the outcome.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BranchAction extends Lambda<Object> implements Function1<Object, Object> {
    public final int mode;
    public final Function0<Object> whenTrue;
    public final Function0<Object> whenFalse;

    public final void onCreate(boolean isGranted) {
        int mode = this.mode;
        Function0<Object> whenTrue = this.whenTrue;
        Function0<Object> whenFalse = this.whenFalse;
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
                // The argument is cast to Boolean and unboxed, so a null or non-Boolean argument
                // throws before either callback runs.
                onCreate((Boolean) obj);
                return un;
            default:
                onCreate((Boolean) obj);
                return un;
        }
    }

    public BranchAction(Function0<Object> whenTrue, Function0<Object> whenFalse, int mode) {
        super(1);
        this.mode = mode;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }
}
