package imaging;

import com.squareup.picasso.Request;

import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

/**
 * Base class for image sources. A subclass claims a request in canHandleRequest and produces its
 * data in load.
 */
public abstract class RequestHandler {
    /**
     * Whether or not this {@link RequestHandler} can handle a request with the given {@link Request}.
     */
    public abstract boolean canHandleRequest(Request data);

    /**
     * Loads an image for the given {@link Request}.
     */
    public abstract com.squareup.picasso.RequestHandler.Result load(Request request, int networkPolicy);

    /**
     * By default a handler has no retries and never retries on a network change.
     */
    public int getRetryCount() {
        return 0;
    }

    public boolean shouldRetry(NetworkInfo info) {
        return false;
    }

    /**
     * Returns null unless bounds-only decoding, a bitmap config or purgeable is requested, so callers
     * must handle null.
     */
    public static BitmapFactory.Options createBitmapOptions(Request data) {
        final boolean justBounds = data.hasSize();
        final boolean hasSize = data.config != null;

        BitmapFactory.Options options = null;
        if (justBounds || hasSize || data.purgeable) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = justBounds;
            options.inInputShareable = data.purgeable;
            options.inPurgeable = data.purgeable;
            if (hasSize) {
                options.inPreferredConfig = data.config;
            }
        }
        return options;
    }

    /**
     * For example, a 2000x1000 source requested at 500x500 gives ratios 4 (width) and 2 (height).
     * The result is min 2, or max 4 when centerInside is set. inJustDecodeBounds is cleared so the next
     * decode produces pixels.
     */
    public static void calculateInSampleSize(int reqWidth, int reqHeight, int width, int height,
                                      BitmapFactory.Options options, Request request) {
        int sampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // A height of 0 means the width alone decides: 1600 into 400 gives 4. A ratio below 1
            // is treated by BitmapFactory as 1.
            if (reqHeight == 0) {
                sampleSize = (int) Math.floor((float) width / reqWidth);
            } else if (reqWidth != 0) {
                final int heightRatio = (int) Math.floor((float) height / reqHeight);
                final int widthRatio = (int) Math.floor((float) width / reqWidth);
                sampleSize = (request.centerInside ? Math.max(heightRatio, widthRatio)
                        : Math.min(heightRatio, widthRatio));
            } else {
                sampleSize = (int) Math.floor((float) height / reqHeight);
            }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
    }
}
