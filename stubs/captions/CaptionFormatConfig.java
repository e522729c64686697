// Stand-in for media3's DefaultExtractorsFactory under the readable made-up name
// captions.CaptionFormatConfig (epg.EpgActivity): init() turns text-track transcoding on,
// setFormats(formats) sets the TS subtitle formats.
package captions;

import androidx.media3.common.Format;
import androidx.media3.common.w_2;
import androidx.media3.extractor.DefaultExtractorsFactory;

import java.util.ArrayList;
import java.util.List;

public final class CaptionFormatConfig {
    public final DefaultExtractorsFactory factory = new DefaultExtractorsFactory();

    public void init() {
        this.factory.setTextTrackTranscodingEnabled(true);
    }

    public void setFormats(List<? extends w_2> formats) {
        List<Format> list = new ArrayList<>();
        for (w_2 format : formats) {
            list.add(format.format);
        }
        this.factory.setTsSubtitleFormats(list);
    }
}
