package app.network

import android.content.Context
import androidx.work.Logger
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import solmetor.ConstraintController

@JvmField
val TAG: String = Logger.tagWithPrefix("ConstraintTracker")

/**
 * Tracks one system state (charging, battery, network...) for the constraint controllers that
 * listen to it. The first listener makes the controller read the state and call [startTracking];
 * removing the last one calls [stopTracking]. Every change of state is handed to each listening
 * controller, on the task executor's main thread executor when there is one.
 */
abstract class ConstraintTracker<T>(context: Context?, @JvmField val taskExecutor: TaskExecutor?) {
    @JvmField
    val appContext: Context = context!!.applicationContext

    @JvmField
    val lock = Any()

    @JvmField
    val listeners = LinkedHashSet<ConstraintController>()

    @JvmField
    var currentState: T? = null

    /** The current state, read from the system without waiting for a change. */
    abstract fun getNetworkState(): T

    fun readSystemState(): T = getNetworkState()

    abstract fun startTracking()

    abstract fun stopTracking()

    fun removeListener(listener: ConstraintController) {
        synchronized(lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking()
            }
        }
    }

    /** Stores [newState] and hands it to every listener; an unchanged state is not handed on. */
    fun updateState(newState: T) {
        synchronized(lock) {
            if (currentState != null && currentState == newState) {
                return
            }
            currentState = newState
            val snapshot = listeners.toList()
            val notify = Runnable {
                for (controller in snapshot) {
                    controller.state = newState
                    controller.notifyListener(controller.listener, newState)
                }
            }
            val executor = taskExecutor?.mainThreadExecutor
            if (executor != null) executor.execute(notify) else notify.run()
        }
    }
}
