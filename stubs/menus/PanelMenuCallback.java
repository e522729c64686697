// Stand-in for ToolbarActionBar's MenuBuilderCallback (appcompat 1.3.1, private inner class).
// MultiTaskRunnable kind 15.
package menus;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public class PanelMenuCallback implements MenuBuilder.Callback {
    public final Object host;
    public final int kind;

    public PanelMenuCallback(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    /**
     * Menu mode changes do nothing in this stub, unlike appcompat's, which tells the window
     * callback the panel opened or closed.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
}
