/*
 * A coroutine body that the launcher runs through invoke, create and invokeSuspend. It passes the
 * application and the package name into each new instance, but its body finishes at once with
 * Unit.
 */
package startup;

import android.app.Application;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * MyApplication's start step, run off the main thread with the application and its package name.
 * It does no further work: it only completes.
 */
public final class StartupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Application application;
    public final String packageName;

    public StartupTask(Application application, String packageName, Continuation continuation) {
        super(2, continuation);
        this.application = application;
        this.packageName = packageName;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance tied to its own continuation.
        return new StartupTask(application, packageName, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as the result; otherwise the body ends without suspending.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The entry point: it builds a new instance for this continuation and runs its body
        // straight away.
        return ((StartupTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
