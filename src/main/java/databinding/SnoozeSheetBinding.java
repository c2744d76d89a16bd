/*
 * Holds direct references to the snooze sheet's views so that callers reach them without looking
 * them up by id. The constructor only stores what it is given, and every field is final and set
 * once. Nothing here checks for null, so whoever builds the binding must pass each view. The views
 * form two parallel groups, an interval bar with its text and label row and a times bar with its
 * own.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of bottom_sheet_snooze: the snooze sheet's two bars, their label rows and buttons.
 */
public final class SnoozeSheetBinding {
    public final ConstraintLayout rootView;
    public final ImageView addedView;
    public final ImageView addedView2;
    public final CardView cancelButton;
    public final LinearLayout intervalLabels;
    public final SeekBar intervalSeekBar;
    public final TextView intervalText;
    public final CardView okButton;
    public final TextView snoozeText;
    public final LinearLayout timeLabels;
    public final SeekBar timesSeekBar;
    public final TextView timesText;

    /**
     * Arguments come in field order, so a call that swaps two views of one type, such as the two
     * SeekBars or two CardViews, still compiles but binds them wrongly.
     */
    public SnoozeSheetBinding(ConstraintLayout rootView, ImageView addedView, ImageView addedView2,
            CardView cancelButton, LinearLayout intervalLabels, SeekBar intervalSeekBar, TextView intervalText,
            CardView okButton, TextView snoozeText, LinearLayout timeLabels, SeekBar timesSeekBar,
            TextView timesText) {
        this.rootView = rootView;
        this.addedView = addedView;
        this.addedView2 = addedView2;
        this.cancelButton = cancelButton;
        this.intervalLabels = intervalLabels;
        this.intervalSeekBar = intervalSeekBar;
        this.intervalText = intervalText;
        this.okButton = okButton;
        this.snoozeText = snoozeText;
        this.timeLabels = timeLabels;
        this.timesSeekBar = timesSeekBar;
        this.timesText = timesText;
    }
}
