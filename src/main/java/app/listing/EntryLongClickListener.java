/*
 * Handles a long press on a list row for two adapter families, chosen by kind. Kind 0 casts to the
 * playlist adapter, holder and item types and forwards the item to the adapter's long-press
 * listener, if one is set. Any other kind casts to the entry types and forwards the item to the
 * adapter's dataStore. Both paths first record the row's current adapter position as that
 * adapter's selectedPosition.
 */
package app.listing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;
import com.raldelix.appfabflix.mvp.entity.base.BaseEntity;

public final class EntryLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final BaseEntity entry;


    @Override
    public boolean onLongClick(View view) {
        // Kind must match the adapter, holder and entry passed in; a mismatch ends in a
        // ClassCastException at the casts below.
        switch (kind) {
            case 0: {
                PlaylistAdapter adapter_ = (PlaylistAdapter) adapter;
                PlaylistViewHolder holder_ = (PlaylistViewHolder) holder;
                MyPlaylistItem entry_ = (MyPlaylistItem) entry;
                adapter_.selectedPosition = holder_.getAdapterPosition();
                PlaylistItemLongListener listener = adapter_.pageListener;
                if (listener != null) {
                    listener.onPlaylistItemLongClick(entry_);
                }

                break;
            }
            default: {
                EntryAdapter adapter_ = (EntryAdapter) adapter;
                EntryViewHolder holder_ = (EntryViewHolder) holder;
                MyM3UEntry entry_ = (MyM3UEntry) entry;
                adapter_.selectedPosition = holder_.getAdapterPosition();
                EntryClickListener dataStore = adapter_.dataStore;
                dataStore.onEntrySelected(entry_);

                break;
            }
        }
        // Returning false leaves the long press unconsumed, so the framework treats it as not
        // handled.
        return false;
    }

    public EntryLongClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, BaseEntity entry, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.entry = entry;
    }
}
