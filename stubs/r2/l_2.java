// Stand-in for Volley's Response.Listener as the obfuscated name r2.l_2: m(response) = onResponse.
package r2;

import com.android.volley.Response;

public interface l_2 extends Response.Listener {
    void m(Object response);

    @Override
    default void onResponse(Object response) {
        m(response);
    }
}
