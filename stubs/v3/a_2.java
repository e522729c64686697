// Stand-in for okio's checkOffsetAndCount (okio/-SegmentedByteString, not reachable from Java
// source) under its R8 name: g(size, offset, byteCount) throws when the range is outside the array.
package v3;

public final class a_2 {
    private a_2() {
    }

    public static void g(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static void g(int size, int offset, int byteCount) {
        g((long) size, (long) offset, (long) byteCount);
    }
}
