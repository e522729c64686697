// Stand-in for okhttp3.OkHttpClient.Builder as the obfuscated name W5.I_2: field h =
// followRedirects, applied when W5.J builds the client.
package W5;

public final class I_2 {
    public boolean h = true;
}
