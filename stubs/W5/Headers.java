// Stand-in for okhttp3.Headers under the obfuscated name W5.Headers (app.iptv.portal.PortalClient):
// Builder a(name, value) = add, e() = build.
package W5;

public final class Headers {
    public final okhttp3.Headers headers;

    public Headers(okhttp3.Headers headers) {
        this.headers = headers;
    }

    public static final class Builder {
        private final okhttp3.Headers.Builder builder = new okhttp3.Headers.Builder();

        public Builder a(String name, String value) {
            this.builder.add(name, value);
            return this;
        }

        public Headers e() {
            return new Headers(this.builder.build());
        }
    }
}
