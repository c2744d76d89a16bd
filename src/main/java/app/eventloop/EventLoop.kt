/*
 * Tracks how many users hold an event loop and keeps a growable ring buffer of tasks for
 * unconfined execution. Callers pair incrementUseCount with decrementUseCount, and the count
 * reaching zero after any non-unconfined use calls the subclass's shutdown. Tasks go in through
 * enqueue and are drained one at a time by processUnconfinedEvent.
 */
package app.eventloop

import app.collections.RingBuffer

abstract class EventLoop : DispatcherBase() {
    // Unconfined users are counted in the upper 32 bits, the others in the lower ones.
    var useCount: Long = 0L

    /**
     * Set by the first non-unconfined increment and never cleared here; while false, dropping to
     * zero does not shut down.
     */
    var shared: Boolean = false

    var queue: RingBuffer? = null

    // Appends the task to the ring buffer, doubling its size when it is full.
    fun enqueue(task: EventTask) {
        var queue = this.queue
        if (queue == null) {
            queue = RingBuffer(2)
            this.queue = queue
        }
        @Suppress("UNCHECKED_CAST")
        val elements = queue.elements as Array<Any?>
        val tail = queue.tail
        elements[tail] = task
        // Masking wraps the index because the capacity stays a power of two, starting at 2 and
        // doubling; for example, size 4 and tail 3 give next 0.
        val next = (elements.size - 1) and (tail + 1)
        queue.tail = next
        val head = queue.head
        // When tail catches up with head every slot is used, so the buffer grows at once and head
        // == tail keeps meaning empty. With size 4 and head 2, slots 2..3 move to 0..1 and slots
        // 0..1 move to 2..3, then head is 0 and tail is 4.
        if (next == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any?>(size shl 1)
            elements.copyInto(grown, startIndex = head)
            @Suppress("UNCHECKED_CAST")
            val current = queue.elements as Array<Any?>
            val currentHead = queue.head
            current.copyInto(grown, current.size - currentHead, endIndex = currentHead)
            queue.elements = grown
            queue.head = 0
            queue.tail = size
        }
    }

    // Runs the next queued task, if any; returns whether one was run.
    fun processUnconfinedEvent(): Boolean {
        val queue = this.queue
        var processed = false
        if (queue != null) {
            val head = queue.head
            val tail = queue.tail
            var next: Any? = null
            if (head != tail) {
                @Suppress("UNCHECKED_CAST")
                val elements = queue.elements as Array<Any?>
                next = elements[head]
                elements[head] = null
                queue.head = (head + 1) and (elements.size - 1)
                if (next == null) {
                    throw NullPointerException("null cannot be cast to non-null type T of kotlinx.coroutines.internal.ArrayQueue")
                }
            }
            val task = next as EventTask?
            if (task != null) {
                task.run()
                processed = true
            }
        }
        return processed
    }

    fun decrementUseCount(unconfined: Boolean) {
        // 4294967296 is 2^32, one unit in the upper half; shutdown runs once the combined count is
        // at most zero and a shared use has happened.
        useCount -= if (unconfined) 4294967296L else 1L
        if (useCount <= 0L && shared) {
            shutdown()
        }
    }

    abstract fun getThread(): Thread

    fun incrementUseCount(unconfined: Boolean) {
        useCount = (if (unconfined) 4294967296L else 1L) + useCount
        if (!unconfined) {
            shared = true
        }
    }

    /**
     * True while at least one unconfined unit is counted in the upper half.
     */
    fun isUnconfinedLoopActive(): Boolean {
        return useCount >= 4294967296L
    }

    abstract fun processNextEvent(): Long

    open fun reschedule(time: Long, task: DelayedEventTask) {
        FallbackExecutor.schedule(time, task)
    }

    /**
     * Actually shuts the loop down
     */
    abstract fun shutdown()

    companion object {
        const val INITIAL = 0
    }
}
