// Stand-in for okhttp3.OkHttpClient as the obfuscated name W5.J: the client built from the options
// of a W5.I_2 (followRedirects = h).
package W5;

public class J extends OkHttpClient {
    public J(I_2 options) {
        super(new okhttp3.OkHttpClient.Builder().followRedirects(options.h));
    }
}
