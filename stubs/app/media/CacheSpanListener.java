// Stand-in for media3's Cache.Listener / CacheEvictor callbacks on app.media's CacheSpan copy
// (implemented by app.media.LeastRecentlyUsedCacheEvictor).
package app.media;

public interface CacheSpanListener {
    void onSpanAdded(Cache cache, CacheSpan span);

    void onSpanRemoved(Cache cache, CacheSpan span);

    void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan);
}
