/*
 * Two home-screen actions, chosen by which constructor built the object. Branch 0 calls
 * BaseActivity.requestOverlayPermission with the stored next action as its third argument. Branch
 * 1 runs next directly and then stores fullChargeNotify as false in the settings preferences.
 */
package app.ui.callbacks;

import com.obbetor.fullbatteryalarm.ui.activity.BaseActivity;
import com.obbetor.fullbatteryalarm.ui.activity.HomeActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class NotifyOkAction extends Lambda<Object> implements Function0<Object> {
    public final int branch;
    public final HomeActivity activity;
    public final Function0<Object> next;

    /**
     * The constructors differ only in parameter order. (HomeAction, HomeActivity) sets branch 1,
     * and (HomeActivity, HomeAction) sets branch 0.
     */
    public NotifyOkAction(HomeAction homeAction, HomeActivity homeActivity) {
        super(0);
        this.branch = 1;
        this.next = homeAction;
        this.activity = homeActivity;
    }

    public NotifyOkAction(HomeActivity homeActivity, HomeAction homeAction) {
        super(0);
        this.branch = 0;
        this.activity = homeActivity;
        this.next = homeAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object unit = kotlin.Unit.INSTANCE;
        int intValue = this.branch;
        // Both cases make the same call. runNotify re-reads branch itself, so invoke always
        // performs exactly one runNotify and returns Unit.
        switch (intValue) {
            case 0:
                runNotify();
                break;
            default:
                this.runNotify();
                break;
        }
        return unit;
    }

    public final void runNotify() {
        int intValue = this.branch;
        HomeActivity homeActivity = this.activity;
        Function0<Object> action = this.next;
        switch (intValue) {
            case 0:
                System.out.println("Notify Ok Action");
                BaseActivity.requestOverlayPermission(homeActivity, null, action, 1);
                break;
            default:
                // next runs before the flag is written, so if next throws, fullChargeNotify is
                // left unchanged.
                action.invoke();
                homeActivity.getSettingPrefs().edit().putBoolean("fullChargeNotify", false).apply();
                break;
        }
    }
}
