// Stand-in for media3's Id3Decoder.FramePredicate under its R8 name: e(...) = evaluate(...).
package S2;

import androidx.media3.extractor.metadata.id3.Id3Decoder;

public interface h_2 extends Id3Decoder.FramePredicate {
    boolean e(int majorVersion, int id0, int id1, int id2, int id3);

    @Override
    default boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return e(majorVersion, id0, id1, id2, id3);
    }
}
