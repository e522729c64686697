// Stand-in for okhttp3.Request under the obfuscated name W5.Request (app.iptv.portal.PortalClient):
// Builder g(url) = url(String), d(headers) = headers, a(name, value) = addHeader, b() = build.
package W5;

public final class Request {
    public final okhttp3.Request request;

    public Request(okhttp3.Request request) {
        this.request = request;
    }

    public static final class Builder {
        private final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

        public Builder g(String url) {
            this.builder.url(url);
            return this;
        }

        public Builder d(Headers headers) {
            this.builder.headers(headers.headers);
            return this;
        }

        public Builder a(String name, String value) {
            this.builder.addHeader(name, value);
            return this;
        }

        public Request b() {
            return new Request(this.builder.build());
        }
    }
}
