// Stand-in for okio's Okio.source(InputStream) under its R8 name: A(input).
package x3;

import java.io.InputStream;

import okio.ForwardingSource;
import okio.Okio;

public final class e_2 {
    private e_2() {
    }

    public static k6.c_2 A(InputStream input) {
        return new Source(Okio.source(input));
    }

    private static final class Source extends ForwardingSource implements k6.c_2 {
        Source(okio.Source delegate) {
            super(delegate);
        }
    }
}
