// Stand-in for Play Tasks' Task (com.google.android.gms.tasks.Task, here under an obfuscated
// name): a result or failure, and a queue of listeners run once the task is complete.
package androidx.emoji2.text;

import tasks.ListenerQueue;

public final class PendingTask {
    public final Object listeners = new ListenerQueue();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized void setResult(Object value) {
        result = value;
        complete = true;
        flush();
    }

    public synchronized void setException(Exception e) {
        exception = e;
        complete = true;
        flush();
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /** Hands the outcome to every queued listener, once the task is complete. */
    public void flush() {
        if (isComplete()) {
            ((ListenerQueue) listeners).flush(this);
        }
    }
}
