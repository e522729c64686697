// Stand-in for Volley's RequestQueue as the obfuscated name r2.j: a(request) = add(request).
package r2;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class j extends RequestQueue {
    public j(Cache cache, Network network) {
        super(cache, network);
    }

    public Request a(Request request) {
        return add(request);
    }
}
