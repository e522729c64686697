// Stand-in for okio.ByteString under its R8 name (its constructor and utf8 cache are internal):
// holds the real ByteString of the bytes; f = the cached UTF-8 text.
package k6;

import okio.ByteString;

public class j {
    public final ByteString byteString;
    public String f;

    public j(byte[] data) {
        this.byteString = ByteString.of(data);
    }
}
