/*
 * Home screen that loads the saved full and low alarm percentages and toggles into its views,
 * restores the last battery snapshot stored as JSON, starts BatteryLevelServices, and registers
 * receivers for battery-changed and time-tick broadcasts. updateBatteryViews draws the snapshot
 * held in batteryData into the battery cards, picking an unplugged or a charging layout. The
 * binding and both preference stores are created lazily by HomeAction on first use. The measure
 * stub must be inflated into inflatedView before updateBatteryViews runs, because it reads the
 * measure text views from there. The receivers registered in onCreate are removed in onDestroy.
 */
package com.obbetor.fullbatteryalarm.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.j0_2;

import batteryfullalarm.chargealarm.lowbatteryalarm.R;

import app.ui.callbacks.BatteryReceiver;
import app.ui.callbacks.HomeAction;
import app.ui.callbacks.NotifyOkAction;
import app.ui.callbacks.SeekBarListener;

import clicks.ViewClickBinder;

import com.obbetor.fullbatteryalarm.services.BatteryLevelServices;

import data.BatteryData;

import databinding.ActivityHomeBinding;

import androidx.core.content.ContextCompat;

import formats.BatteryFormats;

import java.text.DecimalFormat;

import json.JsonConverter;

import app.language.Languages;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class HomeActivity extends BaseActivity {

    /**
     * Built on the first getBinding() call, which onCreate makes before setContentView, so every
     * later call returns the same binding.
     */
    private final Lazy binding = LazyKt.lazy(new HomeAction(this, 2));

    private final Lazy prefs = LazyKt.lazy(new HomeAction(this, 19));

    private final Lazy settingPrefs = LazyKt.lazy(new HomeAction(this, 20));

    /**
     * Read only in updateBatteryViews, where it is cast to Number and shown as a whole number
     * followed by " mAh".
     */
    public final Lazy batteryCapacity = LazyKt.lazy(new HomeAction(this, 1));

    public BatteryReceiver batteryReceiver;

    public BatteryReceiver timeTickReceiver;

    /**
     * The snapshot that updateBatteryViews draws; it stays null until one is restored from prefs,
     * and updateBatteryViews dereferences it.
     */
    public BatteryData batteryData;

    public int unusedCounter;

    /**
     * Holds the inflated measure stub; the temperature, voltage and capacity views are looked up
     * inside it.
     */
    public View inflatedView;

    public final Lazy lazyDefault = LazyKt.lazy(new HomeAction(this, 0));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        Languages.appUid = getApplicationInfo().uid;
        this.timeTickReceiver = new BatteryReceiver(this, 1);
        // Android delivers TIME_TICK once per minute, and only to receivers registered in code
        // like this one.
        registerReceiver(this.timeTickReceiver, new IntentFilter("android.intent.action.TIME_TICK"));
        HomeAction permissionAction = new HomeAction(this, 18);
        // The same permissionAction goes into both NotifyOkAction callbacks, with the argument
        // order swapped.
        requestNotificationPermission(new NotifyOkAction(this, permissionAction), new NotifyOkAction(permissionAction, this));
        try {
            // Missing keys fall back to 80 and 20, so a fresh install shows "80%" and "20%" and
            // puts the seek bars at those positions. If any read fails, for example with a
            // ClassCastException when a key holds another type, the remaining views keep their
            // layout defaults and the error is only printed.
            int fullPercent = getPrefs().getInt("fullBatteryPercent", 80);
            String fullText = fullPercent + "%";
            getBinding().fullBatteryPercentText.setText(fullText);
            getBinding().fullBatterySeekBar.setProgress(fullPercent);
            int lowPercent = getPrefs().getInt("lowBatteryPercent", 20);
            String lowText = lowPercent + "%";
            getBinding().lowBatteryPercentText.setText(lowText);
            getBinding().lowBatterySeekBar.setProgress(lowPercent);
            getBinding().fullBatteryToggle.setChecked(getPrefs().getBoolean("fullBatteryToggle", false));
            getBinding().lowBatteryToggle.setChecked(getPrefs().getBoolean("lowBatteryToggle", false));
        } catch (Exception e) {
            System.out.println(e);
        }
        // This must run before the snapshot restore below, because updateBatteryViews reads
        // inflatedView.
        this.inflatedView = getBinding().batteryCards.measureStub.inflate();
        // Restore the last saved battery snapshot
        if (this.batteryData == null) {
            try {
                // If there is no saved snapshot, the empty default goes to the converter. Any
                // parse, cast or drawing failure is caught and printed, and the cards are left
                // undrawn until a broadcast arrives.
                Object parsed = new JsonConverter().fromJson(getPrefs().getString("BatteryData", ""));
                this.batteryData = (BatteryData) parsed;
                updateBatteryViews();
            } catch (Exception e) {
                System.out.println("Exception " + e);
            }
        }
        startBatteryService();
        this.batteryReceiver = new BatteryReceiver(this, 0);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.BATTERY_CHANGED");
        // BATTERY_CHANGED is sticky, so the receiver also gets the current battery state right
        // after it is registered.
        registerReceiver(this.batteryReceiver, filter);
        ImageView settingsActionBar = getBinding().settingsActionBar;
        // Each clickable view gets its own HomeAction, told apart by a distinct integer.
        ViewClickBinder.onClick(settingsActionBar, new HomeAction(this, 6));
        CardView chargingHistoryCard = getBinding().chargingHistoryCard;
        ViewClickBinder.onClick(chargingHistoryCard, new HomeAction(this, 8));
        CardView deviceInfoCard = getBinding().deviceInfoCard;
        ViewClickBinder.onClick(deviceInfoCard, new HomeAction(this, 11));
        CardView batteryMonitorCard = getBinding().batteryMonitorCard;
        ViewClickBinder.onClick(batteryMonitorCard, new HomeAction(this, 12));
        // Listener 0 serves the full-battery seek bar and listener 1 the low-battery one.
        getBinding().fullBatterySeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        getBinding().lowBatterySeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        ConstraintLayout fullBatteryHeading = getBinding().fullBatteryHeadingConstraint;
        ViewClickBinder.onClick(fullBatteryHeading, new HomeAction(this, 13));
        SwitchCompat fullBatteryToggle = getBinding().fullBatteryToggle;
        ViewClickBinder.onClick(fullBatteryToggle, new HomeAction(this, 16));
        ConstraintLayout lowBatteryHeading = getBinding().lowBatteryHeadingConstraint;
        ViewClickBinder.onClick(lowBatteryHeading, new HomeAction(this, 17));
        SwitchCompat lowBatteryToggle = getBinding().lowBatteryToggle;
        ViewClickBinder.onClick(lowBatteryToggle, new HomeAction(this, 5));
        logEvent("home_act_on_create");
    }

    public final void startBatteryService() {
        System.out.println("battery Level Services");
        startService(new Intent(this, BatteryLevelServices.class));
    }

    public final void updateBatteryViews() {
        View batteryFrame;
        int frameDrawable;
        TextView captionText;
        String caption;
        // The plug state decides between two branches, compared by its label text. Unplugged shows
        // the discharge time layout and a flat loader wave. Any other state shows the charge time
        // layout and a wave with amplitude 0.06.
        if (Intrinsics.areEqual(j0_2.plugStateLabel(this.batteryData.plugged), "Unplugged")) {
            getBinding().batteryCards.statusDot.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.baseline_circle_24));
            getBinding().batteryCards.batteryLoader.setAmplitudeRatio(0.0001f);
            getBinding().batteryCards.timeCaptionText.setText("left with current power consumption");
            getBinding().batteryCards.dischargeTimeText.setTextColor(getResources().getColor(R.color.white));
            // The hidden layout is INVISIBLE, so it still keeps its space.
            getBinding().batteryCards.dischargeTimeLayout.setVisibility(View.VISIBLE);
            getBinding().batteryCards.chargeTimeLayout.setVisibility(View.INVISIBLE);
            batteryFrame = getBinding().batteryCards.batteryFrame;
            frameDrawable = R.drawable.frame_battery_circle;
        } else {
            getBinding().batteryCards.batteryLoader.setAmplitudeRatio(0.06f);
            getBinding().batteryCards.statusDot.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.baseline_circle_24_green));
            // At level 100 the charge time is replaced by "Fully Charged" with the caption "unplug
            // the charger".
            if (this.batteryData.level == 100) {
                getBinding().batteryCards.chargeTimeText.setText("Fully Charged");
                captionText = getBinding().batteryCards.timeCaptionText;
                caption = "unplug the charger";
            } else {
                Long remainTimeToCharge = this.batteryData.remainTimeToCharge;
                CharSequence chargeTime = "__:__";
                // A null or non-positive estimate shows "__:__". Otherwise the value is divided by
                // 1000 with integer division before formatting, so 5400000 becomes 5400.
                if (remainTimeToCharge != null && remainTimeToCharge > 0) {
                    chargeTime = BatteryFormats.formatter.formatDuration(remainTimeToCharge / 1000, 0.65f);
                }
                getBinding().batteryCards.chargeTimeText.setText(chargeTime);
                captionText = getBinding().batteryCards.timeCaptionText;
                caption = "until fully charged";
            }
            captionText.setText(caption);
            getBinding().batteryCards.dischargeTimeLayout.setVisibility(View.INVISIBLE);
            getBinding().batteryCards.chargeTimeLayout.setVisibility(View.VISIBLE);
            batteryFrame = getBinding().batteryCards.batteryFrame;
            frameDrawable = R.drawable.frame_battery_circle_charging;
        }
        batteryFrame.setBackground(ContextCompat.getDrawable(this, frameDrawable));
        // The loader progress runs opposite to the charge, so a level of 75 sets progress 25.
        getBinding().batteryCards.batteryLoader.setProgress(100 - this.batteryData.level);
        getBinding().batteryCards.plugStatusText.setText(j0_2.plugStateLabel(this.batteryData.plugged));
        getBinding().batteryCards.healthText.setText(j0_2.healthLabel(this.batteryData.health));
        String levelText = this.batteryData.level + "%";
        ((TextView) getBinding().batteryCards.batteryLevelLayout.findViewById(R.id.batteryLevel)).setText(levelText);
        TextView temperatureText = this.inflatedView.findViewById(R.id.valueMeasureTemp);
        // The "temperature" setting defaults to true and is passed to temperatureLabel as the
        // fahrenheit flag.
        boolean fahrenheit = getSettingPrefs().getBoolean("temperature", true);
        temperatureText.setText(j0_2.temperatureLabel(this.batteryData.temperature, fahrenheit));
        // "##.#" keeps at most one decimal and drops a trailing zero, so 4.37 gives "4.4 V" and
        // 4.0 gives "4 V".
        String voltageText = new DecimalFormat("##.#").format(this.batteryData.voltage).concat(" V");
        ((TextView) this.inflatedView.findViewById(R.id.valueMeasureVolt)).setText(voltageText);
        String capacityText = ((Number) this.batteryCapacity.getValue()).intValue() + " mAh";
        ((TextView) this.inflatedView.findViewById(R.id.valueMeasureCap)).setText(capacityText);
    }

    @Override
    public final void onRestart() {
        // Returning to the screen repeats the permission request and redraws from whatever
        // batteryData holds now, before super.onRestart runs.
        HomeAction permissionAction = new HomeAction(this, 18);
        requestNotificationPermission(new NotifyOkAction(this, permissionAction), new NotifyOkAction(permissionAction, this));
        updateBatteryViews();
        super.onRestart();
    }

    @Override
    public final void onDestroy() {
        // Removes the receivers registered in onCreate. Unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(this.timeTickReceiver);
        unregisterReceiver(this.batteryReceiver);
        super.onDestroy();
    }

    /**
     * Every view access in this class goes through here, so the binding is created once and then
     * shared.
     */
    public final ActivityHomeBinding getBinding() {
        return (ActivityHomeBinding) this.binding.getValue();
    }

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) this.prefs.getValue();
    }

    public final SharedPreferences getSettingPrefs() {
        return (SharedPreferences) this.settingPrefs.getValue();
    }
}
