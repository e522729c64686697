// Stand-in for E4.o_2 kind 1: the bitmap cache of the app's Volley ImageLoader (an LruCache sized
// in KiB behind com.android.volley.toolbox.ImageLoader.ImageCache), which R8 merged into Picasso's
// LruCache class. Only what EpisodeAdapter calls: new o_2(sizeKiB, 1) handed to the ImageLoader.
// Kind 0 is Picasso's LruCache itself (app.dispatch5.ContextDispatcher kind 6: new o_2(bytes, 0)),
// sized in bytes like com.squareup.picasso.LruCache.
package E4;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public final class o_2 implements ImageLoader.ImageCache {
    private final LruCache<String, Bitmap> cache;

    public o_2(int maxSizeKiB, int kind) {
        this.cache = new LruCache<String, Bitmap>(maxSizeKiB) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return kind == 0 ? bitmap.getByteCount() : bitmap.getByteCount() / 1024;
            }
        };
    }

    @Override
    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }

    /** Picasso's Cache.maxSize (imaging.StatsTracker.snapshot). */
    public int maxSize() {
        return cache.maxSize();
    }

    /** Picasso's Cache.size (imaging.StatsTracker.snapshot). */
    public int size() {
        return cache.size();
    }
}
