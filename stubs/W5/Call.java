// Stand-in for okhttp3.Call as W5.OkHttpClient.a hands it out (obfuscated OkHttp in
// app.iptv.portal.PortalClient); FirebasePerfOkHttpClient.execute(Call) runs it.
package W5;

import java.io.IOException;

public final class Call {
    public final okhttp3.Call call;

    public Call(okhttp3.Call call) {
        this.call = call;
    }

    public Response execute() throws IOException {
        return new Response(this.call.execute());
    }
}
