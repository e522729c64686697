// Stand-in for Volley's com.android.volley.VolleyError under its R8 name: wraps the error Volley
// reports to an r2.k_2.
package r2;

import com.android.volley.VolleyError;

public class m_2 extends VolleyError {
    public m_2(Throwable cause) {
        super(cause);
    }

    public static m_2 of(VolleyError error) {
        return error instanceof m_2 ? (m_2) error : new m_2(error);
    }
}
