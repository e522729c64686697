// Stand-in for Google Analytics (play-services-measurement) internals that R8 merged into
// app.dispatch2.DispatchTask; only the members that class uses. No app code reaches them.
package measurement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class NetworkRequester {
    public Object runtime;

    public MeasurementRuntime.Scheduler scheduler() {
        return ((MeasurementRuntime) runtime).scheduler;
    }

    public static byte[] readResponseBody(HttpURLConnection connection) throws IOException {
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
