// Stand-in for Volley's ImageLoader.BatchedImageRequest (private): its containers, error and
// bitmap. MultiTaskRunnable kind 23.
package imagebatch;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;

import java.util.ArrayList;

public class BatchedRequest {
    public final ArrayList containers = new ArrayList();
    public VolleyError error;
    public Bitmap responseBitmap;
}
