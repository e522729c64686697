// Stand-in for Volley's com.android.volley.Header (final) under its R8 name: one response header.
package r2;

import com.android.volley.Header;

public final class f_2 {
    public final Header header;

    public f_2(String name, String value) {
        this.header = new Header(name, value);
    }
}
