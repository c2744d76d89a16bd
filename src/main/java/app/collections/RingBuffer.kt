package app.collections

/**
 * Array-backed FIFO queue used by [app.eventloop.EventLoop]: [head] is the next slot to read,
 * [tail] the next slot to write. The owner grows [elements] (always a power of two) when full.
 */
class RingBuffer(capacity: Int) {
    @JvmField
    var elements: Array<Any?> = arrayOfNulls(capacity)

    @JvmField
    var head: Int = 0

    @JvmField
    var tail: Int = 0
}
