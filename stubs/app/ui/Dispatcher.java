// Stand-in for an obfuscated library dispatcher (not served): its executor and the task that
// executor runs; only the members app.ui.TaskRunner kind 0 reads.
package app.ui;

public final class Dispatcher {
    public static final class TaskExecutor {
        public final Runnable task;

        public TaskExecutor(Runnable task) {
            this.task = task;
        }
    }

    public final TaskExecutor executor;

    public Dispatcher(TaskExecutor executor) {
        this.executor = executor;
    }
}
