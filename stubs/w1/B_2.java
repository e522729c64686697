// Stand-in for RecyclerView's ViewBoundsCheck.Callback (package-private in androidx.recyclerview):
// j = getParentEnd, k = getChildAt, g = getParentStart, d = getChildStart, m = getChildEnd.
// Implemented by app.iptv.portal.PortalClient over a LayoutManager.
package w1;

import android.view.View;

public interface B_2 {
    int j();

    View k(int index);

    int g();

    int d(View view);

    int m(View view);
}
