// Stand-in for kotlinx.coroutines' flow operators under the made-up name flows.FlowOps
// (ActivityAllMoviesOld): buffer(flow, capacity) = flow.buffer(capacity) (-1 = CONFLATED).
package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer

object FlowOps {
    @JvmStatic
    fun buffer(flow: Flow<Any?>, capacity: Int): Flow<Any?> = flow.buffer(capacity)
}
