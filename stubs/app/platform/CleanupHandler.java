// Stand-in for Picasso's dispatcher Handler (Picasso.HANDLER), under the name
// app.media.BackgroundThread (Picasso's CleanupThread copy) gives it; message 3 = REQUEST_GCED.
package app.platform;

import android.os.Handler;
import android.os.Looper;

public class CleanupHandler extends Handler {
    public CleanupHandler(Looper looper) {
        super(looper);
    }
}
