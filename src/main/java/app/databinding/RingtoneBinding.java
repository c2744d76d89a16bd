/*
 * Holds direct references to the alarm screen's views so that callers reach them through fields
 * instead of findViewById. The constructor only stores what it is given: it does not inflate, look
 * up or check any view. Whoever builds it must therefore pass views that all come from one
 * inflated layout, with rootView as the top ConstraintLayout. measureStub is a ViewStub that stays
 * in the hierarchy until it is inflated, and the view it inflates into is not kept here.
 */
package app.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;

/**
 * The one binding of layout activity_alarm_ringtone (ActivityAlarmRingtoneBinding), built by
 * ActivityBindingLazy mode 0. Fields carry the names the alarm screen uses; the comments name the
 * view ids.
 */
public final class RingtoneBinding {
    /**
     * The root is private and reached only through getRoot, while child views are public fields.
     */
    private final ConstraintLayout rootView;
    /** alarmType */
    public final TextView alarmTitle;
    /** batteryLevel */
    public final TextView chargedHeading;
    /** batteryTimeDescription */
    public final TextView statusText;
    /** chargeStatusCircle */
    public final ImageView chargingIndicator;
    /** chargedPercent */
    public final TextView batteryPercentText;
    /** chargingBolt */
    public final LottieAnimationView chargingView;
    /** chargingStatus */
    public final TextView plugStateText;
    /** circularFillableLoaders */
    public final CircularFillableLoaders batteryLoader;
    /** fullyChargedCheck */
    public final ConstraintLayout fullyChargedView;
    /** measureStub */
    public final ViewStub measureStub;
    /** notChargingtext */
    public final TextView unpluggedView;
    /** snoozeButton */
    public final CardView snoozeButton;
    /** snoozeIntervalText */
    public final TextView snoozeText;
    /** stopButton */
    public final CardView stopButton;

    /**
     * Parameters come in the same order as the fields. Several of them share a type (TextView,
     * CardView), so swapping two would still compile but would wire the wrong views.
     */
    public RingtoneBinding(ConstraintLayout rootView, TextView alarmTitle, TextView chargedHeading,
            TextView statusText, ImageView chargingIndicator, TextView batteryPercentText,
            LottieAnimationView chargingView, TextView plugStateText,
            CircularFillableLoaders batteryLoader, ConstraintLayout fullyChargedView,
            ViewStub measureStub, TextView unpluggedView, CardView snoozeButton, TextView snoozeText,
            CardView stopButton) {
        this.rootView = rootView;
        this.alarmTitle = alarmTitle;
        this.chargedHeading = chargedHeading;
        this.statusText = statusText;
        this.chargingIndicator = chargingIndicator;
        this.batteryPercentText = batteryPercentText;
        this.chargingView = chargingView;
        this.plugStateText = plugStateText;
        this.batteryLoader = batteryLoader;
        this.fullyChargedView = fullyChargedView;
        this.measureStub = measureStub;
        this.unpluggedView = unpluggedView;
        this.snoozeButton = snoozeButton;
        this.snoozeText = snoozeText;
        this.stopButton = stopButton;
    }

    /**
     * Returns the container the caller attaches, for example with setContentView.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
