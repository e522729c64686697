// Stand-in for media3's androidx.media3.extractor.Extractor under its R8 name.
package E0;

import androidx.media3.extractor.Extractor;

public interface r_2 extends Extractor {
}
