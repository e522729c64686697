// Stand-in for Material's NavigationMenuPresenter.NavigationMenuAdapter (package-private), as used
// by dispatch2.ClickHandler kind 3.
package app.navigation;

import androidx.appcompat.view.menu.MenuItemImpl;

public class NavMenuAdapter {
    public boolean updateSuspended;
    public MenuItemImpl checkedItem;

    public void setCheckedItem(MenuItemImpl item) {
        this.checkedItem = item;
    }
}
