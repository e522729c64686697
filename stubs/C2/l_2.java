// Stand-in for R8-renamed library code merged into app.dispatch5.ContextDispatcher (ContentInfo API 31 helpers:
// j = new ContentInfo.Builder, t = setExtras, s = setLinkUri, r = setFlags).
package C2;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class l_2 {
    private l_2() {
    }

    public static ContentInfo.Builder j(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void t(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void s(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void r(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
}
