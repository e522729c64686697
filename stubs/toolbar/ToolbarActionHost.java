// Stand-in for appcompat's ToolbarActionBar internals (appcompat 1.3.1): its window callback, the
// menu-callbacks-set flag and its DecorToolbar. MultiTaskRunnable kind 15.
package toolbar;

import android.view.Window;

import androidx.appcompat.widget.DecorToolbar;

public class ToolbarActionHost {
    public Window.Callback windowCallback;
    public boolean menuCallbackSet;
    public DecorToolbar decorToolbar;
}
