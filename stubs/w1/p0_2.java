// Stand-in for RecyclerView's ViewInfoStore.InfoRecord (package-private) as w1.p0_2: a = flags,
// b = pre-layout info, c = post-layout info, d = the record pool, a() = obtain from the pool.
package w1;

import androidx.core.util.Pools;

public class p0_2 {
    public static final Pools.SimplePool d = new Pools.SimplePool(20);

    public int a;
    public androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo b;
    public androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo c;

    public static p0_2 a() {
        p0_2 record = (p0_2) d.acquire();
        return record == null ? new p0_2() : record;
    }
}
