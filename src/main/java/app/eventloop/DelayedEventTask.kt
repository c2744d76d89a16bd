package app.eventloop

/**
 * A task due at [nanoTime] (System.nanoTime clock); it runs [block].
 */
open class DelayedEventTask(@JvmField val nanoTime: Long, private val block: Runnable) : EventTask() {
    override fun run() = block.run()
}
