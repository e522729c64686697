// Stand-in for leanback's FullWidthDetailsOverviewRowPresenter.ViewHolder and the private state
// its callbacks read: g = row, W = outer presenter (j = logo presenter, c = onBindViewHolder),
// Q = logo view holder, o = selected, O = actions row, J = OnItemViewSelectedListener (f =
// onItemSelected), b() = checkFirstAndLastPosition. Used by RecyclerScrollListener kind 2,
// dispatch3.TaskRunnable kind 14 and dispatch4.MultiHandler.k.
package androidx.leanback.widget;

public class B_2 {
    public Object g;
    public Owner W = new Owner();
    public Object Q;
    public boolean o;
    public HorizontalGridView O;
    public SelectedListener J;

    public void b() {
    }

    public static class Owner {
        public LogoPresenter j = new LogoPresenter();
    }

    public static class LogoPresenter {
        public void c(Object viewHolder, Object row) {
        }
    }

    public interface SelectedListener {
        void f(Object itemViewHolder, Object item, Object rowViewHolder, Object row);
    }
}
