// Stand-in for the default buffer-overflow strategy of kotlinx.coroutines' channel flows under the
// made-up name streams.Defaults (ActivityAllMoviesOld reads value and does not use it):
// value = BufferOverflow.SUSPEND.
package streams;

import kotlinx.coroutines.channels.BufferOverflow;

public final class Defaults {
    public static final BufferOverflow value = BufferOverflow.SUSPEND;

    private Defaults() {
    }
}
