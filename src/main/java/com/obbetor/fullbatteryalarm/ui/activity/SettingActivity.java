/*
 * Lets the user view and change the app's settings, which are read through the lazily built
 * settingPrefs and written through the shared settingPrefsEditor. onCreate restores the toggles,
 * radio buttons, volume bar and ringtone label from saved values. It then builds the snooze bottom
 * sheet by hand, with its two label rows and seek bars, and binds click and seek listeners, which
 * are indexed handler objects given this activity. The snooze state lives in snoozeInterval
 * (minutes) and snoozeTime (an index into snoozeTimes), and onResume re-reads both and rewrites
 * the summary line. launchRingtonePicker opens the system picker on the saved URI, and
 * getRingtoneName turns a URI into display text.
 */
package com.obbetor.fullbatteryalarm.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import batteryfullalarm.chargealarm.lowbatteryalarm.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.ui.callbacks.SettingActionHandler;
import app.ui.callbacks.SettingsResultHandler;
import app.ui.callbacks.SimpleFactory;
import callbacks.SnoozeClickListener;
import app.ui.callbacks.VolumeSeekListener;
import contracts.IndexedContract;
import contracts.StartForResultContract;
import databinding.SettingsBinding;
import databinding.SnoozeSheetBinding;
import internal.BindingUtils;
import kotlin.internal.ProgressionUtilKt;
import clicks.ViewClickBinder;

import java.io.File;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.CloseableKt;

public final class SettingActivity extends BaseActivity {
    /**
     * Built by hand in onCreate from the inflated bottom_sheet_snooze layout; null until then.
     */
    public SnoozeSheetBinding snoozeBottomSheetBinding;
    /**
     * Created in onCreate, where it gets the snooze sheet as its content, and dismissed on every
     * onPause.
     */
    public BottomSheetDialog bottomSheetDialog;

    /**
     * Created on the first getBinding call, which onCreate makes before setContentView.
     */
    public final Lazy binding = LazyKt.lazy(new SettingActionHandler(this, 0));

    /**
     * Minutes between snoozes, loaded from snoozeInterval (default 10) in onCreate and onResume,
     * and used as the interval seek bar's progress.
     */
    public int snoozeInterval;
    /**
     * Index into snoozeTimes, not a count; the initial 1 is replaced in onCreate by the saved
     * value, which defaults to 2.
     */
    public int snoozeTime = 1;
    public final Lazy settingPrefs = LazyKt.lazy(new SettingActionHandler(this, 22));
    /**
     * One editor instance is reused for every write; each write shown here ends with apply.
     */
    public final Lazy settingPrefsEditor = LazyKt.lazy(new SettingActionHandler(this, 23));
    /**
     * Filled once in onCreate with labels 0, 5, …, 30 in display order, so the list index equals
     * interval / 5.
     */
    public final ArrayList<TextView> intervalLabelViews = new ArrayList<>();
    /**
     * Holds one label per snoozeTimes entry, at the same index as that entry.
     */
    public final ArrayList<TextView> timeLabelViews = new ArrayList<>();
    /**
     * Registered in a field initializer, which runs before the activity starts, as registration
     * requires. The picker's result goes to SettingsResultHandler with index 0.
     */
    public final ActivityResultLauncher ringtonePickerLauncher = registerForActivityResult(new SettingsResultHandler(this, 0), new StartForResultContract());

    /** The ringtone row asks for the audio permission through it; its result opens the picker. */
    public final ActivityResultLauncher ringtonePermissionLauncher = registerForActivityResult(new SettingsResultHandler(this, 1), new IndexedContract(0));

    /**
     * Selectable snooze counts; snoozeTime picks one of them, e.g. index 2 means 3 times.
     */
    public final int[] snoozeTimes = new int[]{1, 2, 3, 5, 10};
    public final Lazy intervalSeekBar = LazyKt.lazy(new SettingActionHandler(this, 20));
    public final Lazy timesSeekBar = LazyKt.lazy(new SettingActionHandler(this, 24));
    /** The audio read permission for this API level, asked for before the ringtone picker opens. */
    public final Lazy ringtonePermission = LazyKt.lazy(SimpleFactory.AUDIO_PERMISSION_INSTANCE);

