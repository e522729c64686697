// Stand-in for Material's NavigationBarItemView under the made-up name app.navbar.NavBarItemView
// (app.dispatch2.ClickHandler kind 4): getItemData() is the real one.
package app.navbar;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;

public abstract class NavBarItemView extends NavigationBarItemView {
    public NavBarItemView(Context context) {
        super(context);
    }
}
