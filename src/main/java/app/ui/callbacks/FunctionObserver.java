/*
 * Adapts a Kotlin one-argument function to an androidx Observer, passing each changed value to the
 * function and discarding what the function returns.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements androidx.lifecycle.Observer {
    public final Function1<Object, Object> callback;

    /**
     * Two wrappers are equal when their callbacks are equal, so any lookup that compares observers
     * by equality treats wrappers of the same function as one observer.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof androidx.lifecycle.Observer) || !(other instanceof FunctionObserver)) {
            return false;
        }
        Function1<Object, Object> otherCallback = ((FunctionObserver) other).callback;
        return Intrinsics.areEqual(this.callback, otherCallback);
    }

    public FunctionObserver(Function1<Object, Object> callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    /**
     * Hashes only the callback, so equal wrappers always share a hash, as equals requires.
     */
    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
