/*
 * Acts as a no-argument Kotlin function for the rate dialog. invoke builds the store URL from the
 * running app's package name and starts a VIEW intent for it. It then dismisses the dialog and
 * returns Unit.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import com.obbetor.fullbatteryalarm.ui.activity.SettingActivity;

import app.receiver.AlertDialogHost;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The rate-us dialog's button: opens the app's store page and closes the dialog.
 */
public final class RateClickListener extends Lambda<Object> implements Function0<Object> {
    public final AlertDialogHost dialog;
    public final SettingActivity activity;

    public RateClickListener(AlertDialogHost dialog, SettingActivity activity) {
        // The arity of 0 matches Function0.
        super(0);
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Uri storePage = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(new Intent(Intent.ACTION_VIEW, storePage));
        dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
