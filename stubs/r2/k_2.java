// Stand-in for Volley's Response.ErrorListener under its R8 name: j(error) = onErrorResponse(error).
package r2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface k_2 extends Response.ErrorListener {
    void j(m_2 error);

    @Override
    default void onErrorResponse(VolleyError error) {
        j(m_2.of(error));
    }
}
