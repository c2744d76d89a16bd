package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** Coroutine contexts the app starts its coroutines in. */
public final class CoroutineContexts {
    /** No elements: a launched coroutine gets the default dispatcher, runBlocking the calling thread. */
    public static final CoroutineContext DEFAULT = EmptyCoroutineContext.INSTANCE;

    private CoroutineContexts() {
    }
}
