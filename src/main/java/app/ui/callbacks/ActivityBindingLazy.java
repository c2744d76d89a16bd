/*
 * A no-argument function tied to an AlarmRingtoneActivity, where the mode given at construction
 * picks what it does. Mode 0 inflates the alarm ringtone layout and checks it into a
 * RingtoneBinding. Modes 1 and 2 go through transitionOutcome, which snoozes or stops the alarm.
 * Any other mode returns the activity's "settingPrefs" shared preferences. Both transitionOutcome
 * branches read the activity's alarmThread countdown timer, so that timer must be set before modes
 * 1 or 2 run; otherwise an uninitialized-property exception naming "timer" is thrown.
 */
package app.ui.callbacks;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import batteryfullalarm.chargealarm.lowbatteryalarm.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import internal.BindingUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.obbetor.fullbatteryalarm.services.BatteryLevelServices;
import com.obbetor.fullbatteryalarm.ui.activity.AlarmRingtoneActivity;
import com.google.android.material.divider.MaterialDivider;
import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import app.databinding.RingtoneBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityBindingLazy extends Lambda<Object> implements Function0<Object> {
    /**
     * Chooses the branch in both invoke and transitionOutcome. It is fixed at construction, so one
     * instance always takes the same path.
     */
    public final int mode;
    /**
     * Activity whose layout inflater, timer and preferences the branches use. Each branch acts on
     * the activity's current state at the moment of the call.
     */
    public final AlarmRingtoneActivity activity;

    /**
     * Returns the binding for mode 0, Unit for modes 1 and 2, and the SharedPreferences for every
     * other mode, so a caller must cast the result according to the mode it built this with.
     */
    @Override
    public final Object invoke() {
        Unit un = Unit.INSTANCE;
        int mode = this.mode;
        AlarmRingtoneActivity alarmRingtoneActivity = this.activity;
        switch (mode) {
            case 0: {
                // Inflated with a null parent and attachToRoot false, so the returned root is
                // detached and the caller is responsible for attaching it, for example through
                // setContentView.
                Object l0 = addStartupAdapter(alarmRingtoneActivity.getLayoutInflater().inflate(R.layout.activity_alarm_ringtone, null, false));
                return l0;
            }
            case 1: {
                // Mode 1 reaches the snooze branch of transitionOutcome and mode 2 reaches its
                // default stop branch, because transitionOutcome switches on the same mode value.
                transitionOutcome();
                return un;
            }
            case 2: {
                transitionOutcome();
                return un;
            }
            default: {
                // The second argument 0 is Context.MODE_PRIVATE, so the preferences file is
                // private to the app.
                return alarmRingtoneActivity.getSharedPreferences("settingPrefs", 0);
            }
        }

    }

    /**
     * Reached from invoke only in modes 1 and 2. Mode 1 snoozes, and any other mode clears the
     * fired flag and stops the alarm outright.
     */
    public final void transitionOutcome() {
        int mode = this.mode;
        AlarmRingtoneActivity alarmRingtoneActivity = this.activity;
        switch (mode) {
            case 1: {
                // A null timer means the activity has not set up its countdown yet. The Kotlin
                // intrinsic throws, so the following throw null is never reached.
                CountDownTimer countDownTimer = alarmRingtoneActivity.alarmThread;
                if (countDownTimer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timer");
                    throw null;
                }
                // The countdown is cancelled before the alarm is snoozed, so it stops whatever
                // showSnoozedToast then does.
                countDownTimer.cancel();
                alarmRingtoneActivity.showSnoozedToast("");
                return;
            }
            default: {
                // The shared static flag is cleared before the timer check, so it is reset even
                // when the timer is missing and the method then throws.
                BatteryLevelServices.alarmFired = false;
                CountDownTimer countDownTimer2 = alarmRingtoneActivity.alarmThread;
                if (countDownTimer2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timer");
                    throw null;
                }
                // Cancelling first keeps the countdown from calling back into the activity after
                // stopAlarm has run.
                countDownTimer2.cancel();
                AlarmRingtoneActivity.stopAlarm(alarmRingtoneActivity);
                return;
            }
        }

    }

    /**
     * Checks that each view the ringtone screen needs is present, then wraps the root and the
     * views it keeps in a RingtoneBinding. Some views are only checked for presence and are not
     * stored. Before each lookup, i is set to the id about to be checked, so when a lookup returns
     * null and the block is left, i names that view.
     */
    public final Object addStartupAdapter(View view) {
        // Stops at the first missing view and reports its id.
        int i = R.id.StopText;
        // Leaving this block by break skips the return and falls through to the exception below;
        // the only normal way out of the block is the return.
        lookup:
        {
            // StopText is required but is not passed to the binding; the lookup only proves it
            // exists.
            if ((TextView) BindingUtils.findChildViewById(view, R.id.StopText) == null) {
                break lookup;
            }
            i = R.id.alarmType;
            TextView alarmType = (TextView) BindingUtils.findChildViewById(view, R.id.alarmType);
            if (alarmType == null) {
                break lookup;
            }
            i = R.id.batteryCard;
            if ((CardView) BindingUtils.findChildViewById(view, R.id.batteryCard) == null) {
                break lookup;
            }
            i = R.id.batteryHealth;
            if ((TextView) BindingUtils.findChildViewById(view, R.id.batteryHealth) == null) {
                break lookup;
            }
            i = R.id.batteryLevel;
            TextView batteryLevels = (TextView) BindingUtils.findChildViewById(view, R.id.batteryLevel);
            if (batteryLevels == null) {
                break lookup;
            }
            i = R.id.batteryTimeDescription;
            TextView batteryTimeDescriptions = (TextView) BindingUtils.findChildViewById(view, R.id.batteryTimeDescription);
            if (batteryTimeDescriptions == null) {
                break lookup;
            }
            i = R.id.chargeStatusCircle;
            ImageView chargeStatusCircles = (ImageView) BindingUtils.findChildViewById(view, R.id.chargeStatusCircle);
            if (chargeStatusCircles == null) {
                break lookup;
            }
            i = R.id.chargedPercent;
            TextView chargedPercents = (TextView) BindingUtils.findChildViewById(view, R.id.chargedPercent);
            if (chargedPercents == null) {
                break lookup;
            }
            i = R.id.chargedText;
            if ((TextView) BindingUtils.findChildViewById(view, R.id.chargedText) == null) {
                break lookup;
            }
            i = R.id.chargingBolt;
            // A view with this id that is not a LottieAnimationView fails the cast with
            // ClassCastException rather than producing the missing-view error.
            LottieAnimationView chargingBolts = (LottieAnimationView) BindingUtils.findChildViewById(view, R.id.chargingBolt);
            if (chargingBolts == null) {
                break lookup;
            }
            i = R.id.chargingStatus;
            TextView chargingStatuss = (TextView) BindingUtils.findChildViewById(view, R.id.chargingStatus);
            if (chargingStatuss == null) {
                break lookup;
            }
            i = R.id.circleText;
            if ((ConstraintLayout) BindingUtils.findChildViewById(view, R.id.circleText) == null) {
                break lookup;
            }
            i = R.id.circularFillableLoaders;
            CircularFillableLoaders circularFillableLoaders = (CircularFillableLoaders) BindingUtils.findChildViewById(view, R.id.circularFillableLoaders);
            if (circularFillableLoaders == null) {
                break lookup;
            }
            i = R.id.constraintLayout2;
            if ((ConstraintLayout) BindingUtils.findChildViewById(view, R.id.constraintLayout2) == null) {
                break lookup;
            }
            i = R.id.dividerBattery;
            if ((MaterialDivider) BindingUtils.findChildViewById(view, R.id.dividerBattery) == null) {
                break lookup;
            }
            i = R.id.dividerStub;
            if ((MaterialDivider) BindingUtils.findChildViewById(view, R.id.dividerStub) == null) {
                break lookup;
            }
            i = R.id.favouriteIcon;
            if ((ImageView) BindingUtils.findChildViewById(view, R.id.favouriteIcon) == null) {
                break lookup;
            }
            i = R.id.fullyChargedCheck;
            ConstraintLayout fullyChargedCheck = (ConstraintLayout) BindingUtils.findChildViewById(view, R.id.fullyChargedCheck);
            if (fullyChargedCheck == null) {
                break lookup;
            }
            i = R.id.measureStub;
            // The ViewStub is found like any other view. Because it has not been inflated at this
            // point, the children of the layout it stands for are not checked here.
            ViewStub measureStub = (ViewStub) BindingUtils.findChildViewById(view, R.id.measureStub);
            if (measureStub == null) {
                break lookup;
            }
            i = R.id.notChargingtext;
            TextView notChargingtext = (TextView) BindingUtils.findChildViewById(view, R.id.notChargingtext);
            if (notChargingtext == null) {
                break lookup;
            }
            i = R.id.notificationIcon;
            if ((ImageView) BindingUtils.findChildViewById(view, R.id.notificationIcon) == null) {
                break lookup;
            }
            i = R.id.snoozeButton;
            CardView snoozeButton = (CardView) BindingUtils.findChildViewById(view, R.id.snoozeButton);
            if (snoozeButton == null) {
                break lookup;
            }
            i = R.id.snoozeIntervalText;
            TextView snoozeIntervalText = (TextView) BindingUtils.findChildViewById(view, R.id.snoozeIntervalText);
            if (snoozeIntervalText == null) {
                break lookup;
            }
            i = R.id.statusTitle;
            if ((TextView) BindingUtils.findChildViewById(view, R.id.statusTitle) == null) {
                break lookup;
            }
            i = R.id.stopButton;
            CardView stopButton = (CardView) BindingUtils.findChildViewById(view, R.id.stopButton);
            if (stopButton == null) {
                break lookup;
            }
            i = R.id.stopIcon;
            if ((ImageView) BindingUtils.findChildViewById(view, R.id.stopIcon) == null) {
                break lookup;
            }
            // The root is cast to ConstraintLayout, so the layout's root element must be one. The
            // fourteen kept views follow the root in the order the RingtoneBinding constructor
            // expects.
            return new RingtoneBinding((ConstraintLayout) view, alarmType, batteryLevels, batteryTimeDescriptions, chargeStatusCircles, chargedPercents, chargingBolts, chargingStatuss, circularFillableLoaders, fullyChargedCheck, measureStub, notChargingtext, snoozeButton, snoozeIntervalText, stopButton);
        }
        // getResourceName turns the id held in i into a full name of the form
        // package:id/snoozeButton, so the message says which view is absent.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * super(0) records an arity of zero, which matches the no-argument invoke.
     */
    public ActivityBindingLazy(AlarmRingtoneActivity alarmRingtoneActivity, int i) {
        super(0);
        this.mode = i;
        this.activity = alarmRingtoneActivity;
    }
}
