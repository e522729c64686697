// Stand-in for media3-extractor's OggSeeker (package-private interface of
// androidx.media3.extractor.ogg) under its R8 name: b() = createSeekMap, c(granule) = startSeek,
// read(input) = read. Implemented by app.net.NetworkHelper (its UnseekableOggSeeker copy).
package Z0;

import java.io.IOException;

public interface g_2 {
    androidx.media3.extractor.SeekMap b();

    void c(long targetGranule);

    long read(androidx.media3.extractor.ExtractorInput input) throws IOException;
}
