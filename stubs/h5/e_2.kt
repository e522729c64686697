package h5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Stand-in for a kotlinx.coroutines flow wrapper under its short name: passes the flow through.
 */
class e_2<T>(flow: Flow<T>, flags: Int) : Flow<T> by flow {
    /** A flow of one PagingData (app.media.SwitchHandler.createSource: the empty page on error). */
    @Suppress("UNCHECKED_CAST")
    constructor(value: p1.s0_2, flags: Int) : this(flowOf(value.data) as Flow<T>, flags)
}
