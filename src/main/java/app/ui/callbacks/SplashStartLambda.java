/*
 * A coroutine body for the splash screen that builds an AppCountdownTimer for the activity, starts
 * it and returns what start returns. invoke creates a fresh instance bound to the given
 * continuation and runs it at once, with Unit as the resume value. invokeSuspend first rethrows if
 * that value is a failure.
 */
package app.ui.callbacks;

import com.obbetor.fullbatteryalarm.ui.activity.SplashActivity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.battery.receiver.AppCountdownTimer;

public final class SplashStartLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public SplashStartLambda(SplashActivity splashActivity, Continuation continuation) {
        // Arity 2 matches the scope and continuation parameters of invoke.
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation cVar) {
        return new SplashStartLambda(activity, cVar);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return new AppCountdownTimer(activity).start();
    }

    @Override
    public final Object invoke(Object itemViewHolder, Object itemViewType) {
        return ((SplashStartLambda) create((CoroutineScope) itemViewHolder, (Continuation) itemViewType)).invokeSuspend(Unit.INSTANCE);
    }
}
