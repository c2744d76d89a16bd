// Stand-in for Play Tasks' listener queue (com.google.android.gms.tasks internals): listener
// entries waiting for a task's outcome, each run once.
package tasks;

import androidx.emoji2.text.PendingTask;

import java.util.ArrayDeque;

import taskexec.ListenerEntry;

public final class ListenerQueue {
    private final ArrayDeque<ListenerEntry> queue = new ArrayDeque<>();

    public synchronized void add(ListenerEntry entry) {
        queue.add(entry);
    }

    public void flush(PendingTask task) {
        while (true) {
            ListenerEntry entry;
            synchronized (this) {
                entry = queue.poll();
            }
            if (entry == null) {
                return;
            }
            entry.onComplete(task);
        }
    }
}
