package internal;

import kotlin.jvm.internal.Lambda;

/** Base of the app's callback classes: a Kotlin lambda of the given arity. */
public abstract class BaseTask extends Lambda<Object> {
    public BaseTask(int arity) {
        super(arity);
    }
}
