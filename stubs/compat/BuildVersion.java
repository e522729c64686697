// Stand-in for media3's Util.SDK_INT under the readable made-up name compat.BuildVersion.sdkInt.
package compat;

import androidx.media3.common.util.Util;

public final class BuildVersion {
    public static final int sdkInt = Util.SDK_INT;

    private BuildVersion() {
    }
}
