/*
 * Passes the context to compat.DialogBuilder and changes none of its behaviour.
 */
package app.receiver;

import android.content.Context;

/** Same as compat.DialogBuilder. */
public class AlertDialogBuilder extends compat.DialogBuilder {
    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
