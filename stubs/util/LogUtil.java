// Stand-in for media3's Assertions.checkState under the made-up name util.LogUtil.checkState
// (app.playlist.PlaylistLoader, the FlagSet builder).
package util;

import androidx.media3.common.util.Assertions;

public final class LogUtil {
    private LogUtil() {
    }

    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }
}
