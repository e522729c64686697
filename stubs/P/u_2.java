// Stand-in for R8-renamed library code merged into app.dispatch5.ContextDispatcher (GMS measurement network
// callback interface).
package P;

import java.io.IOException;
import java.util.Map;

public interface u_2 {
    void g(String url, int code, IOException error, byte[] body, Map<Object, Object> headers);
}
