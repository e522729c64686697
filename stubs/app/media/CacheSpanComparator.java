// Stand-in for media3's LeastRecentlyUsedCacheEvictor.compare (kind 0): older lastTouchTimestamp
// first, then CacheSpan order.
package app.media;

import java.util.Comparator;

public final class CacheSpanComparator implements Comparator<CacheSpan> {
    public final int kind;

    public CacheSpanComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(CacheSpan a, CacheSpan b) {
        long d = a.lastTouchTimestamp - b.lastTouchTimestamp;
        return d == 0 ? a.compareTo(b) : (a.lastTouchTimestamp < b.lastTouchTimestamp ? -1 : 1);
    }
}
