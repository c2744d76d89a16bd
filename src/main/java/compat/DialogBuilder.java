/*
 * Collects dialog settings in a public DialogParams, and create() copies them into a new
 * AlertDialogHost at the moment it is called. Changing params after create() therefore does not
 * affect a dialog that was already built.
 */
package compat;

import android.content.Context;

import app.receiver.AlertDialogHost;

/** Builds an alert dialog showing params.view, cancelable as params says. */
public class DialogBuilder {
    public final DialogParams params;

    public DialogBuilder(Context context) {
        this.params = new DialogParams(context);
    }

    public AlertDialogHost create() {
        AlertDialogHost dialog = new AlertDialogHost(params.context);
        if (params.view != null) {
            dialog.setView(params.view);
        }
        dialog.setCancelable(params.cancelable);
        // Dismissal by a touch outside the dialog is switched on only for cancelable dialogs.
        if (params.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        if (params.listener != null) {
            dialog.setOnDismissListener(params.listener);
        }
        return dialog;
    }
}
