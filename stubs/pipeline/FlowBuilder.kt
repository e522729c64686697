// Stand-in for a kotlinx.coroutines flow wrapper under the made-up name pipeline.FlowBuilder
// (ActivityAllMoviesOld, flags 0): passes the flow through.
package pipeline

import kotlinx.coroutines.flow.Flow

class FlowBuilder(flow: Flow<Any?>, flags: Int) : Flow<Any?> by flow
