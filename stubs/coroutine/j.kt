package coroutine

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Stand-in for EmptyCoroutineContext under its short name: c = EmptyCoroutineContext.
 */
object j {
    @JvmField
    val c: CoroutineContext = EmptyCoroutineContext
}
