/*
 * Holds the views of the settings screen that the caller passes to the constructor. Nothing here
 * inflates the layout, looks up views or checks for null. Clickable rows are ConstraintLayouts,
 * and the SwitchCompat, TextView and SeekBar fields are the controls and labels inside or beside
 * them.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of activity_setting: the views of the settings screen that SettingActivity uses.
 */
public final class SettingsBinding {
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    public final SwitchCompat chargingHistoryToggle;
    public final ConstraintLayout fullChargeNotify;
    public final SwitchCompat fullChargeNotifyToggle;
    /**
     * The language, privacy, rate, ringtone, share, history and snooze rows are whole layouts, so
     * clicks are handled on the row and not on a child view.
     */
    public final ConstraintLayout language;
    public final ConstraintLayout privacyPolicy;
    public final ConstraintLayout rateUs;
    public final ConstraintLayout ringtone;
    public final TextView ringtoneText;
    public final ConstraintLayout shareApp;
    public final ConstraintLayout showChargeHistory;
    public final ConstraintLayout snoozeSelector;
    public final TextView snoozeText;
    /**
     * Nothing in this class keeps tempCenti and tempFahren mutually exclusive.
     */
    public final RadioButton tempCenti;
    public final RadioButton tempFahren;
    public final ConstraintLayout vibration;
    public final SwitchCompat vibrationToggle;
    public final SeekBar volumeSeekbar;

    /**
     * The nineteen parameters come in alphabetical order apart from rootView. Many of them share a
     * type, so a swapped pair compiles without error.
     */
    public SettingsBinding(ConstraintLayout rootView, ImageView backButton, SwitchCompat chargingHistoryToggle,
            ConstraintLayout fullChargeNotify, SwitchCompat fullChargeNotifyToggle, ConstraintLayout language,
            ConstraintLayout privacyPolicy, ConstraintLayout rateUs, ConstraintLayout ringtone, TextView ringtoneText,
            ConstraintLayout shareApp, ConstraintLayout showChargeHistory, ConstraintLayout snoozeSelector,
            TextView snoozeText, RadioButton tempCenti, RadioButton tempFahren, ConstraintLayout vibration,
            SwitchCompat vibrationToggle, SeekBar volumeSeekbar) {
        // The fields are assigned in the same order as the parameters.
        this.rootView = rootView;
        this.backButton = backButton;
        this.chargingHistoryToggle = chargingHistoryToggle;
        this.fullChargeNotify = fullChargeNotify;
        this.fullChargeNotifyToggle = fullChargeNotifyToggle;
        this.language = language;
        this.privacyPolicy = privacyPolicy;
        this.rateUs = rateUs;
        this.ringtone = ringtone;
        this.ringtoneText = ringtoneText;
        this.shareApp = shareApp;
        this.showChargeHistory = showChargeHistory;
        this.snoozeSelector = snoozeSelector;
        this.snoozeText = snoozeText;
        this.tempCenti = tempCenti;
        this.tempFahren = tempFahren;
        this.vibration = vibration;
        this.vibrationToggle = vibrationToggle;
        this.volumeSeekbar = volumeSeekbar;
    }
}
