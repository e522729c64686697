// Stand-in for media3's androidx.media3.extractor.SeekMap under its R8 name.
package E0;

import androidx.media3.extractor.SeekMap;

public interface G_2 extends SeekMap {
}
