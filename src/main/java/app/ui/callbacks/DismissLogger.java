/*
 * A dismiss listener whose onDismiss does nothing with the dialog it receives.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

public final class DismissLogger implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface it) {
    }
}
