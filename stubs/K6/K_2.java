// Stand-in for okhttp3.Request.Builder under the obfuscated name K6.K_2 (rd.RealDebridLinksActivity):
// a = the URL, c() = get(), b() = build (a real okhttp3.Request).
package K6;

import okhttp3.Request;

public final class K_2 {
    public B_2 a;
    private final Request.Builder builder = new Request.Builder();

    public K_2 c() {
        this.builder.get();
        return this;
    }

    public Request b() {
        return this.builder.url(this.a.url).build();
    }
}
