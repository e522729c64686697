// Stand-in for R8-renamed library code merged into app.dispatch5.ContextDispatcher (GMS measurement network
// callback target: I = onResponse).
package I3;

import java.io.IOException;
import java.util.Map;

public class J1_2 {
    public void I(String url, int code, IOException error, byte[] body, Map<Object, Object> headers) {
    }
}
