/*
 * Pages MyM3UEntry items into poster rows built from the item_poster layout, with diffing done by
 * the supplied EntryDiffCallback. Each bind sets the title and poster image and attaches
 * long-press, click and focus listeners. It also tints the row when it is the selected row or the
 * one flagged in AppState. selectedPosition is public and is read on every bind, while
 * AppState.highlightedPosition is a global flag that this adapter clears once it has shown it.
 */
package app.listing;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.EntryDiffCallback;
import app.dispatch3.ButtonClickHandler;
import app.dispatch3.MoviesResultObserver;
import app.playlist2.PlaylistWorker;
import state.AppState;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.squareup.picasso.Picasso;

public final class M3uEntryAdapter extends PagingDataAdapter {
    public final Context context;
    /**
     * Starts at -1, so no row is tinted for selection until some code stores a position here.
     */
    public int selectedPosition;
    public final MoviesResultObserver focusListener;
    public final MoviesResultObserver longClickListener;
    public final MoviesResultObserver clickListener;

    public void onBindViewHolder(M3uEntryViewHolder holder, int position) {
        // getItem returns null for a paged slot that is not loaded yet; such a row is left as it
        // was.
        MyM3UEntry entry = (MyM3UEntry) getItem(position);
        if (entry != null) {
            final M3UEntry item = entry.getM3UEntry();

            // The title changes only when the movie and its name both exist; otherwise the text
            // from the holder's earlier binding stays.
            if (item.getMovie() != null && item.getMovie().getName() != null) {
                holder.titleView.setText(item.getMovie().getName());
            }

            holder.itemView.setLongClickable(true);
            View.OnLongClickListener longClick=new LongClickListener(this,holder,entry,0);
            holder.itemView.setOnLongClickListener(longClick);

            ButtonClickHandler clickHandler=new ButtonClickHandler(M3uEntryAdapter.this,holder,entry,item,5);
            holder.itemView.setOnClickListener(clickHandler);
            // Picks the first non-empty image source in this order: tvg logo, movie image, channel
            // stream icon, series cover. When none of them is present, no Picasso load starts.
            String backgroundImageUrl = item.getTvgLogo();
            if (backgroundImageUrl != null && !item.getTvgLogo().isEmpty()) {
                Picasso.get().load(item.getTvgLogo()).into(holder.posterView);
            } else if (item.getMovie() != null && item.getMovie().getImageUrl() != null && !item.getMovie().getImageUrl().isEmpty()) {
                Picasso.get().load(item.getMovie().getImageUrl()).into(holder.posterView);
            } else if (item.getChannel() != null && item.getChannel().getStream_icon() != null && !item.getChannel().getStream_icon().isEmpty()) {
                Picasso.get().load(item.getChannel().getStream_icon()).into(holder.posterView);
            } else if (item.getSeriesCategory() != null && item.getSeriesCategory().getCover() != null && !item.getSeriesCategory().getCover().isEmpty()) {
                Picasso.get().load(item.getSeriesCategory().getCover()).into(holder.posterView);
            }

            holder.itemView.setOnFocusChangeListener(new FocusHighlightListener(this,0,holder));
            // Highlight the selected row or the one flagged in AppState; the flag is consumed once shown
            if (selectedPosition == holder.getAdapterPosition() || (AppState.highlightedPosition != -1 && AppState.highlightedPosition == holder.getAdapterPosition())) {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccentOpac));
                // Example: with selectedPosition 2 and highlightedPosition 5, rows 2 and 5 get the
                // accent color, and binding row 5 resets the flag to -1, so a later rebind of row
                // 5 shows it transparent.
                if (AppState.highlightedPosition == holder.getAdapterPosition()) {
                    AppState.highlightedPosition = -1;
                }
            } else {
                // Holders are recycled, so this reset stops a reused row from keeping the tint it
                // had at an earlier position.
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    public M3uEntryAdapter(EntryDiffCallback diffCallback, MoviesResultObserver clickListener, Context context, MoviesResultObserver longClickListener, MoviesResultObserver focusListener) {
        super(diffCallback);
        App.instance.getApplicationContext().getSharedPreferences("XtreamIptvPlayer", 0);
        this.selectedPosition = -1;
        this.longClickListener = longClickListener;
        this.clickListener = clickListener;
        this.context = context;
        this.focusListener = focusListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster, parent, false);
        M3uEntryViewHolder ret = new M3uEntryViewHolder(view);
        ret.posterView = view.findViewById(R.id.poster);
        ret.titleView = view.findViewById(R.id.title);
        return ret;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Each time the adapter is attached to a RecyclerView, this calls start on the work
        // manager of the PlaylistWorker singleton.
        PlaylistWorker.getInstance().getWorkManager().start();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView calls this generic override. It casts to M3uEntryViewHolder, which
        // onCreateViewHolder always creates, and hands off to the typed overload above.
        this.onBindViewHolder((M3uEntryViewHolder)holder, position);
    }
}
