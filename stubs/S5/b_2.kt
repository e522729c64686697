package S5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

/**
 * Stand-in for kotlinx.coroutines' ChannelFlowOperatorImpl under its short name: the flow run
 * upstream in the given context (flowOn).
 */
class b_2<T>(flow: Flow<T>, context: CoroutineContext) : Flow<T> by flow.flowOn(context)
