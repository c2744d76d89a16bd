/*
 * A seek bar listener for the settings screen that does one of three jobs depending on mode. Mode
 * 0 saves the volume. Mode 1 snaps the snooze interval and moves the highlight between interval
 * labels. Other modes pick a snooze time by index and highlight its label. Only progress changes
 * are handled; touch start and stop do nothing.
 */
package app.ui.callbacks;

import android.widget.SeekBar;
import android.widget.TextView;

import batteryfullalarm.chargealarm.lowbatteryalarm.R;

import com.obbetor.fullbatteryalarm.ui.activity.SettingActivity;

import java.util.ArrayList;

public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final SettingActivity settings;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int mode = this.mode;
        SettingActivity this_ = settings;
        switch (mode) {
            case 0: {
                // apply writes asynchronously, and it runs once for every progress step while the
                // user drags.
                this_.getSettingPrefsEditor().putInt("volume", progress).apply();
                return;
            }
            case 1: {
                // Snaps the progress to steps of 5.
                int interval = progress / 5 * 5;
                ((SeekBar) this_.intervalSeekBar.getValue()).setProgress(interval);
                // With progress 13, the interval is 10: the label at index snoozeInterval/5 goes
                // back to white and the label at 10/5 = 2 turns cyan. A progress below 5 gives
                // interval 0, which is replaced by 1, so label 0 is highlighted and snoozeInterval
                // becomes 1.
                ArrayList labels = this_.intervalLabelViews;
                ((TextView) labels.get(this_.snoozeInterval / 5)).setTextColor(this_.getResources().getColor(R.color.white));
                ((TextView) labels.get((interval > 0 ? interval : 1) / 5)).setTextColor(this_.getResources().getColor(R.color.cyanBlue));
                // The stored value is at least 1, and 1/5 is still 0, so the next change clears
                // label 0 as intended.
                this_.snoozeInterval = interval > 0 ? interval : 1;
                System.out.println("Progress " + interval);
                return;
            }
            // The previous label, at index snoozeTime, is reset to white before the new one at
            // index progress turns cyan. Because progress indexes timeLabelViews and snoozeTimes
            // directly, the seek bar's range must fit within both lists.
            default: {
                ((TextView) this_.timeLabelViews.get(this_.snoozeTime)).setTextColor(this_.getResources().getColor(R.color.white));
                ((TextView) this_.timeLabelViews.get(progress)).setTextColor(this_.getResources().getColor(R.color.cyanBlue));
                this_.snoozeTime = progress;
                System.out.println("Progress " + this_.snoozeTimes[progress]);
                return;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public VolumeSeekListener(SettingActivity settingActivity, int i) {
        this.mode = i;
        this.settings = settingActivity;
    }
}
