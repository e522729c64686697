// Stand-in for androidx.core.graphics.Insets under the made-up name graphics.Item (top, left,
// right, bottom), as insets.InsetsHolder.getInsets hands it out (app.playlist.PlaylistLoader).
package graphics;

import androidx.core.graphics.Insets;

public final class Item {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Item(Insets insets) {
        this.left = insets.left;
        this.top = insets.top;
        this.right = insets.right;
        this.bottom = insets.bottom;
    }
}
