// Stand-in for the private state of Material's NavigationMenuPresenter (its menu and its
// NavigationMenuAdapter are package-private), as read by dispatch2.ClickHandler kind 3.
package app.navigation;

import com.google.android.material.internal.NavigationMenuPresenter;

public class NavMenuPresenter extends NavigationMenuPresenter {
    public NavMenuAdapter adapter;
    public NavMenu menu;
}
