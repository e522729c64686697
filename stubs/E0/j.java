// Stand-in for media3's BinarySearchSeeker.TimestampSeeker (protected) as the obfuscated name E0.j:
// c(input, targetTimestamp) = searchForTimestamp, d() = onSeekFinished.
package E0;

import java.io.IOException;

public interface j {
    i_2 c(androidx.media3.extractor.ExtractorInput input, long targetTimestamp) throws IOException;

    void d();
}
