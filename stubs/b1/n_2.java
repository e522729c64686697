// Stand-in for media3's SubtitleParser.Factory under its R8 name, on the R8 Format name
// (androidx.media3.common.w_2): supportsFormat, b = getCueReplacementBehavior, d = create.
// Implemented by app.net.TabIndicatorHelper (the UNSUPPORTED factory); taken by E0.u_2.
package b1;

import androidx.media3.common.w_2;

public interface n_2 {
    boolean supportsFormat(w_2 format);

    int b(w_2 format);

    p_2 d(w_2 format);
}
