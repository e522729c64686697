// Stand-in for Google Analytics (play-services-measurement) internals that R8 merged into
// app.dispatch2.DispatchTask; only the members that class uses. No app code reaches them.
package measurement;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class NetworkResponseTask implements Runnable {
    public Object source;
    public int responseCode;
    public IOException error;
    public byte[] body;
    public Map<String, List<String>> headers;

    @Override
    public void run() {
    }
}
