// Stand-in for androidx.core's WindowInsetsCompat under the made-up name insets.InsetsWrapper:
// holder = its implementation, bottomInset() = getSystemWindowInsetBottom (app.playlist.PlaylistLoader).
package insets;

import androidx.core.view.WindowInsetsCompat;

public final class InsetsWrapper {
    public final WindowInsetsCompat insets;
    public final InsetsHolder holder;

    public InsetsWrapper(WindowInsetsCompat insets) {
        this.insets = insets;
        this.holder = new InsetsHolder(insets);
    }

    @SuppressWarnings("deprecation")
    public int bottomInset() {
        return this.insets.getSystemWindowInsetBottom();
    }
}
