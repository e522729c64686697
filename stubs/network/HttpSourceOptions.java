// Stand-in for okhttp3.OkHttpClient.Builder under the readable made-up name
// network.HttpSourceOptions (TvBrowseFragment2): allowCrossProtocolRedirects = followRedirects.
package network;

public class HttpSourceOptions {
    public boolean allowCrossProtocolRedirects = true;
}
