// Stand-in for appcompat's CascadingMenuPopup (package-private in androidx.appcompat.view.menu), as
// read by dispatch3.LayoutChangeListener kind 1: G = showingMenus, N = shownAnchorView,
// CascadingMenuInfo.a = its MenuPopupWindow.
package menus;

import android.view.View;

import androidx.appcompat.widget.MenuPopupWindow;

import java.util.ArrayList;

public class CascadingMenuPopup {
    public final ArrayList<CascadingMenuInfo> G = new ArrayList<>();
    public View N;

    public boolean isShowing() {
        return G.size() > 0 && G.get(0).a.isShowing();
    }

    public void dismiss() {
        for (int i = G.size() - 1; i >= 0; i--) {
            if (G.get(i).a.isShowing()) {
                G.get(i).a.dismiss();
            }
        }
    }

    public static class CascadingMenuInfo {
        public MenuPopupWindow a;
    }
}
