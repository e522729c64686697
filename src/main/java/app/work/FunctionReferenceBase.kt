package app.work

import functions.CallableFunction
import kotlin.jvm.internal.h_2

/**
 * Takes no arguments, so every subclass starts from the same zero and null base state.
 */
abstract class FunctionReferenceBase protected constructor() :
    h_2(0, null, null, null, 0), CallableFunction {

    companion object {
        @JvmField
        val INITIAL_VALUE: Int = 0
    }
}
