// Stand-in for the implementation held by androidx.core's WindowInsetsCompat under the made-up name
// insets.InsetsHolder: getInsets(typeMask) = WindowInsetsCompat.getInsets (app.playlist.PlaylistLoader).
package insets;

import androidx.core.view.WindowInsetsCompat;

import graphics.Item;

public final class InsetsHolder {
    private final WindowInsetsCompat insets;

    public InsetsHolder(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public Item getInsets(int typeMask) {
        return new Item(this.insets.getInsets(typeMask));
    }
}
