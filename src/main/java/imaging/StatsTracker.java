/*
 * Keeps image loading counters and averages and turns them into a StatsSnapshot. The snapshot also
 * includes the size and maximum size of the memory cache held by the given ContextDispatcher. The
 * constructor starts a Picasso-Stats handler thread and binds a j handler to its looper with this
 * tracker.
 */
package imaging;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.dispatch5.ContextDispatcher;

import E4.I_2;
import E4.j;
import E4.o_2;

import com.squareup.picasso.StatsSnapshot;

public final class StatsTracker {
    public final j statsHandler;
    public final ContextDispatcher cache;
    public long hits;
    public long misses;
    public long totalDownloadSize;
    public long totalOriginalBitmapSize;
    public long totalTransformedBitmapSize;
    public long averageDownloadSize;
    public long averageOriginalBitmapSize;
    public long averageTransformedBitmapSize;
    public int downloadCount;
    public int originalBitmapCount;
    public int transformedBitmapCount;

    public StatsTracker(ContextDispatcher cache) {
        this.cache = cache;
        // Priority 10 is Android's background thread priority.
        HandlerThread handlerThread = new HandlerThread("Picasso-Stats", 10);
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        // Reading I_2.a makes sure I_2 is initialised.
        StringBuilder builder = I_2.a;
        Handler handler = new B3.e_2(looper, 4, false);
        // A B3.e_2 handler on the same looper is sent one empty message after a one-second delay.
        handler.sendMessageDelayed(handler.obtainMessage(), 1000L);
        this.statsHandler = new j(handlerThread.getLooper(), this,  1);
    }

    public final StatsSnapshot snapshot() {
        // memoryCache is cast to o_2, so the dispatcher's cache must be of that type or this
        // throws ClassCastException. The snapshot is stamped with the current time.
        return new StatsSnapshot(((o_2) this.cache.memoryCache).maxSize(), ((o_2) this.cache.memoryCache).size(), this.hits, this.misses, this.totalDownloadSize, this.totalOriginalBitmapSize, this.totalTransformedBitmapSize, this.averageDownloadSize, this.averageOriginalBitmapSize, this.averageTransformedBitmapSize, this.downloadCount, this.originalBitmapCount, this.transformedBitmapCount, System.currentTimeMillis());
    }
}
