// Stand-in for an obfuscated datatransport internal (x2.a_2, a logging executor wrapper): runs
// every task on the executor it wraps, logging what a task throws instead of losing the thread.
package x2;

import android.util.Log;

import java.util.concurrent.Executor;

public final class a_2 implements Executor {
    public final int kind;
    public final Executor delegate;

    public a_2(int kind, Executor delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        delegate.execute(() -> {
            try {
                task.run();
            } catch (Exception e) {
                Log.e("Executor", "Background execution failure.", e);
            }
        });
    }
}
