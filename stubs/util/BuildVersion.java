// Stand-in for media3's Util.SDK_INT under the made-up name util.BuildVersion.sdkInt
// (ui.MovieDetailActivityOld; the same as compat.BuildVersion).
package util;

import androidx.media3.common.util.Util;

public final class BuildVersion {
    public static final int sdkInt = Util.SDK_INT;

    private BuildVersion() {
    }
}
