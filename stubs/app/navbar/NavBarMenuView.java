// Stand-in for the private menu and presenter of Material's NavigationBarMenuView, as read by
// dispatch2.ClickHandler kind 4.
package app.navbar;

import androidx.appcompat.view.menu.MenuPresenter;

public class NavBarMenuView {
    public app.navigation.NavMenu menu;
    public MenuPresenter presenter;
}
