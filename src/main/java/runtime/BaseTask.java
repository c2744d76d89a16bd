package runtime;

/** Same as internal.BaseTask. */
public abstract class BaseTask extends internal.BaseTask {
    public BaseTask(int arity) {
        super(arity);
    }
}
