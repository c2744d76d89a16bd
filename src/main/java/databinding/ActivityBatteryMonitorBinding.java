/*
 * Inflates activity_battery_monitor and looks up each view the monitor screen uses, through
 * find(). The lookups happen once, in the constructor, so a layout without one of the views fails
 * right at inflate() and not at first use. The caller shows getRoot() as the content view and then
 * reads the public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;

import batteryfullalarm.chargealarm.lowbatteryalarm.R;

/**
 * Views of activity_battery_monitor that BatteryMonitorActivity and its callbacks use.
 */
public final class ActivityBatteryMonitorBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final ImageView homeButton;
    public final CircularFillableLoaders circularFillableLoaders;
    public final TextView circleText;
    public final LinearLayout linearCardBatteryItems;
    public final TextView batteryLevel;
    public final TextView batteryLevelTitle;
    public final ImageView chargingBolt;
    public final TextView batteryTime;
    public final TextView batteryTimeDescription;
    public final TextView chargeText;
    public final ViewStub measureStub;
    public final TextView batteryCapacityValue;
    public final TextView currentCapacityValue;
    public final TextView batteryTypeValue;
    public final TextView electricCurrentValue;
    public final TextView currentAverageValue;
    public final TextView cycleCountValue;

    /**
     * Each field's declared type sets the type find() returns, so a view of the wrong class throws
     * ClassCastException here.
     */
    private ActivityBatteryMonitorBinding(ConstraintLayout root) {
        this.root = root;
        backButton = find(root, R.id.backButton);
        homeButton = find(root, R.id.homeButton);
        circularFillableLoaders = find(root, R.id.circularFillableLoaders);
        circleText = find(root, R.id.circleText);
        linearCardBatteryItems = find(root, R.id.linearCardBatteryItems);
        batteryLevel = find(root, R.id.batteryLevel);
        batteryLevelTitle = find(root, R.id.batteryLevelTitle);
        chargingBolt = find(root, R.id.chargingBolt);
        batteryTime = find(root, R.id.batteryTime);
        batteryTimeDescription = find(root, R.id.batteryTimeDescription);
        chargeText = find(root, R.id.chargeText);
        // A ViewStub is replaced in the hierarchy when it is inflated, so this field keeps
        // pointing at the stub and not at the views it inflates.
        measureStub = find(root, R.id.measureStub);
        batteryCapacityValue = find(root, R.id.batteryCapacityValue);
        currentCapacityValue = find(root, R.id.currentCapacityValue);
        batteryTypeValue = find(root, R.id.batteryTypeValue);
        electricCurrentValue = find(root, R.id.electricCurrentValue);
        currentAverageValue = find(root, R.id.currentAverageValue);
        cycleCountValue = find(root, R.id.cycleCountValue);
    }

    /** Like generated view binding: a required view that is absent fails with its name. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // findViewById searches root and all of its descendants and returns the first match.
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName gives the full package:id/name form of the missing id.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast is unchecked because of erasure; the real type check happens where the caller
        // assigns the result to a typed field.
        return (T) view;
    }

    public static ActivityBatteryMonitorBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is inflated detached and gets no layout params from a parent,
        // so the caller must attach it with setContentView or similar.
        return new ActivityBatteryMonitorBinding(
                (ConstraintLayout) inflater.inflate(R.layout.activity_battery_monitor, null, false));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
