// Stand-in for Play Tasks' listener entries (com.google.android.gms.tasks internals): a success
// or failure listener and the executor it runs on.
package taskexec;

import androidx.emoji2.text.PendingTask;

import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.TaskExecutor;

public final class ListenerEntry {
    public final TaskExecutor executor;
    public final Object listener;

    public ListenerEntry(TaskExecutor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Runs the listener on its executor if it wants this outcome. */
    public void onComplete(PendingTask task) {
        if (task.isSuccessful() && listener instanceof OnSuccessListener) {
            executor.execute(() -> ((OnSuccessListener) listener).onSuccess(task.getResult()));
        } else if (!task.isSuccessful() && listener instanceof OnFailureListener) {
            executor.execute(() -> ((OnFailureListener) listener).onFailure(task.getException()));
        }
    }
}
