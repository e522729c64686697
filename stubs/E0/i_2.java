// Stand-in for media3's BinarySearchSeeker.TimestampSearchResult (private constructor) as the
// obfuscated name E0.i_2: (type, timestamp to update, byte position to update); d =
// NO_TIMESTAMP_IN_RANGE_RESULT.
package E0;

public final class i_2 {
    public static final i_2 d = new i_2(-3, -9223372036854775807L, -1);

    public final int a;
    public final long b;
    public final long c;

    public i_2(int type, long timestampToUpdate, long bytePositionToUpdate) {
        this.a = type;
        this.b = timestampToUpdate;
        this.c = bytePositionToUpdate;
    }
}
