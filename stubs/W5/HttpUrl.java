// Stand-in for okhttp3.HttpUrl under the obfuscated name W5.HttpUrl (app.iptv.portal.PortalClient):
// i = the URL text, f() = newBuilder(); Builder: d(base, text) = parse (IllegalArgumentException on
// a bad URL, as OkHttp), a(name, value) = addQueryParameter, b() = build.
package W5;

public final class HttpUrl {
    public final okhttp3.HttpUrl url;
    public final String i;

    public HttpUrl(okhttp3.HttpUrl url) {
        this.url = url;
        this.i = url.toString();
    }

    public Builder f() {
        return new Builder(this.url.newBuilder());
    }

    public static final class Builder {
        private okhttp3.HttpUrl.Builder builder;

        public Builder() {
            this.builder = new okhttp3.HttpUrl.Builder();
        }

        Builder(okhttp3.HttpUrl.Builder builder) {
            this.builder = builder;
        }

        public Builder d(HttpUrl base, String input) {
            this.builder = (base == null ? okhttp3.HttpUrl.get(input) : base.url.resolve(input)).newBuilder();
            return this;
        }

        public Builder a(String name, String value) {
            this.builder.addQueryParameter(name, value);
            return this;
        }

        public HttpUrl b() {
            return new HttpUrl(this.builder.build());
        }
    }
}
