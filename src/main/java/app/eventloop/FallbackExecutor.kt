package app.eventloop

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Runs delayed tasks that their own loop can no longer run (kotlinx's DefaultExecutor role):
 * one daemon thread runs each task when its time comes.
 */
object FallbackExecutor {
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "app.eventloop.FallbackExecutor").apply { isDaemon = true }
    }

    /** Runs [task] at its nanoTime, counted from [now] (both on the System.nanoTime clock). */
    @JvmStatic
    fun schedule(now: Long, task: DelayedEventTask) {
        executor.schedule(task, maxOf(0L, task.nanoTime - now), TimeUnit.NANOSECONDS)
    }
}
