// Stand-in for appcompat's ToolbarActionBar (its menu-presenter callback reads these) under the
// made-up name support.ToolbarMenuHost: toolbar and the window callback (app.playlist.PlaylistLoader).
package support;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarMenuHost {
    public Toolbar toolbar;
    public Window.Callback windowCallback;
}
