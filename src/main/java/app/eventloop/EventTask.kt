package app.eventloop

/**
 * A unit of work queued on an [EventLoop] and run there by [EventLoop.processUnconfinedEvent].
 */
abstract class EventTask : Runnable
