// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (OkHttp internal Util: the client name).
package netutil;

public final class NetUtil {
    public static final String clientName = "OkHttp";

    private NetUtil() {
    }
}
