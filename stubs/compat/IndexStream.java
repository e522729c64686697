// Stand-in for java.util.stream.IntStream.range(0, n) under the readable made-up name
// compat.IndexStream.of(n) (app.iptv.portal.PortalClient).
package compat;

import java.util.stream.IntStream;

public final class IndexStream {
    private IndexStream() {
    }

    public static IntStream of(int count) {
        return IntStream.range(0, count);
    }
}
