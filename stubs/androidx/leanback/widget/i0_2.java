// Stand-in for leanback's BaseOnItemViewSelectedListener under its R8 name: f(itemViewHolder, item,
// rowViewHolder, row) = onItemSelected, with the holders wrapped (l0_2, u0_2).
package androidx.leanback.widget;

public interface i0_2 {
    void f(l0_2 itemViewHolder, Object item, u0_2 rowViewHolder, Object row);
}
