// Stand-in for Volley's ImageLoader.BatchedImageRequest (private) as the obfuscated name s2.e_2:
// b = the response bitmap (see imagebatch.BatchedRequest for MultiTaskRunnable's view).
package s2;

import android.graphics.Bitmap;

import imagebatch.BatchedRequest;

public class e_2 extends BatchedRequest {
    public Bitmap b;
}
