// Stand-in for Picasso's Stats.StatsHandler under its R8 name: the Handler of the stats thread
// (imaging.StatsTracker is the Stats copy).
package E4;

import android.os.Handler;
import android.os.Looper;

public class j extends Handler {
    public final Object stats;
    public final int kind;

    public j(Looper looper, Object stats, int kind) {
        super(looper);
        this.stats = stats;
        this.kind = kind;
    }
}
