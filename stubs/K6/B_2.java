// Stand-in for okhttp3.HttpUrl under the obfuscated name K6.B_2 (rd.RealDebridLinksActivity):
// f() = newBuilder.
package K6;

import okhttp3.HttpUrl;

public final class B_2 {
    public final HttpUrl url;

    public B_2(HttpUrl url) {
        this.url = url;
    }

    public A_2 f() {
        return new A_2(this.url.newBuilder());
    }
}
