/*
 * Runs the settings screen's click actions and builds its lazily created values. Each handler
 * object is fixed to one integer case at construction. invoke is the entry point used through the
 * Kotlin function interface: cases 1 to 19 and 21 run performAction and return Unit, case 0
 * inflates and binds the settings layout, cases 22 and 23 return the settings SharedPreferences
 * and an editor for them, and case 20 and any unlisted value return a snooze seek bar from
 * getSnoozeSeekBar. Every branch reads or changes the SettingActivity passed in (its binding,
 * preferences, snooze fields, dialogs and launchers), so whatever a branch touches must already
 * exist when it runs. Cases 13 and 16 create further handlers of this class and give them to the
 * activity as permission callbacks.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import batteryfullalarm.chargealarm.lowbatteryalarm.R;

import com.obbetor.fullbatteryalarm.ui.activity.LanguageActivity;
import com.obbetor.fullbatteryalarm.ui.activity.SettingActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import databinding.SettingsBinding;
import databinding.SnoozeSheetBinding;
import kotlin.Unit;
import app.receiver.AlertDialogBuilder;
import app.receiver.AlertDialogHost;
import kotlin.jvm.functions.Function0;
import app.ui.RateClickListener;
import app.ui.TaskRunner;
import kotlin.jvm.internal.Lambda;
import internal.BindingUtils;
import clicks.ViewClickBinder;
import kotlin.jvm.internal.Intrinsics;

// Settings screen actions and lazily built values, chosen by caseIndex.
public final class SettingActionHandler extends Lambda<Object> implements Function0<Object> {

    /**
     * Selects which branch every method runs. performAction, invoke and getSnoozeSeekBar each
     * switch on it, and each treats unlisted values differently.
     */
    public final int caseIndex;
    /**
     * The activity that every branch works on, holding the views, preferences, snooze state and
     * launchers each case reads or changes. It is set once in the constructor and never replaced.
     */
    public final SettingActivity activity;

    /**
     * The arity 0 passed to Lambda matches Function0, whose invoke takes no arguments. Nothing is
     * checked here, so an unlisted caseIndex only shows its effect later, when invoke or
     * performAction falls into a default branch.
     */
    public SettingActionHandler(SettingActivity activity, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    /**
     * Case 20 yields the interval seek bar, and every other value yields the times seek bar.
     * invoke relies on this split for case 20 and its default.
     */
    public final SeekBar getSnoozeSeekBar() {
        SettingActivity that = activity;
        switch (caseIndex) {
            case 20: {
                // The bottom-sheet binding is read at call time. Calling this before the activity
                // has created the snooze sheet throws UninitializedPropertyAccessException naming
                // snoozeBottomSheetBinding, and no seek bar is returned.
                SnoozeSheetBinding snoozeSheetBinding = that.snoozeBottomSheetBinding;
                if (snoozeSheetBinding != null) {
                    return snoozeSheetBinding.intervalSeekBar;
                }
                Intrinsics.throwUninitializedPropertyAccessException("snoozeBottomSheetBinding");
                // If throwUninitializedPropertyAccessException ever returns, throw null still raises a
                // NullPointerException. This method therefore never returns null.
                throw null;
            }
            default: {
                // Same binding check as case 20; the only difference is that the times seek bar is
                // returned instead of the interval one.
                SnoozeSheetBinding snoozeSheetBinding = that.snoozeBottomSheetBinding;
                if (snoozeSheetBinding != null) {
                    return snoozeSheetBinding.timesSeekBar;
                }
                Intrinsics.throwUninitializedPropertyAccessException("snoozeBottomSheetBinding");
                throw null;
            }
        }
    }

    /**
     * Runs the click action selected by caseIndex and returns nothing; invoke wraps it and returns
     * Unit. Cases 1 to 19 each have their own branch, and every other value, such as 0, 20 or 21,
     * reaches the default branch, which turns full-charge notification off. Most branches pass an
     * event name to logEvent before or after acting, and several branches write one boolean
     * preference through the activity's settings editor.
     */
    public final void performAction() {
        switch (caseIndex) {
            case 1: {
                SettingActivity that = activity;

                // Opens the snooze sheet after resetting its highlights. Every interval and time
                // label is first painted white, the saved values are then reloaded into the
                // activity's fields and seek bars, and the labels at the reloaded positions are
                // painted cyanBlue.
                that.logEvent("settings_snooze_dialog_btn");
                for (TextView label : that.intervalLabelViews) {
                    label.setTextColor(that.getResources().getColor(R.color.white));
                }
                for (TextView label : that.timeLabelViews) {
                    label.setTextColor(that.getResources().getColor(R.color.white));
                }
                // The interval label index is snoozeInterval divided by 5 with integer division:
                // an interval of 10 selects label 2, and one of 7 selects label 1. An interval at
                // or above 5 times the list size throws IndexOutOfBoundsException.
                that.intervalLabelViews.get(that.snoozeInterval / 5).setTextColor(that.getResources().getColor(R.color.white));
                // snoozeTime is used directly as the label index, so it must lie between 0 and the
                // size of timeLabelViews minus 1.
                that.timeLabelViews.get(that.snoozeTime).setTextColor(that.getResources().getColor(R.color.white));
                // Stored values replace the in-memory ones. When nothing has been saved, they
                // default to 10 and 2, so label 10 / 5 = 2 of the interval list and label 2 of the
                // time list end up highlighted.
                that.snoozeInterval = that.getSettingPrefs().getInt("snoozeInterval", 10);
                that.snoozeTime = that.getSettingPrefs().getInt("snoozeTime", 2);
                ((SeekBar) that.intervalSeekBar.getValue()).setProgress(that.snoozeInterval);
                ((SeekBar) that.timesSeekBar.getValue()).setProgress(that.snoozeTime);
                // The highlight is applied after the reload, so it marks the saved positions
                // rather than the ones the fields held before this action ran.
                that.intervalLabelViews.get(that.snoozeInterval / 5).setTextColor(that.getResources().getColor(R.color.cyanBlue));
                that.timeLabelViews.get(that.snoozeTime).setTextColor(that.getResources().getColor(R.color.cyanBlue));
                // The dialog must have been built before this action runs. Otherwise the
                // uninitialized-property exception is thrown after the labels and seek bars were
                // already updated, and the sheet is not shown.
                Dialog dialog = that.bottomSheetDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
                dialog.show();
                break;
            }
            case 2: {
                SettingActivity that = activity;

                // Stores true under temperature only when tempFahren is checked, so a checked
                // tempCenti saves false. apply updates the in-memory preferences at once and
                // writes them to disk asynchronously.
                that.logEvent("settings_temp_btn");
                that.getSettingPrefsEditor().putBoolean("temperature", that.getBinding().tempFahren.isChecked()).apply();
                break;
            }
            case 3: {
                SettingActivity that = activity;

                // Identical to case 2. Both read tempFahren's state, so whichever radio button
                // triggers the action, the value saved is the same.
                that.logEvent("settings_temp_btn");
                that.getSettingPrefsEditor().putBoolean("temperature", that.getBinding().tempFahren.isChecked()).apply();
                break;
            }
            case 4: {
                SettingActivity that = activity;

                that.logEvent("settings_lang_btn");
                // The inApp extra set to true goes to LanguageActivity along with the launch; what
                // it changes is decided by that activity.
                Intent intent = new Intent(that, LanguageActivity.class);
                intent.putExtra("inApp", true);
                that.startActivity(intent);
                break;
            }
            case 5: {
                SettingActivity that = activity;

                that.logEvent("settings_share_app_btn");
                // Builds an ACTION_SEND intent with a fixed plain-text message. It is wrapped in a
                // chooser, so the user picks the receiving app each time instead of a stored
                // default being used.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Battery Optimizer: https://play.google.com/store/apps/details?id=batteryfullalarm.chargealarm.lowbatteryalarm");
                shareIntent.setType("text/plain");
                that.startActivity(Intent.createChooser(shareIntent, "Share To:"));
                break;
            }
            case 6: {
                SettingActivity that = activity;

                that.logEvent("settings_rate_us_dialog_btn");
                // The rate-us layout is inflated with no parent. Each required child is then
                // looked up in turn, and i holds the id of the latest lookup, so that if one is
                // missing the exception at the end names that id.
                View view = that.getLayoutInflater().inflate(R.layout.layout_rate_us, null, false);
                int i = R.id.cancelButton;
                ImageView cancelButton = (ImageView) BindingUtils.findChildViewById(view, i);
                if (cancelButton != null) {
                    i = R.id.opinion;
                    // opinion, rateUs and superWork are only checked for presence; their views are
                    // not kept or used afterwards.
                    if ((TextView) BindingUtils.findChildViewById(view, i) != null) {
                        i = R.id.rateUs;
                        if ((TextView) BindingUtils.findChildViewById(view, i) != null) {
                            i = R.id.rateUsButton;
                            MaterialCardView rateUsButton = (MaterialCardView) BindingUtils.findChildViewById(view, i);
                            if (rateUsButton != null) {
                                i = R.id.stars;
                                ProgressBar stars = (RatingBar) BindingUtils.findChildViewById(view, i);
                                if (stars != null) {
                                    i = R.id.superWork;
                                    if ((TextView) BindingUtils.findChildViewById(view, i) != null) {
                                        // The inflated root card is the whole dialog content. The
                                        // null check on it comes from Kotlin and cannot fail here,
                                        // because inflate has already returned it.
                                        CardView root = (CardView) view;
                                        Intrinsics.checkNotNullExpressionValue(root, "bind.root");

                                        // The dialog is built cancelable with the inflated card as
                                        // its view, then shown before its window background is
                                        // changed.
                                        AlertDialogBuilder builder = new AlertDialogBuilder(that);
                                        builder.params.cancelable = true;
                                        builder.params.view = root;
                                        AlertDialogHost alertDialog = builder.create();
                                        alertDialog.show();

                                        // A transparent window background leaves only the card's
                                        // own shape visible. getWindow may return null, hence the
                                        // check.
                                        Window window = alertDialog.getWindow();
                                        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        // The star bar starts at progress 5. It is held as its
                                        // ProgressBar supertype, which is where setProgress is
                                        // declared.
                                        stars.setProgress(5);
                                        // The cancel button gets a TaskRunner holding the dialog,
                                        // and the rate button gets a RateClickListener holding
                                        // both the dialog and the activity, so either click can
                                        // act on the dialog that was just shown.
                                        ViewClickBinder.setOnClick(cancelButton, new TaskRunner(8, alertDialog));
                                        ViewClickBinder.setOnClick(rateUsButton, new RateClickListener(alertDialog, that));
                                        // Returning here is the only way out of the success path,
                                        // so the exception below is reached only when a lookup
                                        // failed.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the id kept in i into its resource name, so the message
                // names the first required view that the rate-us layout lacks.
                String resourceName = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 7: {
                SettingActivity that = activity;

                that.logEvent("settings_privacy_policy_btn");
                // Opens the policy page in whichever app handles ACTION_VIEW for this URI. The
                // new_window flag travels in the intent's extras bundle, and its effect is up to
                // the receiving app.
                Uri uri = Uri.parse("https://privacy.example/policy.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                Bundle bol = new Bundle();
                bol.putBoolean("new_window", true);
                intent.putExtras(bol);
                that.startActivity(intent);
                break;
            }
            case 8: {
                SettingActivity that = activity;

                // finish is called before the event is logged. The activity is only marked as
                // finishing at this point, so the logging call still runs on it.
                that.finish();
                that.logEvent("settings_back_btn");
                break;
            }
            case 9: {
                SettingActivity that = activity;

                that.logEvent("settings_charge_history_btn");
                // Saves chargingHistoryToggle's checked state as it is, without changing the
                // switch. Case 10 differs only by flipping the switch first.
                that.getSettingPrefsEditor().putBoolean("chargingHistory", that.getBinding().chargingHistoryToggle.isChecked()).apply();
                break;
            }
            case 10: {
                SettingActivity that = activity;

                that.logEvent("settings_charge_history_btn");
                // Flips the switch, then reads it back and saves the new state. A switch that was
                // off ends on and stores true under chargingHistory.
                that.getBinding().chargingHistoryToggle.setChecked(!that.getBinding().chargingHistoryToggle.isChecked());
                that.getSettingPrefsEditor().putBoolean("chargingHistory", that.getBinding().chargingHistoryToggle.isChecked()).apply();
                break;
            }
            case 11: {
                SettingActivity that = activity;

                // Passes the toggle's current state unchanged to setFullChargeNotify. Case 13
                // hands this case over as its first callback.
                that.setFullChargeNotify(that.getBinding().fullChargeNotifyToggle.isChecked());
                break;
            }
            case 12: {
                SettingActivity that = activity;

                // Turns full-charge notification off whatever the toggle shows. Case 13 hands this
                // case over as its second callback.
                that.setFullChargeNotify(false);
                break;
            }
            case 13: {
                SettingActivity that = activity;

                that.logEvent("settings_charge_notify_btn");
                // Both callbacks are new handlers on the same activity: case 11 applies the
                // toggle's current state, and case 12 turns notification off. Which of them runs,
                // and when, is decided by requestNotificationPermission.
                that.requestNotificationPermission(
                        new SettingActionHandler(that, 11),
                        new SettingActionHandler(that, 12));
                break;
            }
            case 14: {
                SettingActivity that = activity;

                // Passes the inverse of the toggle's state, so an unchecked toggle asks for
                // notification on and a checked one asks for it off.
                that.setFullChargeNotify(!that.getBinding().fullChargeNotifyToggle.isChecked());
                break;
            }
            case 15: {
                SettingActivity that = activity;

                // Behaves exactly like case 12; it is paired with case 14 as the second callback
                // of case 16.
                that.setFullChargeNotify(false);
                break;
            }
            case 16: {
                SettingActivity that = activity;

                that.logEvent("settings_charge_notify_btn");
                // Differs from case 13 only in its first callback, which inverts the toggle's
                // state instead of keeping it.
                that.requestNotificationPermission(
                        new SettingActionHandler(that, 14),
                        new SettingActionHandler(that, 15));
                break;
            }
            // The ringtone picker opens straight away only when the permission is already granted.
            // Otherwise the permission is requested through ringtonePermissionLauncher, whose
            // result opens the picker.
            case 17: {
                SettingActivity that = activity;

                that.logEvent("settings_pick_ringtone");
                // The permission name comes from the activity's lazily built ringtonePermission
                // and is checked against the application context. Context.checkSelfPermission is
                // available from API level 23 on.
                Context context = that.getApplicationContext();
                String permission = (String) that.ringtonePermission.getValue();
                boolean permitted = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                if (!permitted) {
                    // The same lazy value is read again for the request, so the checked permission
                    // and the requested one are the same name.
                    that.ringtonePermissionLauncher.launch((String) that.ringtonePermission.getValue());
                } else {
                    // Reached only when the permission is already granted, so the picker opens
                    // without any prompt.
                    SettingActivity.launchRingtonePicker(that);
                }
                break;
            }
            case 18: {
                SettingActivity that = activity;

                that.logEvent("settings_vibrate_btn");
                // Saves vibrationToggle's checked state unchanged. Case 19 flips the switch first
                // and then saves.
                that.getSettingPrefsEditor().putBoolean("vibration", that.getBinding().vibrationToggle.isChecked()).apply();
                break;
            }
            case 19: {
                SettingActivity that = activity;

                that.logEvent("settings_vibrate_btn");
                // Flips the switch, then saves the state it now shows. A checked switch ends
                // unchecked and stores false under vibration.
                that.getBinding().vibrationToggle.setChecked(!that.getBinding().vibrationToggle.isChecked());
                that.getSettingPrefsEditor().putBoolean("vibration", that.getBinding().vibrationToggle.isChecked()).apply();
                break;
            }
            default: {
                // Reached for 0, 20, 21 and any value outside 1 to 19; invoke sends case 21 here.
                // The message goes to standard output, and then full-charge notification is
                // switched off.
                System.out.println("Notification Cancelled");
                SettingActivity that = activity;

                that.setFullChargeNotify(false);
                break;
            }
        }
    }

    /**
     * Entry point through Function0. The result depends on caseIndex: a SettingsBinding for 0,
     * Unit after running performAction for the action cases, a seek bar for 20 and unlisted
     * values, and the settings preferences or an editor for them for 22 and 23. Callers must cast
     * the Object result to the type their case yields.
     */
    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                SettingActivity that = activity;

                // Inflates the settings layout without a parent and checks every listed child id
                // in turn. Only some of the found views go into SettingsBinding; the rest must
                // merely exist, or construction fails.
                View inflate = that.getLayoutInflater().inflate(R.layout.activity_setting, null, false);
                // i always holds the id of the most recent lookup. When a lookup returns null, the
                // nesting falls through with that id still in i, and the exception at the end
                // reports it.
                int i = R.id.appBarLayout;

                AppBarLayout appBarLayout = (AppBarLayout) BindingUtils.findChildViewById(inflate, i);
                if (appBarLayout != null) {
                    i = R.id.backButton;
                    ImageView backButton = (ImageView) BindingUtils.findChildViewById(inflate, i);
                    if (backButton != null) {
                        i = R.id.cardView3;
                        CardView cardView3 = (CardView) BindingUtils.findChildViewById(inflate, i);
                        if (cardView3 != null) {
                            i = R.id.cardView4;
                            CardView cardView4 = (CardView) BindingUtils.findChildViewById(inflate, i);
                            if (cardView4 != null) {
                                i = R.id.cardView5;
                                CardView cardView5 = (CardView) BindingUtils.findChildViewById(inflate, i);
                                if (cardView5 != null) {
                                    i = R.id.chargingHistoryToggle;
                                    SwitchCompat chargingHistoryToggle = (SwitchCompat) BindingUtils.findChildViewById(inflate, i);
                                    if (chargingHistoryToggle != null) {
                                        i = R.id.feedback;
                                        ConstraintLayout feedback = (ConstraintLayout) BindingUtils.findChildViewById(inflate, i);
                                        if (feedback != null) {
                                            i = R.id.fullChargeNotify;
                                            ConstraintLayout fullChargeNotify = (ConstraintLayout) BindingUtils.findChildViewById(inflate, i);
                                            if (fullChargeNotify != null) {
                                                i = R.id.fullChargeNotifyToggle;
                                                SwitchCompat fullChargeNotifyToggle = (SwitchCompat) BindingUtils.findChildViewById(inflate, i);
                                                if (fullChargeNotifyToggle != null) {
                                                    i = R.id.imageView10;
                                                    ImageView imageView10 = (ImageView) BindingUtils.findChildViewById(inflate, i);
                                                    if (imageView10 != null) {
                                                        i = R.id.imageView15;
                                                        ImageView imageView15 = (ImageView) BindingUtils.findChildViewById(inflate, i);
                                                        if (imageView15 != null) {
                                                            i = R.id.imageView16;
                                                            ImageView imageView16 = (ImageView) BindingUtils.findChildViewById(inflate, i);
                                                            if (imageView16 != null) {
                                                                i = R.id.imageView17;
                                                                ImageView imageView17 = (ImageView) BindingUtils.findChildViewById(inflate, i);
                                                                if (imageView17 != null) {
                                                                    i = R.id.imageView19;
                                                                    ImageView imageView19 = (ImageView) BindingUtils.findChildViewById(inflate, i);
                                                                    if (imageView19 != null) {
                                                                        i = R.id.imageView20;
                                                                        ImageView imageView20 = (ImageView) BindingUtils.findChildViewById(inflate, i);
                                                                        if (imageView20 != null) {
                                                                            i = R.id.imageView21;
                                                                            ImageView imageView21 = (ImageView) BindingUtils.findChildViewById(inflate, i);
                                                                            if (imageView21 != null) {
                                                                                i = R.id.imageView5;
                                                                                ImageView imageView5 = (ImageView) BindingUtils.findChildViewById(inflate, i);
                                                                                if (imageView5 != null) {
                                                                                    i = R.id.imageView6;
                                                                                    ImageView imageView6 = (ImageView) BindingUtils.findChildViewById(inflate, i);
                                                                                    if (imageView6 != null) {
                                                                                        i = R.id.imageView7;
                                                                                        ImageView imageView7 = (ImageView) BindingUtils.findChildViewById(inflate, i);
                                                                                        if (imageView7 != null) {
                                                                                            i = R.id.imageView8;
                                                                                            ImageView imageView8 = (ImageView) BindingUtils.findChildViewById(inflate, i);
                                                                                            if (imageView8 != null) {
                                                                                                i = R.id.imageView9;
                                                                                                ImageView imageView9 = (ImageView) BindingUtils.findChildViewById(inflate, i);
                                                                                                if (imageView9 != null) {
                                                                                                    i = R.id.language;
                                                                                                    ConstraintLayout language = (ConstraintLayout) BindingUtils.findChildViewById(inflate, i);
                                                                                                    if (language != null) {
                                                                                                        i = R.id.notificationPausedIcon;
                                                                                                        ImageView notificationPausedIcon = (ImageView) BindingUtils.findChildViewById(inflate, i);
                                                                                                        if (notificationPausedIcon != null) {
                                                                                                            i = R.id.privacyPolicy;
                                                                                                            ConstraintLayout privacyPolicy = (ConstraintLayout) BindingUtils.findChildViewById(inflate, i);
                                                                                                            if (privacyPolicy != null) {
                                                                                                                i = R.id.radio_temperature;
                                                                                                                RadioGroup radioTemperature = (RadioGroup) BindingUtils.findChildViewById(inflate, i);
                                                                                                                if (radioTemperature != null) {
                                                                                                                    i = R.id.rateUs;
                                                                                                                    ConstraintLayout rateUs = (ConstraintLayout) BindingUtils.findChildViewById(inflate, i);
                                                                                                                    if (rateUs != null) {
                                                                                                                        i = R.id.ringtone;
                                                                                                                        ConstraintLayout ringtone = (ConstraintLayout) BindingUtils.findChildViewById(inflate, i);
                                                                                                                        if (ringtone != null) {
                                                                                                                            i = R.id.ringtoneText;
                                                                                                                            TextView ringtoneText = (TextView) BindingUtils.findChildViewById(inflate, i);
                                                                                                                            if (ringtoneText != null) {
                                                                                                                                i = R.id.shareApp;
                                                                                                                                ConstraintLayout shareApp = (ConstraintLayout) BindingUtils.findChildViewById(inflate, i);
                                                                                                                                if (shareApp != null) {
                                                                                                                                    i = R.id.showChargeHistory;
                                                                                                                                    ConstraintLayout showChargeHistory = (ConstraintLayout) BindingUtils.findChildViewById(inflate, i);
                                                                                                                                    if (showChargeHistory != null) {
                                                                                                                                        i = R.id.snoozeSelector;
                                                                                                                                        ConstraintLayout snoozeSelector = (ConstraintLayout) BindingUtils.findChildViewById(inflate, i);
                                                                                                                                        if (snoozeSelector != null) {
                                                                                                                                            i = R.id.snoozeSheet;
                                                                                                                                            ImageView snoozeSheet = (ImageView) BindingUtils.findChildViewById(inflate, i);
                                                                                                                                            if (snoozeSheet != null) {
                                                                                                                                                i = R.id.snoozeText;
                                                                                                                                                TextView snoozeText = (TextView) BindingUtils.findChildViewById(inflate, i);
                                                                                                                                                if (snoozeText != null) {
                                                                                                                                                    i = R.id.temp_centi;
                                                                                                                                                    RadioButton tempCenti = (RadioButton) BindingUtils.findChildViewById(inflate, i);
                                                                                                                                                    if (tempCenti != null) {
                                                                                                                                                        i = R.id.temp_fahren;
                                                                                                                                                        RadioButton tempFahren = (RadioButton) BindingUtils.findChildViewById(inflate, i);
                                                                                                                                                        if (tempFahren != null) {
                                                                                                                                                            i = R.id.textView;
                                                                                                                                                            TextView textView = (TextView) BindingUtils.findChildViewById(inflate, i);
                                                                                                                                                            if (textView != null) {
                                                                                                                                                                i = R.id.textView11;
                                                                                                                                                                TextView textView11 = (TextView) BindingUtils.findChildViewById(inflate, i);
                                                                                                                                                                if (textView11 != null) {
                                                                                                                                                                    i = R.id.textView12;
                                                                                                                                                                    TextView textView12 = (TextView) BindingUtils.findChildViewById(inflate, i);
                                                                                                                                                                    if (textView12 != null) {
                                                                                                                                                                        i = R.id.textView13;
                                                                                                                                                                        TextView textView13 = (TextView) BindingUtils.findChildViewById(inflate, i);
                                                                                                                                                                        if (textView13 != null) {
                                                                                                                                                                            i = R.id.textView14;
                                                                                                                                                                            TextView textView14 = (TextView) BindingUtils.findChildViewById(inflate, i);
                                                                                                                                                                            if (textView14 != null) {
                                                                                                                                                                                i = R.id.textView17;
                                                                                                                                                                                TextView textView17 = (TextView) BindingUtils.findChildViewById(inflate, i);
                                                                                                                                                                                if (textView17 != null) {
                                                                                                                                                                                    i = R.id.textView2;
                                                                                                                                                                                    TextView textView2 = (TextView) BindingUtils.findChildViewById(inflate, i);
                                                                                                                                                                                    if (textView2 != null) {
                                                                                                                                                                                        i = R.id.textView8;
                                                                                                                                                                                        TextView textView8 = (TextView) BindingUtils.findChildViewById(inflate, i);
                                                                                                                                                                                        if (textView8 != null) {
                                                                                                                                                                                            i = R.id.vibration;
                                                                                                                                                                                            ConstraintLayout vibration = (ConstraintLayout) BindingUtils.findChildViewById(inflate, i);
                                                                                                                                                                                            if (vibration != null) {
                                                                                                                                                                                                i = R.id.vibrationToggle;
                                                                                                                                                                                                SwitchCompat vibrationToggle = (SwitchCompat) BindingUtils.findChildViewById(inflate, i);
                                                                                                                                                                                                if (vibrationToggle != null) {
                                                                                                                                                                                                    i = R.id.volumeSeekbar;
                                                                                                                                                                                                    SeekBar volumeSeekbar = (SeekBar) BindingUtils.findChildViewById(inflate, i);
                                                                                                                                                                                                    if (volumeSeekbar != null) {
                                                                                                                                                                                                        // The root view is cast to ConstraintLayout, so the
                                                                                                                                                                                                        // layout's top element must be one or a
                                                                                                                                                                                                        // ClassCastException follows. appBarLayout, the card
                                                                                                                                                                                                        // views and the numbered image and text views are
                                                                                                                                                                                                        // checked but not kept in the binding.
                                                                                                                                                                                                        return new SettingsBinding((ConstraintLayout) inflate, backButton, chargingHistoryToggle, fullChargeNotify, fullChargeNotifyToggle, language, privacyPolicy, rateUs, ringtone, ringtoneText, shareApp, showChargeHistory, snoozeSelector, snoozeText, tempCenti, tempFahren, vibration, vibrationToggle, volumeSeekbar);
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every failed lookup in case 0 ends here. getResourceName turns the id still in i
                // into the name used in the message.
                String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Action cases return Unit so the handler fits a Kotlin callback returning Unit. Case
            // 21 has no branch of its own in performAction, so it runs that method's default and
            // turns notification off.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 21:
                performAction();
                return Unit.INSTANCE;
            case 20:
                // Returns the interval seek bar, which getSnoozeSeekBar selects only for case 20.
                return getSnoozeSeekBar();
            case 22: {
                // Mode 0 is Context.MODE_PRIVATE. Any other code reading these settings has to
                // open the same settingPrefs file name to see the values written here.
                return activity.getSharedPreferences("settingPrefs", 0);
            }
            case 23: {
                // Calls edit on the preferences that getSettingPrefs returns. Changes made on the
                // editor take effect only after apply or commit.
                return activity.getSettingPrefs().edit();
            }
            default:
                // Unlisted values, such as negatives or 24 and above, land here and get the times
                // seek bar, because they also fall into getSnoozeSeekBar's default branch.
                return getSnoozeSeekBar();
        }
    }
}
