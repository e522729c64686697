// Stand-in for appcompat's StandardMenuPopup (package-private in androidx.appcompat.view.menu), as
// read by dispatch3.LayoutChangeListener kind 2: G = its MenuPopupWindow, L = shownAnchorView.
package menus;

import android.view.View;

import androidx.appcompat.widget.MenuPopupWindow;

public class StandardMenuPopup {
    public MenuPopupWindow G;
    public View L;

    public boolean isShowing() {
        return G != null && G.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            G.dismiss();
        }
    }
}
