// Stand-in for ToolbarActionBar's ActionMenuPresenterCallback (appcompat 1.3.1, private inner
// class). MultiTaskRunnable kind 15.
package merged;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class SharedCallback implements MenuPresenter.Callback {
    public final Object host;
    public final int kind;

    public SharedCallback(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    /**
     * This stub always returns false, unlike appcompat's, which returns true after notifying a
     * window callback, when one is set.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        return false;
    }
}
