// Stand-in for a transition helper that swaps two child views of a container (R8-merged library
// code; app.dispatch2.DispatchTask kind 18).
package transition;

import android.view.View;
import android.view.ViewGroup;

public class ViewTransition {
    public ViewGroup container;

    public static void swapViews(ViewGroup container, View from, View to) {
        if (from != null) {
            from.setVisibility(View.GONE);
        }
        if (to != null) {
            to.setVisibility(View.VISIBLE);
        }
    }
}
