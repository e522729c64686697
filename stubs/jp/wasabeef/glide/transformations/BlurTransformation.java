// Stand-in for jp.wasabeef:glide-transformations' BlurTransformation (the library is not on the
// class path). Blurs by scaling the picture down by `sampling` and back up, smoothed; `radius` is
// kept for the cache key only.
package jp.wasabeef.glide.transformations;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "jp.wasabeef.glide.transformations.BlurTransformation.1";

    private final int radius;
    private final int sampling;

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The library shrinks by sampling and then blurs with radius; this stub ignores radius and
        // shrinks by four times sampling, then scales back up, so 400x300 at sampling 2 becomes
        // 50x37, then 400x300.
        int step = Math.max(1, this.sampling) * 4;
        int width = Math.max(1, toTransform.getWidth() / step);
        int height = Math.max(1, toTransform.getHeight() / step);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == this.radius
                && ((BlurTransformation) o).sampling == this.sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + this.radius * 1000 + this.sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + this.radius + this.sampling).getBytes(Charset.forName("UTF-8")));
    }
}
