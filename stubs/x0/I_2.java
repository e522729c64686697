// Stand-in for media3's Util.SDK_INT under the R8 name x0.I_2.a (trakt.ui.ActivityTrakt).
package x0;

import androidx.media3.common.util.Util;

public final class I_2 {
    public static final int a = Util.SDK_INT;

    private I_2() {
    }
}
