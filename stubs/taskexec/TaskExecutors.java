// Stand-in for com.google.android.gms.tasks.TaskExecutors: MAIN runs on the main thread.
package taskexec;

import android.os.Handler;
import android.os.Looper;

import tasks.TaskExecutor;

public final class TaskExecutors {
    public static final TaskExecutor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);

    private TaskExecutors() {
    }
}
