// Stand-in for the private state of Material's NavigationView (1.4.0), as read by
// dispatch3.LayoutChangeListener's default kind (the view's own on-global-layout listener):
// J = tmpLocation, G = presenter, M/N = topInsetScrimEnabled/bottomInsetScrimEnabled;
// setDrawLeft/RightInsetForeground come from later Material releases (no-ops here).
package app.navigation;

import android.content.Context;

public class NavigationView extends com.google.android.material.navigation.NavigationView {
    public final int[] J = new int[2];
    public NavigationPresenter G = new NavigationPresenter();
    public boolean M = true;
    public boolean N = true;

    public NavigationView(Context context) {
        super(context);
    }

    public void setDrawLeftInsetForeground(boolean draw) {
    }

    public void setDrawRightInsetForeground(boolean draw) {
    }
}
