// Stand-in for Volley's ImageLoader.ImageContainer internals: its bitmap and listener.
// MultiTaskRunnable kind 23.
package imagebatch;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;

public class ImageHolder {
    public Bitmap bitmap;
    public Listener listener;

    /** Stand-in for ImageLoader.ImageListener. */
    public interface Listener {
        void deliverResponse(ImageHolder holder, boolean immediate);

        void deliverError(VolleyError error);
    }
}
