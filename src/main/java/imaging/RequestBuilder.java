package imaging;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Mutable holder for image request options, whose fields are set directly. Only the target size
 * passes through a method that validates it.
 */
public final class RequestBuilder {
    public int targetWidth;
    public int targetHeight;
    public Uri uri;
    public int resourceId;
    public int priority;
    public Bitmap.Config config;
    public boolean centerCrop;

    /**
     * One zero dimension is allowed, e.g. resize(200, 0). A negative value or 0x0 throws
     * IllegalArgumentException before either field is written, so the old size stays.
     */
    public final void resize(final int width, final int height) {
        if (width < 0) {
            throw new IllegalArgumentException("Width must be positive number or 0.");
        }

        if (height < 0) {
            throw new IllegalArgumentException("Height must be positive number or 0.");
        }

        if (height == 0 && width == 0) {
            throw new IllegalArgumentException("At least one dimension has to be positive number.");
        }

        this.targetWidth = width;
        this.targetHeight = height;
    }
}
