// Stand-in for okhttp3.OkHttpClient under the obfuscated name K6.I_2 (rd.RealDebridLinksActivity):
// a(request) = newCall. It is a real OkHttpClient.
package K6;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class I_2 extends OkHttpClient {
    public Call a(Request request) {
        return newCall(request);
    }
}
