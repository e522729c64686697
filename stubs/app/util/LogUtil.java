// Stand-in for media3's Assertions under a readable made-up name: checkState(expression).
// Used by app.media.SafeBufferedOutputStream (media3's ReusableBufferedOutputStream copy).
package app.util;

import androidx.media3.common.util.Assertions;

public final class LogUtil {
    private LogUtil() {
    }

    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }
}
