// Stand-in for media3's ExtractorsFactory under its R8 name: b() = createExtractors(),
// d(uri, headers) = createExtractors(uri, headers), c(enabled) =
// experimentalSetTextTrackTranscodingEnabled, setSubtitleParserFactory(b1.n_2).
package E0;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

public interface u_2 extends ExtractorsFactory {
    r_2[] b();

    r_2[] d(Uri uri, Map map);

    u_2 c(boolean textTrackTranscodingEnabled);

    u_2 setSubtitleParserFactory(b1.n_2 subtitleParserFactory);

    @Override
    default Extractor[] createExtractors() {
        return b();
    }

    @Override
    default Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return d(uri, responseHeaders);
    }

    @Override
    default ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean textTrackTranscodingEnabled) {
        return c(textTrackTranscodingEnabled);
    }
}
