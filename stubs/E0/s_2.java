// Stand-in for media3's androidx.media3.extractor.ExtractorInput under its R8 name.
package E0;

import androidx.media3.extractor.ExtractorInput;

public interface s_2 extends ExtractorInput {
    /** j(target, offset, length) = peekFully. */
    default void j(byte[] target, int offset, int length) throws java.io.IOException {
        peekFully(target, offset, length);
    }
}
