/*
 * Handles the two threshold seek bars on the home screen: mode 0 drives the full-battery bar, and
 * any other mode drives the low-battery bar. Each change calls cancelPendingAlarm, clamps the
 * value, writes it back to the bar, saves it in prefs and shows it as a percentage label.
 */
package app.ui.callbacks;

import android.widget.SeekBar;

import com.obbetor.fullbatteryalarm.ui.activity.HomeActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final HomeActivity activity;

    public SeekBarListener(HomeActivity homeActivity, int i) {
        this.mode = i;
        this.activity = homeActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int i2 = this.mode;
        HomeActivity homeActivity = this.activity;
        switch (i2) {
            case 0: {
                androidx.lifecycle.e0_2.cancelPendingAlarm(homeActivity);
                // The full-charge threshold never goes below 60: dragging to 45 snaps the bar back
                // to 60, then saves and shows "60%".
                int percent = progress < 60 ? 60 : progress;
                // Setting a different progress here fires onProgressChanged again. The clamped
                // value passes the check unchanged, so the repeat stops after one extra call.
                homeActivity.getBinding().fullBatterySeekBar.setProgress(percent);
                homeActivity.getPrefs().edit().putInt("fullBatteryPercent", percent).apply();
                homeActivity.getBinding().fullBatteryPercentText.setText(percent + "%");
                break;
            }
            default: {
                androidx.lifecycle.e0_2.cancelPendingAlarm(homeActivity);
                // The low threshold never goes above 50: 73 becomes 50, while 20 is kept as is.
                int percent = progress > 50 ? 50 : progress;
                homeActivity.getBinding().lowBatterySeekBar.setProgress(percent);
                homeActivity.getPrefs().edit().putInt("lowBatteryPercent", percent).apply();
                homeActivity.getBinding().lowBatteryPercentText.setText(percent + "%");
                break;
            }
        }
    }

    /**
     * Touch start and stop need no handling; every change, from the user or from code, is handled
     * in onProgressChanged.
     */
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
