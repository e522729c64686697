/*
 * Click handler built for one playlist row, holding the adapter, holder, item and bind position. A
 * click toggles the item's selected flag, writes the item back into its entry and calls the
 * adapter's listener if one is set. It then rebinds every row.
 */
package app.listing;

import android.view.View;

import com.raldelix.appfabflix.models.PlaylistItem;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;

public final class PlaylistItemClickListener implements View.OnClickListener {
    public final PlaylistAdapter presenter;
    public final PlaylistViewHolder holder;
    public final PlaylistItem playlistItem;
    public final MyPlaylistItem entry;
    public final int position;

    public PlaylistItemClickListener(
            PlaylistAdapter presenter,
            PlaylistViewHolder holder,
            PlaylistItem playlistItem,
            MyPlaylistItem entry,
            int position) {
        this.presenter = presenter;
        this.holder = holder;
        this.playlistItem = playlistItem;
        this.entry = entry;
        this.position = position;
    }

    public final void onClick(View view) {
        PlaylistAdapter presenter = this.presenter;
        PlaylistViewHolder holder = this.holder;
        PlaylistItem item = this.playlistItem;
        MyPlaylistItem entry = this.entry;
        // Unlike selectedPosition below, this is the position captured when the listener was
        // built, so it can differ from the holder's current adapter position after items move.
        int position = this.position;
        presenter.selectedPosition = holder.getAdapterPosition();

        boolean selected = !item.isSelected();
        item.setSelected(selected);
        holder.itemView.clearFocus();

        entry.setPlaylistItem(item);
        PlaylistItemListener listener = presenter.listener;
        if (listener != null) {
            listener.onPlaylistItemClick(entry, position);
        }
        // Runs after the listener call, so the listener sees the toggled state before any row
        // rebinds.
        presenter.notifyDataSetChanged();
    }
}
