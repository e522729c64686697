// Stand-in for okhttp3.HttpUrl.Builder under the obfuscated name K6.A_2 (rd.RealDebridLinksActivity):
// d(base, text) = parse (IllegalArgumentException on a bad URL, as OkHttp), a(name, value) =
// addQueryParameter, b() = build.
package K6;

import okhttp3.HttpUrl;

public final class A_2 {
    private HttpUrl.Builder builder;

    public A_2() {
        this.builder = new HttpUrl.Builder();
    }

    A_2(HttpUrl.Builder builder) {
        this.builder = builder;
    }

    public A_2 d(B_2 base, String input) {
        this.builder = (base == null ? HttpUrl.get(input) : base.url.resolve(input)).newBuilder();
        return this;
    }

    public A_2 a(String name, String value) {
        this.builder.addQueryParameter(name, value);
        return this;
    }

    public B_2 b() {
        return new B_2(this.builder.build());
    }
}
