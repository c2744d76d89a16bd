package compat;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** What a DialogBuilder puts into the dialog it creates. */
public class DialogParams {
    public final Context context;
    public View view;
    public boolean cancelable = true;
    public DialogInterface.OnDismissListener listener;

    public DialogParams(Context context) {
        this.context = context;
    }
}
