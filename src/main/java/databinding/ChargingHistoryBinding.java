/*
 * Holds the views of the charging history screen that the caller passes in. It does no lookup or
 * check, so a null argument stays null in its field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of activity_charging_history that the charging history screen uses: back and home buttons,
 * the list of sessions (chargingHistoryRecycleView) and the healthy / normal / overcharged figures.
 */
public final class ChargingHistoryBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final RecyclerView historyList;
    public final TextView healthBatteryValue;
    /**
     * The home button is a MaterialCardView here, where the other screens use an ImageView, so a
     * caller that changes it must keep this type.
     */
    public final MaterialCardView homeButton;
    public final TextView normalBatteryValue;
    public final TextView overchargedBatteryValue;

    /**
     * Three arguments are TextViews, so swapping two of them compiles without error. The order is
     * alphabetical apart from root.
     */
    public ChargingHistoryBinding(ConstraintLayout root, ImageView backButton, RecyclerView historyList,
            TextView healthBatteryValue, MaterialCardView homeButton, TextView normalBatteryValue,
            TextView overchargedBatteryValue) {
        this.root = root;
        this.backButton = backButton;
        this.historyList = historyList;
        this.healthBatteryValue = healthBatteryValue;
        this.homeButton = homeButton;
        this.normalBatteryValue = normalBatteryValue;
        this.overchargedBatteryValue = overchargedBatteryValue;
    }
}
