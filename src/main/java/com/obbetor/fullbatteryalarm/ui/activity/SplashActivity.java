/*
 * Shows the splash layout after setting window flags, launches the start-up work as a coroutine on
 * the default context, and logs the screen view.
 */
package com.obbetor.fullbatteryalarm.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;

import app.ui.callbacks.SplashStartLambda;
import coroutines.CoroutineContexts;
import databinding.ActivitySplashBinding;
import internal.BindingUtils;
import app.ui.TaskRunner;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SplashActivity extends BaseActivity {
    public final Lazy binding = LazyKt.lazy(new TaskRunner(9, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // The flags are set on the window before the content view is attached.
        window.setFlags(1024, 1024);
        super.setContentView(((ActivitySplashBinding) binding.getValue()).rootView);
        CountDownTimer startDelay1 = (CountDownTimer) BindingUtils.launchCoroutine(CoroutineContexts.DEFAULT, new SplashStartLambda(this, null));

        logScreenView("splash_act_on_create");
    }
}
