package app.util;

import android.os.Build;

import androidx.media3.common.util.Util;

/**
 * Stand-in for media3's Util under a readable made-up name: SDK_INT, and binarySearchCeil as the
 * TTML subtitle calls it (not inclusive of equal values, not kept in bounds).
 */
public final class BuildVersion {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private BuildVersion() {
    }

    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        return Util.binarySearchCeil(array, value, inclusive, false);
    }
}
