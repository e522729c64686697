/*
 * Keeps cached spans in an ordered set, along with their total length. When the total would exceed
 * a fixed limit, spans are removed from the front of that order. Adding a span triggers eviction
 * right away, removing one only updates the bookkeeping, and a touch replaces the old span's entry
 * with the new one.
 */
package app.media;

import java.util.TreeSet;

public final class LeastRecentlyUsedCacheEvictor implements CacheSpanListener {

    public final TreeSet<CacheSpan> leastRecentlyUsed = new TreeSet(new CacheSpanComparator(0));
    public long currentSize;

    // Removes the least recently used spans while the cache would exceed 100 MiB.
    public final void evictToLimit(Cache cache, long j) {
        // j is extra space needed beyond currentSize. The loop ends only when the total fits or
        // the set is empty, so removeSpan must lead to onSpanRemoved shrinking both.
        while (this.currentSize + j > 104857600 && !this.leastRecentlyUsed.isEmpty()) {
            CacheSpan cacheSpan = (CacheSpan) this.leastRecentlyUsed.first();
            SimpleCache simpleCache = (SimpleCache) cache;
            synchronized (simpleCache) {
                simpleCache.removeSpan(cacheSpan);
            }
        }
    }

    @Override
    public final void onSpanAdded(Cache cache, CacheSpan cacheSpan) {
        this.leastRecentlyUsed.add(cacheSpan);
        this.currentSize += cacheSpan.length;
        evictToLimit(cache, 0);
    }

    @Override
    public final void onSpanRemoved(Cache cache, CacheSpan cacheSpan) {
        this.leastRecentlyUsed.remove(cacheSpan);
        this.currentSize -= cacheSpan.length;
    }

    @Override
    public final void onSpanTouched(Cache cache, CacheSpan cacheSpan, CacheSpan cacheSpan2) {
        onSpanRemoved(cache, cacheSpan);
        onSpanAdded(cache, cacheSpan2);
    }
}
