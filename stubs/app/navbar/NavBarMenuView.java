// Stand-in for the private menu and presenter of Material's NavigationBarMenuView, as read by
// dispatch2.ClickHandler kind 4.
package app.navbar;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class NavBarMenuView {
    public MenuBuilder menu;
    public MenuPresenter presenter;
}
