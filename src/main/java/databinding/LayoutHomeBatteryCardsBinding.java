/*
 * Maps the home screen's included battery card. bind() takes the card's root view, and each view
 * inside it is looked up from that root once. Lookups are unchecked findViewById calls, so a
 * missing id leaves its field null.
 */
package databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;

import batteryfullalarm.chargealarm.lowbatteryalarm.R;

/**
 * Views of layout_home_battery_cards (the home screen's battery card, included as batteryCards).
 */
public final class LayoutHomeBatteryCardsBinding {
    public final LinearLayout root;
    public final FrameLayout batteryFrame;
    public final CircularFillableLoaders batteryLoader;
    public final LinearLayout batteryLevelLayout;
    public final ImageView statusDot;
    public final TextView plugStatusText;
    public final TextView healthText;
    public final LinearLayout chargeTimeLayout;
    public final TextView chargeTimeText;
    public final LinearLayout dischargeTimeLayout;
    public final TextView dischargeTimeText;
    public final TextView timeCaptionText;
    /**
     * The ViewStub stays a stub reference even after the stub has been inflated.
     */
    public final ViewStub measureStub;

    private LayoutHomeBatteryCardsBinding(LinearLayout root) {
        this.root = root;
        // Lookups start at the card root, so only views inside the card can match. A matching id
        // elsewhere in the home layout is not picked up.
        this.batteryFrame = root.findViewById(R.id.batteryFrame);
        this.batteryLoader = root.findViewById(R.id.batteryLoader);
        this.batteryLevelLayout = root.findViewById(R.id.batteryLevelLayout);
        this.statusDot = root.findViewById(R.id.statusDot);
        this.plugStatusText = root.findViewById(R.id.plugStatusText);
        this.healthText = root.findViewById(R.id.healthText);
        this.chargeTimeLayout = root.findViewById(R.id.chargeTimeLayout);
        this.chargeTimeText = root.findViewById(R.id.chargeTimeText);
        this.dischargeTimeLayout = root.findViewById(R.id.dischargeTimeLayout);
        this.dischargeTimeText = root.findViewById(R.id.dischargeTimeText);
        this.timeCaptionText = root.findViewById(R.id.timeCaptionText);
        this.measureStub = root.findViewById(R.id.measureStub);
    }

    /**
     * The view must be a LinearLayout, or the cast throws ClassCastException. A null view gets
     * through the cast and throws NullPointerException at the first lookup.
     */
    public static LayoutHomeBatteryCardsBinding bind(View view) {
        return new LayoutHomeBatteryCardsBinding((LinearLayout) view);
    }
}
