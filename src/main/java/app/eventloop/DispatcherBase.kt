package app.eventloop

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Base of the event loops: a coroutine dispatcher (kotlinx's EventLoop extends
 * CoroutineDispatcher the same way).
 */
abstract class DispatcherBase : CoroutineDispatcher()
