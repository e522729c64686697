// Stand-in for media3's SeekMap.Unseekable(durationUs) under its R8 name.
package E0;

import androidx.media3.extractor.SeekMap;

public class w_2 extends SeekMap.Unseekable implements G_2 {
    public w_2(long durationUs) {
        super(durationUs);
    }
}
