// Stand-in for java.util.stream.IntStream.range(0, n) under the made-up name
// support.Indices.range(n) (app.playlist.PlaylistLoader).
package support;

import java.util.stream.IntStream;

public final class Indices {
    private Indices() {
    }

    public static IntStream range(int count) {
        return IntStream.range(0, count);
    }
}
