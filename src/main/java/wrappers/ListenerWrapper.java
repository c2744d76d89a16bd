/*
 * Passes a task's successful result unchanged to a Kotlin function and ignores what the function
 * returns. The kind field is stored but not read here.
 */
package wrappers;

import kotlin.jvm.functions.Function1;
import tasks.OnSuccessListener;

/** Hands a task's successful result to a Kotlin function. */
public final class ListenerWrapper implements OnSuccessListener {
    public final int kind;
    public final Function1<Object, ?> function;

    public ListenerWrapper(int kind, Function1<Object, ?> function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onSuccess(Object result) {
        function.invoke(result);
    }
}
