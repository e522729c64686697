// Stand-in for Volley's HurlStack.UrlConnectionInputStream (private): the response body stream of
// an HttpURLConnection (its error stream when the input stream throws) that disconnects on close.
// Used by app.net.NetworkHelper.executeRequest (a copy of HurlStack.executeRequest).
package s2;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class d_2 extends FilterInputStream {
    private final HttpURLConnection connection;

    public d_2(HttpURLConnection connection) {
        super(inputStreamFromConnection(connection));
        this.connection = connection;
    }

    private static InputStream inputStreamFromConnection(HttpURLConnection connection) {
        try {
            return connection.getInputStream();
        } catch (IOException e) {
            return connection.getErrorStream();
        }
    }

    @Override
    public void close() throws IOException {
        super.close();
        connection.disconnect();
    }
}
