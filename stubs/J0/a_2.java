// Stand-in for media3's PsBinarySearchSeeker.peekIntAtPosition (private) as J0.a_2.a: the
// big-endian int at position.
package J0;

public final class a_2 {
    private a_2() {
    }

    public static int a(int position, byte[] data) {
        return (data[position] & 0xFF) << 24
                | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8
                | (data[position + 3] & 0xFF);
    }
}
