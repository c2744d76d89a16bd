/*
 * A no-argument function tied to a ChargingHistoryActivity, where the mode picks what it does.
 * Mode 0 inflates the charging history layout, checks that each needed view exists and returns a
 * ChargingHistoryBinding over the root and the views it keeps. Every other mode finishes the
 * activity and returns Unit. The inflation branch throws a NullPointerException naming the first
 * view it could not find, so a layout change that drops or renames one of these ids fails here at
 * startup.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import batteryfullalarm.chargealarm.lowbatteryalarm.R;

import com.obbetor.fullbatteryalarm.ui.activity.ChargingHistoryActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import databinding.ChargingHistoryBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import internal.BindingUtils;

public final class ChargingHistoryBinder extends Lambda<Object> implements Function0<Object> {
    /**
     * 0 builds the binding, and any other value closes the activity.
     */
    public final int mode;
    public final ChargingHistoryActivity activity;

    @Override
    public final Object invoke() {
        Unit un = Unit.INSTANCE;
        // Held as a plain Activity, since the branches only need getLayoutInflater and finish.
        Activity this_ = this.activity;
        int flag = this.mode;
        switch (flag) {
            case 0: {
                // Inflated with a null parent and without attaching, so the caller decides where
                // the root goes.
                View view = this_.getLayoutInflater().inflate(R.layout.activity_charging_history, null, false);
                // Stops at the first missing view and reports its id.
                int i = R.id.appBarLayout;
                // i is set to each id just before its lookup, so after a break it names the view
                // that was null.
                lookup:
                {
                    // Views checked but not stored in the binding include this app bar, the card
                    // view, the health cards container, the last record label and the three circle
                    // images.
                    if ((AppBarLayout) BindingUtils.findChildViewById(view, R.id.appBarLayout) == null) {
                        break lookup;
                    }
                    i = R.id.backButton;
                    ImageView backButton = (ImageView) BindingUtils.findChildViewById(view, R.id.backButton);
                    if (backButton == null) {
                        break lookup;
                    }
                    i = R.id.cardView;
                    if ((CardView) BindingUtils.findChildViewById(view, R.id.cardView) == null) {
                        break lookup;
                    }
                    i = R.id.chargingHealthCards;
                    if ((LinearLayout) BindingUtils.findChildViewById(view, R.id.chargingHealthCards) == null) {
                        break lookup;
                    }
                    i = R.id.chargingHistoryRecycleView;
                    // The list view must be a RecyclerView; a view of another type under this id
                    // fails the cast instead of producing the missing-view error.
                    RecyclerView historyList = (RecyclerView) BindingUtils.findChildViewById(view, R.id.chargingHistoryRecycleView);
                    if (historyList == null) {
                        break lookup;
                    }
                    i = R.id.healthBatteryValue;
                    TextView healthBatteryValue = (TextView) BindingUtils.findChildViewById(view, R.id.healthBatteryValue);
                    if (healthBatteryValue == null) {
                        break lookup;
                    }
                    i = R.id.healthCircle;
                    if ((ImageView) BindingUtils.findChildViewById(view, R.id.healthCircle) == null) {
                        break lookup;
                    }
                    i = R.id.homeButton;
                    MaterialCardView homeButton = (MaterialCardView) BindingUtils.findChildViewById(view, R.id.homeButton);
                    if (homeButton == null) {
                        break lookup;
                    }
                    i = R.id.lastChargeRecordLabel;
                    if ((TextView) BindingUtils.findChildViewById(view, R.id.lastChargeRecordLabel) == null) {
                        break lookup;
                    }
                    i = R.id.normalBatteryValue;
                    TextView normalBatteryValue = (TextView) BindingUtils.findChildViewById(view, R.id.normalBatteryValue);
                    if (normalBatteryValue == null) {
                        break lookup;
                    }
                    i = R.id.normalCircle;
                    if ((ImageView) BindingUtils.findChildViewById(view, R.id.normalCircle) == null) {
                        break lookup;
                    }
                    i = R.id.overchargedBatteryValue;
                    TextView overchargedBatteryValue = (TextView) BindingUtils.findChildViewById(view, R.id.overchargedBatteryValue);
                    if (overchargedBatteryValue == null) {
                        break lookup;
                    }
                    i = R.id.overchargedCircle;
                    if ((ImageView) BindingUtils.findChildViewById(view, R.id.overchargedCircle) == null) {
                        break lookup;
                    }
                    // The root must be a ConstraintLayout for this cast. The six kept views follow
                    // it in the order the ChargingHistoryBinding constructor expects.
                    return new ChargingHistoryBinding((ConstraintLayout) view, backButton, historyList, healthBatteryValue, homeButton, normalBatteryValue, overchargedBatteryValue);
                }
                // Converts the stored id into its resource name, for example one ending in
                // id/backButton, so the message points at the missing view.
                String resourceName = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1:
                // Inside this branch flag is already 1, and both inner cases call finish, so the
                // activity is always finished before Unit is returned.
                switch (flag) {
                    case 1:
                        this_.finish();
                        break;
                    default:
                        this_.finish();
                        break;
                }
                return un;
            default:
                // The same holds for every mode other than 0 and 1: both inner cases finish the
                // activity, then Unit is returned.
                switch (flag) {
                    case 1:
                        this_.finish();
                        break;
                    default:
                        this_.finish();
                        break;
                }
                return un;
        }
    }

    public ChargingHistoryBinder(ChargingHistoryActivity chargingHistoryActivity, int i) {
        // Arity zero matches the no-argument invoke.
        super(0);
        this.mode = i;
        this.activity = chargingHistoryActivity;
    }
}
