// Stand-in for RecyclerView.LayoutManager under its R8 name as app.iptv.portal.PortalClient uses it:
// n = width, L() = getPaddingRight, K() = getPaddingLeft, w(i) = getChildAt,
// C(v) = getDecoratedLeft, F(v) = getDecoratedRight.
package w1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class O_2 extends RecyclerView.LayoutManager {
    public int getN() {
        return getWidth();
    }

    public int L() {
        return getPaddingRight();
    }

    public int K() {
        return getPaddingLeft();
    }

    public View w(int index) {
        return getChildAt(index);
    }

    public int C(View view) {
        return getDecoratedLeft(view);
    }

    public int F(View view) {
        return getDecoratedRight(view);
    }
}
