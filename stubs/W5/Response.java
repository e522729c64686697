// Stand-in for okhttp3.Response under its obfuscated shape (app.iptv.portal.PortalClient):
// q() = isSuccessful, o = body.
package W5;

import okhttp3.ResponseBody;

public final class Response {
    public final okhttp3.Response response;
    public final ResponseBody o;

    public Response(okhttp3.Response response) {
        this.response = response;
        this.o = response.body();
    }

    public boolean q() {
        return this.response.isSuccessful();
    }
}
