// Stand-in for Volley.newRequestQueue(Context) as the obfuscated name a.a_2.q: a started queue
// with the "volley" disk cache and a HurlStack network, as Volley builds it, typed as r2.j.
package a;

import android.content.Context;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public final class a_2 {
    private a_2() {
    }

    public static r2.j q(Context context) {
        File cacheDir = new File(context.getCacheDir(), "volley");
        r2.j queue = new r2.j(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }
}
