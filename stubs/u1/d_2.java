// Stand-in for RecyclerView's ListUpdateCallback under its R8 name: c = onInserted,
// i = onRemoved, e = onMoved, l = onChanged. The real methods hand on to the letters, so an
// implementation works wherever a ListUpdateCallback is asked for (app.iptv.portal.PortalClient).
package u1;

import androidx.recyclerview.widget.ListUpdateCallback;

public interface d_2 extends ListUpdateCallback {
    void c(int position, int count);

    void i(int position, int count);

    void e(int fromPosition, int toPosition);

    void l(int position, int count, Object payload);

    @Override
    default void onInserted(int position, int count) {
        c(position, count);
    }

    @Override
    default void onRemoved(int position, int count) {
        i(position, count);
    }

    @Override
    default void onMoved(int fromPosition, int toPosition) {
        e(fromPosition, toPosition);
    }

    @Override
    default void onChanged(int position, int count, Object payload) {
        l(position, count, payload);
    }
}
