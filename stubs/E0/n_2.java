// Stand-in for media3's DefaultExtractorsFactory as the obfuscated name E0.n_2 (TvPlayerFragment):
// e() turns text-track transcoding on, f(formats) sets the TS subtitle formats (CEA-608 captions).
package E0;

import androidx.media3.common.Format;
import androidx.media3.common.w_2;
import androidx.media3.extractor.DefaultExtractorsFactory;

import java.util.ArrayList;
import java.util.List;

public final class n_2 {
    public final DefaultExtractorsFactory factory = new DefaultExtractorsFactory();

    public n_2 e() {
        this.factory.setTextTrackTranscodingEnabled(true);
        return this;
    }

    public n_2 f(List<? extends w_2> formats) {
        List<Format> list = new ArrayList<>();
        for (w_2 format : formats) {
            list.add(format.format);
        }
        this.factory.setTsSubtitleFormats(list);
        return this;
    }
}
