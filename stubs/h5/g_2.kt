package h5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Stand-in for kotlinx.coroutines' map operator flow under its short name: each value passed
 * through transform.
 */
@Suppress("UNCHECKED_CAST")
class g_2(flow: Flow<*>, transform: Function1<*, *>) :
    Flow<Any?> by (flow.map { (transform as (Any?) -> Any?).invoke(it) })
