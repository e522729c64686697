// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener under the made-up name
// layout.InsetsListener (implemented by app.playlist.PlaylistLoader).
package layout;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface InsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, InitialPadding initialPadding);
}
