/*
 * Inflates activity_home and looks up the views the home screen uses in the constructor, including
 * the nested battery card binding. Except for the card, the lookups are plain findViewById calls
 * without checks, so an id missing from the layout leaves its field null and fails only when the
 * field is used.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import batteryfullalarm.chargealarm.lowbatteryalarm.R;

/**
 * Views of activity_home that the home screen uses.
 */
public final class ActivityHomeBinding {
    /**
     * The root is a ScrollView, and inflate() casts the inflated layout to that type.
     */
    public final ScrollView root;
    public final ImageView settingsActionBar;
    /**
     * This is the included battery card, with its own binding over the views inside it.
     */
    public final LayoutHomeBatteryCardsBinding batteryCards;
    public final ConstraintLayout fullBatteryHeadingConstraint;
    public final SwitchCompat fullBatteryToggle;
    public final TextView fullBatteryPercentText;
    public final SeekBar fullBatterySeekBar;
    public final ConstraintLayout lowBatteryHeadingConstraint;
    public final SwitchCompat lowBatteryToggle;
    public final TextView lowBatteryPercentText;
    public final SeekBar lowBatterySeekBar;
    public final CardView chargingHistoryCard;
    public final CardView deviceInfoCard;
    public final CardView batteryMonitorCard;

    private ActivityHomeBinding(ScrollView root) {
        this.root = root;
        this.settingsActionBar = root.findViewById(R.id.settingsActionBar);
        // If the include id is missing, bind() gets null and the card constructor throws
        // NullPointerException on its first lookup.
        this.batteryCards = LayoutHomeBatteryCardsBinding.bind(root.findViewById(R.id.batteryCards));
        // Each full or low alarm section has a heading, a switch, a percent label and a seek bar.
        // The two sections are looked up the same way.
        this.fullBatteryHeadingConstraint = root.findViewById(R.id.fullBatteryHeadingConstraint);
        this.fullBatteryToggle = root.findViewById(R.id.fullBatteryToggle);
        this.fullBatteryPercentText = root.findViewById(R.id.fullBatteryPercentText);
        this.fullBatterySeekBar = root.findViewById(R.id.fullBatterySeekBar);
        this.lowBatteryHeadingConstraint = root.findViewById(R.id.lowBatteryHeadingConstraint);
        this.lowBatteryToggle = root.findViewById(R.id.lowBatteryToggle);
        this.lowBatteryPercentText = root.findViewById(R.id.lowBatteryPercentText);
        this.lowBatterySeekBar = root.findViewById(R.id.lowBatterySeekBar);
        // The three cards are the entry points to the history, device and monitor screens.
        this.chargingHistoryCard = root.findViewById(R.id.chargingHistoryCard);
        this.deviceInfoCard = root.findViewById(R.id.deviceInfoCard);
        this.batteryMonitorCard = root.findViewById(R.id.batteryMonitorCard);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        // inflate() uses a null parent and does not attach the view, so the caller must set the
        // root as the content view.
        return new ActivityHomeBinding((ScrollView) inflater.inflate(R.layout.activity_home, null, false));
    }
}
