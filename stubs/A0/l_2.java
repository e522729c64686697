// Stand-in for media3's DataSpec under its R8 name: h = key, a = uri (as read by
// app.media.SwitchHandler.getCacheKey, the CacheKeyFactory.DEFAULT copy).
package A0;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;

public final class l_2 {
    public final String h;
    public final Uri a;

    public l_2(DataSpec dataSpec) {
        this.h = dataSpec.key;
        this.a = dataSpec.uri;
    }
}
