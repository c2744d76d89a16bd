package app.receiver;

import android.content.Context;

/** The dialog compat.DialogBuilder creates (a compat.CompatDialog). */
public class AlertDialogHost extends compat.CompatDialog {
    public AlertDialogHost(Context context) {
        super(context);
    }
}
