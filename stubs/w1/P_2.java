// Stand-in for RecyclerView.LayoutParams under its R8 name (app.iptv.portal.PortalClient reads
// leftMargin / rightMargin).
package w1;

import androidx.recyclerview.widget.RecyclerView;

public class P_2 extends RecyclerView.LayoutParams {
    public P_2(int width, int height) {
        super(width, height);
    }
}