    /**
     * Keeps the switch and the stored fullChargeNotify flag in step; apply writes asynchronously,
     * so the switch changes before the value reaches disk.
     */
    public final void setFullChargeNotify(boolean isNotify) {
        this.getBinding().fullChargeNotifyToggle.setChecked(isNotify);
        this.getSettingPrefsEditor().putBoolean("fullChargeNotify", isNotify).apply();
    }

    public static final void launchRingtonePicker(SettingActivity activity) {
        String ringtoneUrl;
        Intent intent;
        // Falls back to the system default URI of type 2 when no ringtone is saved, the same
        // default onCreate uses for the label.
        ringtoneUrl = activity.getSettingPrefs().getString("ringtone", RingtoneManager.getDefaultUri(2).toString());
        Uri uri = Uri.parse(ringtoneUrl);
        intent = new Intent("android.intent.action.RINGTONE_PICKER");
        intent.putExtra("android.intent.extra.ringtone.TYPE", 1);
        intent.putExtra("android.intent.extra.ringtone.TITLE", "Select your favourite ringtone");
        // Passing the current URI lets the picker show the saved choice as selected.
        intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", uri);
        // The chosen ringtone comes back through the callback registered on
        // ringtonePickerLauncher, not through a return value.
        activity.ringtonePickerLauncher.launch(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.getBinding().rootView);
        System.out.println("On Create Settings");

        // Notification permission is requested only while fullChargeNotify is on, which is also
        // the case when the flag was never stored.
        if (getSettingPrefs().getBoolean( "fullChargeNotify", true)){
            BaseActivity.requestNotificationPermissionWithDefaults(this,
                    null,
                    new SettingActionHandler(this, 21),
                    1);
        }

        // Controls are restored before the listeners below are attached, so these setChecked and
        // setProgress calls do not reach the bound handlers.
        SharedPreferences settingPrefs = this.getSettingPrefs();
        this.getBinding().chargingHistoryToggle.setChecked(settingPrefs.getBoolean("chargingHistory", true));
        this.getBinding().fullChargeNotifyToggle.setChecked(settingPrefs.getBoolean("fullChargeNotify", true));
        this.getBinding().vibrationToggle.setChecked(settingPrefs.getBoolean("vibration", true));
        // A true temperature flag selects Fahrenheit and false selects Centigrade; the two radio
        // buttons are always set opposite to each other.
        boolean temp = settingPrefs.getBoolean("temperature", true);
        this.getBinding().tempCenti.setChecked(!temp);
        this.getBinding().tempFahren.setChecked(temp);
        this.getBinding().volumeSeekbar.setProgress(settingPrefs.getInt("volume", 50));
        String ringtone = settingPrefs.getString("ringtone", RingtoneManager.getDefaultUri(2).toString());
        System.out.println(ringtone);
        // The label shows a readable name from getRingtoneName, not the raw URI.
        this.getBinding().ringtoneText.setText(this.getRingtoneName(Uri.parse(ringtone)));
        this.snoozeInterval = getSettingPrefs().getInt("snoozeInterval", 10);
        this.snoozeTime = getSettingPrefs().getInt("snoozeTime", 2);
        this.bottomSheetDialog = new BottomSheetDialog(this);
        View sheetView = this.getLayoutInflater().inflate(R.layout.bottom_sheet_snooze, null, false);
        // i always holds the id being looked up. If any lookup below returns null, control falls
        // out of the nested checks to the throw at the end, with that id in the message.
        int i = R.id.addedView;
        ImageView addedView = (ImageView) BindingUtils.findChildViewById(sheetView, i);
        if (addedView != null) {
            i = R.id.addedView2;
            ImageView addedView2 = (ImageView) BindingUtils.findChildViewById(sheetView, i);
            if (addedView2 != null) {
                i = R.id.cancelButton;
                CardView cancelButton = (CardView) BindingUtils.findChildViewById(sheetView, i);
                if (cancelButton != null) {
                    i = R.id.intervalLabels;
                    LinearLayout intervalLabels = (LinearLayout) BindingUtils.findChildViewById(sheetView, i);
                    if (intervalLabels != null) {
                        i = R.id.intervalSeekbar;
                        SeekBar intervalSeekbar = (SeekBar) BindingUtils.findChildViewById(sheetView, i);
                        if (intervalSeekbar != null) {
                            i = R.id.intervalText;
                            TextView intervalText = (TextView) BindingUtils.findChildViewById(sheetView, i);
                            if (intervalText != null) {
                                i = R.id.okButton;
                                CardView okButton = (CardView) BindingUtils.findChildViewById(sheetView, i);
                                if (okButton != null) {
                                    i = R.id.snoozeText;
                                    TextView snoozeText = (TextView) BindingUtils.findChildViewById(sheetView, i);
                                    if (snoozeText != null) {
                                        i = R.id.timeLabels;
                                        LinearLayout timeLabels = (LinearLayout) BindingUtils.findChildViewById(sheetView, i);
                                        if (timeLabels != null) {
                                            i = R.id.timesSeekbar;
                                            SeekBar timesSeekbar = (SeekBar) BindingUtils.findChildViewById(sheetView, i);
                                            if (timesSeekbar != null) {
                                                i = R.id.timesText;
                                                TextView timesText = (TextView) BindingUtils.findChildViewById(sheetView, i);
                                                if (timesText != null) {
                                                    // Reached only when all eleven child views were
                                                    // found.
                                                    this.snoozeBottomSheetBinding = new SnoozeSheetBinding((ConstraintLayout) sheetView, addedView, addedView2, cancelButton, intervalLabels, intervalSeekbar, intervalText, okButton, snoozeText, timeLabels, timesSeekbar, timesText);
                                                    // One params object with weight 1 is shared by every
                                                    // label in both rows, so the labels spread evenly
                                                    // across their row.
                                                    LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(-2, -2);
                                                    textViewParams.weight = 1.0F;
                                                    // Interval labels from 0 in steps of 5
                                                    int lastIntervalLabel = ProgressionUtilKt.getProgressionLastElement(0, 31, 5);
                                                    // getProgressionLastElement(0, 31, 5) gives 30, the
                                                    // last step-5 value not above 31, so the loop makes
                                                    // labels 0, 5, 10, 15, 20, 25 and 30: seven views.
                                                    if (lastIntervalLabel >= 0) {
                                                        int intervalLabel = 0;
                                                        while (true) {
                                                            TextView intervalLabelView = new TextView(this);
                                                            intervalLabelView.setText(String.valueOf(intervalLabel));
                                                            intervalLabelView.setTextColor(intervalLabelView.getResources().getColor(R.color.white));
                                                            intervalLabelView.setLayoutParams(textViewParams);
                                                            intervalLabelViews.add(intervalLabelView);
                                                            // Equality is an exact stop here because 30 is
                                                            // reached from 0 in steps of 5.
                                                            if (intervalLabel == lastIntervalLabel) {
                                                                break;
                                                            }
                                                            intervalLabel += 5;
                                                        }
                                                    }
                                                    // After the list is built, the first label is
                                                    // changed to read 1 instead of 0, and the label at
                                                    // index snoozeInterval / 5 is tinted cyan. The
                                                    // default 10 gives index 2, the "10" label, and an
                                                    // interval of 1 gives index 0, the "1" label. The
                                                    // interval must stay below 35, or the index passes
                                                    // the seventh label.
                                                    if (intervalLabelViews.isEmpty()) {
                                                        throw new NoSuchElementException("List is empty.");
                                                    }
                                                    ((TextView) intervalLabelViews.get(0)).setText("1");
                                                    ((TextView) intervalLabelViews.get(snoozeInterval / 5)).setTextColor(this.getResources().getColor(R.color.cyanBlue));
                                                    LinearLayout intervalLabels1 = (LinearLayout) this.snoozeBottomSheetBinding.intervalLabels;

                                                    // With seven labels the weight sum is 6, one less
                                                    // than the labels' total weight of 7.
                                                    intervalLabels1.setWeightSum(intervalLabelViews.size() - 1);
                                                    for (TextView view : (ArrayList<TextView>) intervalLabelViews) {
                                                        intervalLabels1.addView(view);
                                                    }

                                                    // One white label per value (1, 2, 3, 5 and 10);
                                                    // afterwards the label at index snoozeTime is tinted
                                                    // cyan, so the default index 2 marks "3", and
                                                    // snoozeTime must lie in 0..4.
                                                    for (int snoozeTimeValue : snoozeTimes) {
                                                        TextView timeLabelView = new TextView(this);
                                                        timeLabelView.setText(String.valueOf(snoozeTimeValue));
                                                        timeLabelView.setTextColor(timeLabelView.getResources().getColor(R.color.white));
                                                        timeLabelView.setLayoutParams(textViewParams);
                                                        timeLabelViews.add(timeLabelView);
                                                    }
                                                    ((TextView) timeLabelViews.get(this.snoozeTime)).setTextColor(this.getResources().getColor(R.color.cyanBlue));

                                                    LinearLayout timeLabel2 = (LinearLayout) this.snoozeBottomSheetBinding.timeLabels;
                                                    // Five labels give a weight sum of 4, following the
                                                    // same one-less rule as the interval row.
                                                    timeLabel2.setWeightSum(timeLabelViews.size() - 1);
                                                    for (TextView view : (ArrayList<TextView>) timeLabelViews) {
                                                        timeLabel2.addView(view);
                                                    }

                                                    ((SeekBar) this.intervalSeekBar.getValue()).setProgress(this.snoozeInterval);
                                                    ((SeekBar) this.intervalSeekBar.getValue()).setOnSeekBarChangeListener(new VolumeSeekListener(this, 1));
                                                    ((SeekBar) this.timesSeekBar.getValue()).setProgress(snoozeTime);
                                                    ((SeekBar) this.timesSeekBar.getValue()).setOnSeekBarChangeListener(new VolumeSeekListener(this, 2));
                                                    ((CardView) this.snoozeBottomSheetBinding.cancelButton).setOnClickListener(new SnoozeClickListener(this, 0));
                                                    ((CardView) this.snoozeBottomSheetBinding.okButton).setOnClickListener(new SnoozeClickListener(this, 1));
                                                    // The sheet content is set only after both seek bars
                                                    // and buttons are configured. The interval bar's
                                                    // progress is in minutes, while the times bar gets
                                                    // the index into snoozeTimes, not the count.
                                                    this.bottomSheetDialog.setContentView((ConstraintLayout) this.snoozeBottomSheetBinding.rootView);

                                                    // Each view gets its own SettingActionHandler, told
                                                    // apart by the index passed with this activity. The
                                                    // same class, with other indices, also builds
                                                    // binding, the preferences, the editor and both
                                                    // snooze seek bars.
                                                    ImageView backButton = this.getBinding().backButton;
                                                    ViewClickBinder.bind(backButton, new SettingActionHandler(this, 8));
                                                    SwitchCompat chargingHistoryToggle = this.getBinding().chargingHistoryToggle;
                                                    ViewClickBinder.bind(chargingHistoryToggle, new SettingActionHandler(this, 9));
                                                    ConstraintLayout showChargeHistory = this.getBinding().showChargeHistory;
                                                    ViewClickBinder.bind(showChargeHistory, new SettingActionHandler(this, 10));
                                                    SwitchCompat fullChargeNotifyToggle = this.getBinding().fullChargeNotifyToggle;
                                                    ViewClickBinder.bind(fullChargeNotifyToggle, new SettingActionHandler(this, 13));
                                                    ConstraintLayout fullChargeNotify = this.getBinding().fullChargeNotify;
                                                    ViewClickBinder.bind(fullChargeNotify, new SettingActionHandler(this, 16));
                                                    ConstraintLayout ringtoneItem = this.getBinding().ringtone;
                                                    ViewClickBinder.bind(ringtoneItem, new SettingActionHandler(this, 17));
                                                    // VolumeSeekListener index 0 serves the volume bar,
                                                    // while indices 1 and 2 serve the two snooze bars.
                                                    this.getBinding().volumeSeekbar.setOnSeekBarChangeListener(new VolumeSeekListener(this, 0));
                                                    SwitchCompat vibrationToggle = this.getBinding().vibrationToggle;
                                                    ViewClickBinder.bind(vibrationToggle, new SettingActionHandler(this, 18));
                                                    ConstraintLayout vibration = this.getBinding().vibration;
                                                    ViewClickBinder.bind(vibration, new SettingActionHandler(this, 19));
                                                    ConstraintLayout snoozeSelector = this.getBinding().snoozeSelector;
                                                    ViewClickBinder.bind(snoozeSelector, new SettingActionHandler(this, 1));
                                                    RadioButton tempCenti = this.getBinding().tempCenti;
                                                    ViewClickBinder.bind(tempCenti, new SettingActionHandler(this, 2));
                                                    RadioButton tempFahren = this.getBinding().tempFahren;
                                                    ViewClickBinder.bind(tempFahren, new SettingActionHandler(this, 3));
                                                    ConstraintLayout language = this.getBinding().language;
                                                    ViewClickBinder.bind(language, new SettingActionHandler(this, 4));
                                                    ConstraintLayout shareApp = this.getBinding().shareApp;
                                                    ViewClickBinder.bind(shareApp, new SettingActionHandler(this, 5));
                                                    ConstraintLayout rateUs = this.getBinding().rateUs;
                                                    ViewClickBinder.bind(rateUs, new SettingActionHandler(this, 6));
                                                    ConstraintLayout privacyPolicy = this.getBinding().privacyPolicy;
                                                    ViewClickBinder.bind(privacyPolicy, new SettingActionHandler(this, 7));
                                                    // Logged only after every view is bound; a missing
                                                    // sheet view throws before this point.
                                                    logScreenView("setting_act_on_create");
                                                    return;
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

        // i is the id of the first missing view; getResourceName turns it into the full resource
        // name for the message.
        String missingId = sheetView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    public final void onPause() {
        // The sheet is closed on each pause, so onPause depends on onCreate having assigned
        // bottomSheetDialog.
        this.bottomSheetDialog.dismiss();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-read on every resume so the summary reflects whatever is stored at that moment; e.g.
        // interval 10 and index 2 give "Every 10min go off 3 time".
        this.snoozeInterval = this.getSettingPrefs().getInt("snoozeInterval", 10);
        this.snoozeTime = this.getSettingPrefs().getInt("snoozeTime", 2);
        this.getBinding().snoozeText.setText("Every " + this.snoozeInterval + "min go off " + snoozeTimes[this.snoozeTime] + " time");
    }

    public final SettingsBinding getBinding() {
        // Once created, the same binding object is returned on every call.
        return (SettingsBinding) binding.getValue();
    }

    /**
     * Content URIs try the _display_name column first and file URIs use the file's name. All other
     * URIs, and content URIs without a usable row, fall back to the Ringtone's title.
     */
    public final String getRingtoneName(Uri ringtoneUri) {
        RingtoneManager ringtoneManager = new RingtoneManager(this);
        ringtoneManager.setType(1);
        Ringtone ringtone = RingtoneManager.getRingtone(this, ringtoneUri);
        String ringtoneName;
        if ("content".equals(ringtoneUri.getScheme())) {
            // The query may return null, in which case no row is read and the title fallback below
            // is used.
            Cursor cursor = this.getContentResolver().query(ringtoneUri, null, null, null, null);
            if (cursor != null) {
                Throwable failure = null;
                try {
                    // Only the first row is read, and only if the column exists; getColumnIndex
                    // returns -1 otherwise.
                    if (cursor.moveToFirst()) {
                        int nameColumnIndex = cursor.getColumnIndex("_display_name");
                        if (nameColumnIndex != -1) {
                            return cursor.getString(nameColumnIndex);
                        }
                    }
                } catch (Throwable e) {
                    // The failure is kept so that closeFinally can close the cursor without hiding
                    // it; the early return above also closes the cursor through finally.
                    failure = e;
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor, failure);
                }
            }
            // Reached when the query returned null, no rows or no display name column.
            ringtoneName = ringtone.getTitle(this);
        } else if ("file".equals(ringtoneUri.getScheme())) {
            // For file URIs the name is the last path segment, extension included.
            File file = new File(ringtoneUri.getPath());
            ringtoneName = file.getName();
        } else {
            ringtoneName = ringtone.getTitle(this);
        }

        return ringtoneName;
    }

    public final SharedPreferences getSettingPrefs() {
        // Built on first use, then the same instance on each later call.
        Object value = this.settingPrefs.getValue();
        return (SharedPreferences) value;
    }

    public final SharedPreferences.Editor getSettingPrefsEditor() {
        Object value = this.settingPrefsEditor.getValue();
        return (SharedPreferences.Editor) value;
    }

}
