/*
 * Binds MyPlaylistItem rows for a RecyclerView, each showing the wrapped item's title or category
 * name, its channel count and a highlight when selected. The displayed list, items, is paired with
 * allItems, a copy taken whenever the list is set. filter narrows items by a case-insensitive
 * substring and can restore the full set from that copy. Click, long-click, focus and icon
 * handlers are created on each bind with this adapter and the holder.
 */
package app.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.listeners.PlaylistActionListener;
import state.AppState;

public final class PlaylistAdapter extends RecyclerView.Adapter {

    public final PlaylistItemListener listener;
    public PlaylistItemLongListener pageListener;
    public final Context context;
    public List items;
    /**
     * These items get the accent background wherever they sit; the list stays empty until
     * updateItemsAndSelection supplies one.
     */
    public List selectedItems;
    public final ListActionListener longClickListener;
    public int selectedPosition;

    public ArrayList allItems;
    public boolean filterActive;
    // Set by the one-shot layout listeners once the list has been laid out.
    public boolean layoutReady;

    @Override
    public int getItemCount() {
        // The constructors and update methods never set items to null: a null argument leaves the
        // empty default or the current list in place.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        PlaylistViewHolder viewHolder = (PlaylistViewHolder) holder;
        final MyPlaylistItem playlistItem = (MyPlaylistItem) this.items.get(position);
        // Name uses the item's title, then its category name. When both are null, the view is not
        // touched.
        if (playlistItem.getPlaylistItem().getTitle() != null) {
            viewHolder.nameView.setText(playlistItem.getPlaylistItem().getTitle());
        } else if (playlistItem.getPlaylistItem().getCategory() != null && playlistItem.getPlaylistItem().getCategory().getCategory_name() != null) {
            viewHolder.nameView.setText(playlistItem.getPlaylistItem().getCategory().getCategory_name());
        }

        viewHolder.itemView.setOnClickListener(new PlaylistItemClickListener(this, viewHolder, playlistItem.getPlaylistItem(), playlistItem, position));


        viewHolder.itemView.setOnFocusChangeListener(new FocusHighlightListener(this, 1, viewHolder));
        // The count is joined to an empty string so setText gets text; passing the int alone would
        // be read as a string resource id.
        viewHolder.subtitleView.setText("" + playlistItem.getPlaylistItem().getNbmOfChannel());
        viewHolder.iconView.setOnClickListener(new PlaylistActionListener(this, 7, viewHolder, playlistItem));

        viewHolder.itemView.setOnLongClickListener(new EntryLongClickListener(this, viewHolder, playlistItem, 0));
        // Membership in selectedItems wins. Otherwise the accent is used when the row is
        // selectedPosition or AppState.highlightedPosition, and color 0 (transparent) clears a
        // recycled highlight. The shared position is not reset here.
        if (this.selectedItems.contains(playlistItem)) {
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.colorAccentOpac));
        } else {
            int i = 0;
            if (this.selectedPosition == viewHolder.getAdapterPosition() || AppState.highlightedPosition == viewHolder.getAdapterPosition()) {
                i = ContextCompat.getColor(this.context, R.color.colorAccentOpac);
            }

            viewHolder.itemView.setBackgroundColor(i);
            viewHolder.getAdapterPosition();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View relativeLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist, parent, false);
        PlaylistViewHolder viewHolder = new PlaylistViewHolder(relativeLayout);
        viewHolder.nameView = (TextView) relativeLayout.findViewById(R.id.name);
        viewHolder.subtitleView = (TextView) relativeLayout.findViewById(R.id.subtitle);
        viewHolder.iconView = (ImageView) relativeLayout.findViewById(R.id.icon);
        return viewHolder;
    }

    /**
     * A null items argument leaves an empty list, and allItems starts as a copy of the kept list.
     * The four-argument variant below does the same but leaves pageListener null.
     */
    public PlaylistAdapter(List items, PlaylistItemListener listener, Context context, ListActionListener onLongItemClickListener, PlaylistItemLongListener pageListener) {
        this.selectedItems = Collections.emptyList();
        this.items = Collections.emptyList();
        this.selectedPosition = -1;
        if (items != null) {
            this.items = items;
        }
        allItems = new ArrayList();
        allItems.addAll(this.items);
        this.listener = listener;
        this.longClickListener = onLongItemClickListener;
        this.context = context;
        filterActive = false;
        this.pageListener = pageListener;
    }

    public PlaylistAdapter(List items, PlaylistItemListener listener, Context context, ListActionListener onLongItemClickListener) {
        this.selectedItems = Collections.emptyList();
        this.items = Collections.emptyList();
        this.selectedPosition = -1;
        if (items != null) {
            this.items = items;
        }
        allItems = new ArrayList();
        allItems.addAll(this.items);
        this.listener = listener;
        this.longClickListener = onLongItemClickListener;
        this.context = context;
        filterActive = false;
    }

    /**
     * Rebuilds items in place from allItems, using the default locale for lowercasing. Empty text
     * restores everything. Otherwise an item stays if its title or category name contains the
     * text: "Sport" keeps "Live Sports" and an untitled item in category "SPORTS HD". The list
     * last given to a constructor or updateItems is itself modified.
     */
    public void filter(String text) {
        text = text.toLowerCase(Locale.getDefault());
        if (this.allItems != null) {
            this.items.clear();
            if (text.length() == 0) {
                this.items.addAll(this.allItems);
            } else {
                Iterator s = this.allItems.iterator();
                while (s.hasNext()) {
                    MyPlaylistItem m3UEntry = (MyPlaylistItem) s.next();
                    if ((m3UEntry.getPlaylistItem().getTitle() != null && m3UEntry.getPlaylistItem().getTitle().toLowerCase(Locale.getDefault()).contains(text)) || (m3UEntry.getPlaylistItem().getCategory() != null && m3UEntry.getPlaylistItem().getCategory().getCategory_name() != null && m3UEntry.getPlaylistItem().getCategory().getCategory_name().toLowerCase(Locale.getDefault()).contains(text))) {
                        this.items.add(m3UEntry);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list unless the argument is null, takes a new allItems copy from it and redraws
     * every row.
     */
    public void updateItems(List newItems) {
        if (newItems != null) {
            this.items = newItems;
        }
        this.allItems = new ArrayList();
        this.allItems.addAll(this.items);
        notifyDataSetChanged();
    }

    /**
     * Same as updateItems, and also replaces the selection list that binding checks with contains.
     */
    public void updateItemsAndSelection(List newItems, List selectedItems) {
        if (newItems != null) {
            this.items = newItems;
        }
        this.selectedItems = selectedItems;
        this.allItems = new ArrayList();
        this.allItems.addAll(this.items);
        notifyDataSetChanged();
    }
}
