package O5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer

/**
 * Stand-in for kotlinx.coroutines' flow buffer operator under its short name: d(flow, -1) =
 * flow.buffer(CONFLATED).
 */
object Q_2 {
    @JvmStatic
    fun <T> d(flow: Flow<T>, capacity: Int): Flow<T> = flow.buffer(capacity)

    /** b(value) = MutableStateFlow(value), as the stand-in O5.V_2. */
    @JvmStatic
    fun b(initial: Any?): V_2 = V_2(initial)
}
