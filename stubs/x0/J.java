// Stand-in for media3 Util as the obfuscated name x0.J: field a = Util.SDK_INT.
package x0;

import androidx.media3.common.util.Util;

public final class J {
    public static final int a = Util.SDK_INT;
    // f = Util.EMPTY_BYTE_ARRAY.
    public static final byte[] f = Util.EMPTY_BYTE_ARRAY;

    private J() {
    }
}
