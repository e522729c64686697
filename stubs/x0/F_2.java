// Stand-in for media3's TimestampAdjuster (final) as the obfuscated name x0.F_2:
// b(pts90k) = adjustTsTimestamp.
package x0;

import androidx.media3.common.util.TimestampAdjuster;

public final class F_2 {
    public final TimestampAdjuster adjuster;

    public F_2(TimestampAdjuster adjuster) {
        this.adjuster = adjuster;
    }

    public long b(long pts90Khz) {
        return adjuster.adjustTsTimestamp(pts90Khz);
    }
}
