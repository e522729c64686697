package L5

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Stand-in for kotlinx.coroutines' Dispatchers under its short name: b = Dispatchers.Main.
 */
object E_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.Main
}
