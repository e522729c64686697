// Stand-in for kotlinx.coroutines' Channel.BUFFERED capacity under the made-up name limits.Limits
// (ActivityAllMoviesOld reads value and does not use it).
package limits;

import kotlinx.coroutines.channels.Channel;

public final class Limits {
    public static final int value = Channel.BUFFERED;

    private Limits() {
    }
}
