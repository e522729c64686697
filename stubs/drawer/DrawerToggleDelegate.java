// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (appcompat ActionBarDrawerToggle.Delegate, under the names the merged class overrides).
package drawer;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface DrawerToggleDelegate {
    boolean isNavigationVisible();

    Context getThemeUpContext();

    Drawable getThemeUpIndicator();

    void setUpIndicator(Drawable drawable, int descriptionRes);

    void setUpDescription(int descriptionRes);
}
