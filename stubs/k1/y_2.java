// Stand-in for media3's PsDurationReader.readScrValueFromPack (package-private class) as k1.y_2.c:
// the SCR of the pack header at the buffer's position, or C.TIME_UNSET; the position is kept.
package k1;

public final class y_2 {
    private y_2() {
    }

    public static long c(x0.y_2 buffer) {
        if (buffer.a() < 9) {
            return -9223372036854775807L;
        }
        byte[] s = new byte[9];
        System.arraycopy(buffer.a, buffer.b, s, 0, 9);
        if ((s[0] & 0xC4) != 0x44 || (s[2] & 0x04) != 0x04 || (s[4] & 0x04) != 0x04
                || (s[5] & 0x01) != 0x01 || (s[8] & 0x03) != 0x03) {
            return -9223372036854775807L;
        }
        return (((s[0] & 0x38L) >> 3) << 30)
                | ((s[0] & 0x03L) << 28)
                | ((s[1] & 0xFFL) << 20)
                | (((s[2] & 0xF8L) >> 3) << 15)
                | ((s[2] & 0x03L) << 13)
                | ((s[3] & 0xFFL) << 5)
                | ((s[4] & 0xF8L) >> 3);
    }
}
