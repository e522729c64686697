// Stand-in for Volley's ImageLoader internals (volley 1.2.1): the batched responses and the
// pending delivery runnable. MultiTaskRunnable kind 23.
package imageloader;

import java.util.HashMap;

public class BitmapLoader {
    public final HashMap batchedResponses = new HashMap();
    public Runnable pendingDelivery;
}
