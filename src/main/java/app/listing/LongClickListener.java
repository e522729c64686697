/*
 * Records the long-pressed row's adapter position as its owner's selectedPosition. For kind 0 it
 * then notifies the owner's listener. Every branch returns false, so the long press is not
 * reported as consumed. The extra constructor argument is not kept.
 */
package app.listing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch3.PlaylistObserver;

import com.raldelix.appfabflix.ui.AddLinkAndShowChanelsActivities;

public final class LongClickListener implements View.OnLongClickListener {

    public final int kind;
    public final RecyclerView.Adapter owner;
    public final RecyclerView.ViewHolder holder;

    public LongClickListener(RecyclerView.Adapter owner, RecyclerView.ViewHolder holder, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        RecyclerView.ViewHolder holder = this.holder;
        RecyclerView.Adapter owner = this.owner;
        switch (kind) {
            case 0: {
                M3uEntryAdapter m3uAdapter = (M3uEntryAdapter) owner;
                M3uEntryViewHolder entryHolder = (M3uEntryViewHolder) holder;
                m3uAdapter.selectedPosition = entryHolder.getAdapterPosition();
                // The position is stored before onPrimaryAction runs, so the listener can read the
                // new selection.
                m3uAdapter.longClickListener.onPrimaryAction();
                return false;
            }
            default: {
                // Any kind other than 0 expects an M3uEntryAdapter2 owner and an
                // M3uEntryViewHolder2.
                M3uEntryAdapter2 adapter2 = (M3uEntryAdapter2) owner;
                M3uEntryViewHolder2 viewHolder2 = (M3uEntryViewHolder2) holder;
                adapter2.selectedPosition = viewHolder2.getAdapterPosition();
                PlaylistObserver listener2 = adapter2.epgListener;
                listener2.getClass();
                int pos_y = AddLinkAndShowChanelsActivities.DEFAULT_CODE;
                listener2.activities.getClass();
                return false;
            }
        }
    }
}
