/*
 * Drives three countdowns from one CountDownTimer subclass, with kind choosing the behaviour for
 * the owner it was built with: 0 for PowerPluggedService, 1 for AlarmRingtoneActivity and 2 for
 * SplashActivity. onTick and onFinish both switch on kind and cast context back to that owner's
 * type, so kind and context must agree. The constructors are the only place either field is set.
 */
package app.battery.receiver;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.CountDownTimer;

import kotlin.jvm.internal.Intrinsics;

import data.BatteryData;

import com.obbetor.fullbatteryalarm.services.PowerPluggedService;
import com.obbetor.fullbatteryalarm.ui.activity.AlarmRingtoneActivity;
import com.obbetor.fullbatteryalarm.ui.activity.HomeActivity;
import com.obbetor.fullbatteryalarm.ui.activity.SplashActivity;

import databinding.ActivitySplashBinding;

public final
class AppCountdownTimer extends CountDownTimer{

    public final int kind;
    public final ContextWrapper context;

    public AppCountdownTimer(PowerPluggedService service)
    {
        // 0x5265c00 ms is 86,400,000 ms, or 24 hours, with a tick every second, so onTick updates
        // the service's counters once per second.
        super(0x5265c00L, 1000L);
        kind = 0;
        context = service;
    }

    public AppCountdownTimer(AlarmRingtoneActivity alarmRingtoneActivity)
    {
        // Runs for 30 s; onTick ignores this kind, so only onFinish has an effect.
        super(30000L, 1000L);
        kind = 1;
        context = alarmRingtoneActivity;
    }

    public AppCountdownTimer(SplashActivity splashActivity)
    {
        // Runs for one second with 10 ms ticks, giving about 100 progress updates before the
        // splash hands over to HomeActivity.
        super(1000L, 10L);
        kind = 2;
        context = splashActivity;
    }

    @Override
    public final void onFinish()
    {
        ContextWrapper context = this.context;
        switch(kind) {
        case 0:
            break;
        case 1:
            {
                AlarmRingtoneActivity activity = (AlarmRingtoneActivity)context;
                int i = AlarmRingtoneActivity.Companion.getInitialCount();
                activity.showSnoozedToast(" Auto");
                break;
            }
        default:
            {
                SplashActivity activity = (SplashActivity)context;
                activity.startActivity(new Intent(activity, HomeActivity.class));
                activity.finish();
                return;
            }
        }
    }

    @Override
    public final void onTick(long j)
    {
        ContextWrapper context = this.context;
        switch(kind) {
            case 0:
                {
                    PowerPluggedService service = (PowerPluggedService)context;
                    // Each tick bumps lastLevel, then bumps exactly one of lastTemperature or
                    // lastPlugged, depending on the charge level.
                    service.lastLevel++;
                    BatteryData batteryData = service.batteryData;
                    if(batteryData == null) {
                        // batteryData is a Kotlin lateinit property, so reading it before the
                        // service sets it throws here instead of yielding null.
                        Intrinsics.throwUninitializedPropertyAccessException("batteryData");
                        throw null;
                    }
                    int fullBatteryPercent = service.getPrefs().getInt("fullBatteryPercent", 80);
                    // The level is compared with the fullBatteryPercent preference, which is 80
                    // when unset. With that default, level 80 grows lastTemperature and level 81
                    // grows lastPlugged.
                    if(batteryData.level <= fullBatteryPercent)
                    {
                        service.lastTemperature++;
                    } else
                    {
                        service.lastPlugged++;
                    }
                    return;
                }
            case 1:
                return;
            default:
                {
                    SplashActivity activity = (SplashActivity)context;
                    ((ActivitySplashBinding)activity.binding.getValue()).progressBar.setProgress(1000 - (int)j);
                    System.out.println(j);
                    return;
                }
        }
    }
}
