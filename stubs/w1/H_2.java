// Stand-in for RecyclerView.Adapter under its R8 name as app.iptv.portal.PortalClient uses it:
// a = the adapter's data observable (private in RecyclerView): c = notifyItemRangeInserted,
// g = notifyItemRangeRemoved, f = notifyItemMoved, e = notifyItemRangeChanged(payload).
package w1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class H_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Observable a = new Observable(this);

    public static final class Observable {
        private final RecyclerView.Adapter<?> adapter;

        public Observable(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
        }

        public void c(int position, int count) {
            this.adapter.notifyItemRangeInserted(position, count);
        }

        public void g(int position, int count) {
            this.adapter.notifyItemRangeRemoved(position, count);
        }

        public void f(int fromPosition, int toPosition) {
            this.adapter.notifyItemMoved(fromPosition, toPosition);
        }

        public void e(int position, int count, Object payload) {
            this.adapter.notifyItemRangeChanged(position, count, payload);
        }
    }
}
