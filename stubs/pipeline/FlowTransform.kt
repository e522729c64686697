// Stand-in for kotlinx.coroutines' catch operator under the made-up name pipeline.FlowTransform
// (ActivityAllMoviesOld): the flow; on an error, the flow that handler.createSource(error) builds
// (SwitchHandler 1: one empty PagingData) is emitted instead.
package pipeline

import app.media.SwitchHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll

@Suppress("UNCHECKED_CAST")
class FlowTransform(flow: Flow<Any?>, handler: SwitchHandler) :
    Flow<Any?> by flow.catch({ error -> emitAll(handler.createSource(error) as Flow<Any?>) })
