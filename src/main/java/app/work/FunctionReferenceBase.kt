/*
 * Abstract base for adapted function references, built with arity 0, null arguments and flags 0.
 */
package app.work

import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionBase

abstract class FunctionReferenceBase protected constructor() :
    AdaptedFunctionReference(0, null, null, null, 0), FunctionBase<Any?> {

    companion object {
        @JvmField
        val INITIAL_VALUE: Int = 0
    }
}
