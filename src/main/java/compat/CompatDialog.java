package compat;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The AppCompat alert dialog that DialogBuilder creates. */
public class CompatDialog extends AlertDialog {
    public CompatDialog(Context context) {
        super(context);
    }
}
