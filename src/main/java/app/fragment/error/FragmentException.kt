package app.fragment.error

import androidx.fragment.app.Fragment

/**
 * Exception rattachée à un fragment.
 */

abstract class FragmentException(
    @JvmField val fragment: Fragment,
    message: String?
) : RuntimeException(message)
