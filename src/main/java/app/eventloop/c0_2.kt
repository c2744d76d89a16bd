package app.eventloop

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Holder of the dispatcher for blocking background work (disk, binder calls): [b] is
 * kotlinx's IO dispatcher.
 */
object c0_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
