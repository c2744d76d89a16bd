package callbacks;

import android.view.View;

import com.obbetor.fullbatteryalarm.ui.activity.SettingActivity;

/**
 * The snooze sheet's buttons. Mode 0 (Cancel) closes the sheet without saving. Mode 1 (OK) saves
 * the chosen interval (minutes) and repeat index, updates the summary and closes the sheet.
 */
public final class SnoozeClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int mode;

    public SnoozeClickListener(SettingActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity that = this.activity;
        if (mode == 0) {
            that.bottomSheetDialog.cancel();
            return;
        }
        // "snoozeTime" is stored as the index into snoozeTimes, as onResume reads it back.
        that.getSettingPrefsEditor().putInt("snoozeInterval", that.snoozeInterval).putInt("snoozeTime", that.snoozeTime).apply();
        that.getBinding().snoozeText.setText("Every " + that.snoozeInterval + "min go off " + that.snoozeTimes[that.snoozeTime] + " time");
        that.bottomSheetDialog.dismiss();
    }
}
