// Stand-in for Play services' TaskCompletionSource under its obfuscated name (i5.j_2): completes
// its task a (androidx.emoji2.text.PendingTask, the Task stand-in) with a failure (b) or, if
// still pending, a result (c).
package i5;

import androidx.emoji2.text.PendingTask;

public final class j_2 {
    public final PendingTask a = new PendingTask();

    /** setException: the task fails with e. */
    public void b(Exception e) {
        if (a.isComplete()) {
            throw new IllegalStateException("Task is already complete");
        }
        a.setException(e);
    }

    /** trySetResult: completes the task with result unless it is complete already. */
    public boolean c(Object result) {
        synchronized (a) {
            if (a.isComplete()) {
                return false;
            }
            a.setResult(result);
            return true;
        }
    }
}
