// Stand-in for Volley's ImageLoader internals (private fields) as the obfuscated name B0.t_2:
// a = in-flight requests, c = the image cache, d = batched responses (the BitmapLoader map),
// e = the delivery Handler, f = the pending delivery runnable.
package B0;

import java.util.HashMap;

import imageloader.BitmapLoader;

public class t_2 extends BitmapLoader {
    public final HashMap a = new HashMap();
    public Object c;
    public final Object d = batchedResponses;
    public Object e;
    public Object f;
}
