// Stand-in for okhttp3.OkHttpClient under the readable made-up name
// network.Mp5SrcHttpDataSourceFactory: the client built from network.HttpSourceOptions.
package network;

import okhttp3.OkHttpClient;

public class Mp5SrcHttpDataSourceFactory extends OkHttpClient {
    public Mp5SrcHttpDataSourceFactory(HttpSourceOptions options) {
        super(new OkHttpClient.Builder().followRedirects(options.allowCrossProtocolRedirects));
    }
}
