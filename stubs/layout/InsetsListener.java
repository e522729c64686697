// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener under the made-up name
// layout.InsetsListener (implemented by app.playlist.PlaylistLoader).
package layout;

import android.view.View;

import insets.InsetsWrapper;

public interface InsetsListener {
    InsetsWrapper onApplyWindowInsets(View view, InsetsWrapper insets, InitialPadding initialPadding);
}
