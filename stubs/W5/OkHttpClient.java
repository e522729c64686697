// Stand-in for okhttp3.OkHttpClient under the obfuscated name W5.OkHttpClient
// (app.iptv.portal.PortalClient): a(request) = newCall. It is a real OkHttpClient.
package W5;

public class OkHttpClient extends okhttp3.OkHttpClient {
    public OkHttpClient() {
        super();
    }

    public OkHttpClient(okhttp3.OkHttpClient.Builder builder) {
        super(builder);
    }

    public Call a(Request request) {
        return new Call(newCall(request.request));
    }
}
