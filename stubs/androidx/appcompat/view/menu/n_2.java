// Stand-in for appcompat's MenuBuilder under its R8 name (app.playlist.PlaylistLoader's menu
// presenter callback): a MenuBuilder.
package androidx.appcompat.view.menu;

import android.content.Context;

public class n_2 extends MenuBuilder {
    public n_2(Context context) {
        super(context);
    }
}
