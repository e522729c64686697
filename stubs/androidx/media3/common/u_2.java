// Stand-in for media3's FlagSet under its R8 name: built from the flags of a SparseBooleanArray
// (app.playlist.PlaylistLoader, the FlagSet.Builder role); flags = the real FlagSet.
package androidx.media3.common;

import android.util.SparseBooleanArray;

public final class u_2 {
    public final FlagSet flags;

    public u_2(SparseBooleanArray array) {
        FlagSet.Builder builder = new FlagSet.Builder();
        for (int i = 0; i < array.size(); i++) {
            if (array.valueAt(i)) {
                builder.add(array.keyAt(i));
            }
        }
        this.flags = builder.build();
    }
}
