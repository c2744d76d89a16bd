/*
 * Flips the full-battery or low-battery alarm switch on the home screen, either directly or after
 * an overlay permission request. Branches 0 and 2 invert the matching switch, copy its new state
 * into the shared BooleanRef, save it in prefs and call startBatteryService. Branch 1 and any
 * value above 2 call BaseActivity.requestOverlayPermission, passing a new ToggleAction for branch
 * 0 or 2 respectively.
 */
package app.ui.callbacks;

import com.obbetor.fullbatteryalarm.ui.activity.BaseActivity;
import com.obbetor.fullbatteryalarm.ui.activity.HomeActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ToggleAction extends Lambda<Object> implements Function0<Object> {
    public final int branch;
    public final HomeActivity activity;
    /**
     * Shared by reference with the creator and with any follow-up action, so each flip updates the
     * same value.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef toggleState;

    public final void runToggle() {
        int intValue = this.branch;
        kotlin.jvm.internal.Ref.BooleanRef state = this.toggleState;
        HomeActivity homeActivity = this.activity;
        switch (intValue) {
            case 0:
                // The switch is read back after setChecked instead of negating a local copy, so
                // state and prefs hold what the switch actually shows.
                homeActivity.getBinding().fullBatteryToggle.setChecked(!homeActivity.getBinding().fullBatteryToggle.isChecked());
                state.element = homeActivity.getBinding().fullBatteryToggle.isChecked();
                homeActivity.getPrefs().edit().putBoolean("fullBatteryToggle", state.element).apply();
                // Called only after apply has queued the new toggle value.
                homeActivity.startBatteryService();
                return;
            case 1:
                // The follow-up action reuses the same state reference, so the flip it later
                // performs updates the caller's value too.
                BaseActivity.requestOverlayPermission(homeActivity, new ToggleAction(homeActivity, state, 0), null, 2);
                return;
            case 2:
                homeActivity.getBinding().lowBatteryToggle.setChecked(!homeActivity.getBinding().lowBatteryToggle.isChecked());
                state.element = homeActivity.getBinding().lowBatteryToggle.isChecked();
                homeActivity.getPrefs().edit().putBoolean("lowBatteryToggle", state.element).apply();
                homeActivity.startBatteryService();
                return;
            default:
                // Low-battery counterpart of branch 1: the follow-up action runs branch 2.
                BaseActivity.requestOverlayPermission(homeActivity, new ToggleAction(homeActivity, state, 2), null, 2);
                return;
        }
    }

    public ToggleAction(HomeActivity homeActivity, kotlin.jvm.internal.Ref.BooleanRef state, int i) {
        super(0);
        this.branch = i;
        this.activity = homeActivity;
        this.toggleState = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object unit = kotlin.Unit.INSTANCE;
        int intValue = this.branch;
        // Every case calls runToggle, which does its own dispatch on branch and always leaves
        // invoke returning Unit.
        switch (intValue) {
            case 0:
                runToggle();
                break;
            case 1:
                this.runToggle();
                break;
            case 2:
                this.runToggle();
                break;
            default:
                this.runToggle();
                break;
        }
        return unit;
    }
}
