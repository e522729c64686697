// Stand-in for appcompat's MenuBuilder as R8 named its performItemAction (q), for the menus read
// by app.dispatch2.ClickHandler kinds 3 and 4.
package app.navigation;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class NavMenu extends MenuBuilder {
    public NavMenu(Context context) {
        super(context);
    }

    public boolean q(MenuItem item, MenuPresenter presenter, int flags) {
        return performItemAction(item, presenter, flags);
    }
}
