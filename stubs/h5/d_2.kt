package h5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Stand-in for the sibling operator flow of g_2 under its short name: each value passed through
 * transform (which itself filters the rows it keeps).
 */
@Suppress("UNCHECKED_CAST")
class d_2(flow: Flow<*>, transform: Function1<*, *>) :
    Flow<Any?> by (flow.map { (transform as (Any?) -> Any?).invoke(it) })
