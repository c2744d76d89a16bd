// Stand-in for Play Tasks' executor type (com.google.android.gms.tasks internals): an Executor.
package tasks;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
