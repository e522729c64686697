// Stand-in for media3's ParsableByteArray (final, private fields) as the obfuscated name x0.y_2:
// a = data, b = position, c = limit; a() = bytesLeft, E(limit) = reset(limit),
// F(limit, data) = reset(data, limit), H = setPosition, I = skipBytes, v = readUnsignedByte,
// B = readUnsignedShort.
package x0;

public final class y_2 {
    public byte[] a = new byte[0];
    public int b;
    public int c;

    public int a() {
        return c - b;
    }

    public void E(int limit) {
        F(limit, a.length < limit ? new byte[limit] : a);
    }

    public void F(int limit, byte[] data) {
        this.a = data;
        this.c = limit;
        this.b = 0;
    }

    public void H(int position) {
        this.b = position;
    }

    public void I(int bytes) {
        H(b + bytes);
    }

    public int v() {
        return a[b++] & 0xFF;
    }

    public int B() {
        int value = (a[b] & 0xFF) << 8 | (a[b + 1] & 0xFF);
        b += 2;
        return value;
    }
}
