// Stand-in for media3's SubtitleParser under its R8 name.
package b1;

import androidx.media3.extractor.text.SubtitleParser;

public interface p_2 extends SubtitleParser {
}
