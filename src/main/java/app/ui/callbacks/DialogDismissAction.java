/*
 * A function object that pairs a dialog with a callback; when invoked, it closes the dialog and
 * runs the callback. The constructor used decides the order. The (dialog, action) constructor sets
 * mode 0, which cancels the dialog before running the action. The (action, dialog) constructor
 * sets mode 1, which runs the action first and then cancels.
 */
package app.ui.callbacks;

import android.app.Dialog;

import kotlin.Unit;
import app.receiver.AlertDialogHost;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissAction extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final Function0<Object> action;
    public final AlertDialogHost dialog;

    /**
     * Sets mode 1, so the action runs while the dialog is still open.
     */
    public DialogDismissAction(Function0<Object> action, AlertDialogHost alertDialogHost) {
        super(0);
        this.mode = 1;
        this.action = action;
        this.dialog = alertDialogHost;
    }

    public final void dismissAndRun() {
        int mode = this.mode;
        Function0<Object> $this$onCreate = this.action;
        // The AlertDialogHost is used as an android.app.Dialog, so cancel is Dialog's cancel,
        // which also fires a registered cancel listener before dismissing.
        Dialog $this$onCreate2 = this.dialog;
        switch (mode) {
            case 0: {
                $this$onCreate2.cancel();
                $this$onCreate.invoke();
                return;
            }
            default: {
                $this$onCreate.invoke();
                $this$onCreate2.cancel();
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        Unit un = Unit.INSTANCE;
        switch (mode) {
            case 0:
                dismissAndRun();
                return un;
            default:
                dismissAndRun();
                return un;
        }
    }

    /**
     * Sets mode 0, so the dialog is cancelled before the action runs.
     */
    public DialogDismissAction(AlertDialogHost alertDialogHost, Function0<Object> action) {
        super(0);
        this.mode = 0;
        this.dialog = alertDialogHost;
        this.action = action;
    }
}
