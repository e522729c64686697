// Stand-in for kotlinx.coroutines' channel flow operator that flowOn builds, under the made-up name
// streams.ContextualFlow (ActivityAllMoviesOld): the flow, collected upstream in context.
package streams

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ContextualFlow(flow: Flow<Any?>, context: CoroutineContext) : Flow<Any?> by flow.flowOn(context)
