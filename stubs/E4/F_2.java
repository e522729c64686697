// Stand-in for Picasso's StatsSnapshot under its R8 name (same constructor).
package E4;

import com.squareup.picasso.StatsSnapshot;

public class F_2 extends StatsSnapshot {
    public F_2(int maxSize, int size, long cacheHits, long cacheMisses, long totalDownloadSize,
            long totalOriginalBitmapSize, long totalTransformedBitmapSize, long averageDownloadSize,
            long averageOriginalBitmapSize, long averageTransformedBitmapSize, int downloadCount,
            int originalBitmapCount, int transformedBitmapCount, long timeStamp) {
        super(maxSize, size, cacheHits, cacheMisses, totalDownloadSize, totalOriginalBitmapSize,
                totalTransformedBitmapSize, averageDownloadSize, averageOriginalBitmapSize,
                averageTransformedBitmapSize, downloadCount, originalBitmapCount, transformedBitmapCount, timeStamp);
    }
}
