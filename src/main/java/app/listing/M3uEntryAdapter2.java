/*
 * Binds M3UEntry rows for a RecyclerView. Each row gets a title and artwork from whichever of
 * movie, series category, channel or the entry itself has data, a rating for movies, a favorite
 * marker and, for live channels, a card with the current EPG programme. When a live channel has no
 * EPG title yet, binding queues a short-EPG request on the shared PlaylistWorker with the row
 * position and this adapter. updateEpg stores an EPG result on that row's channel and rebinds the
 * row. Row highlighting is shared with other screens through the static
 * AppState.highlightedPosition.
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
import com.raldelix.appfabflix.models.Channel;
import com.raldelix.appfabflix.models.Epg;
import com.raldelix.appfabflix.models.M3UEntry;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.adapters.ClickHandler;
import app.listener.EpgResponseListener;
import app.dispatch3.PlaylistObserver;
import app.m3u.query.PlaylistManager;
import app.request.EpgRequest;
import app.listeners.PlaylistActionListener;
import app.net.Dispatcher;
import app.playlist.PlaylistLoader;
import app.playlist2.PlaylistWorker;
import state.AppState;

public final class M3uEntryAdapter2 extends RecyclerView.Adapter {

    public final PlaylistObserver clickHandler;
    public final Context context;
    /**
     * Rows shown; while null, getItemCount reports zero rows.
     */
    public List entries;
    public final PlaylistObserver requestListener;
    /**
     * Position drawn with the accent background; -1 means no row is selected.
     */
    public int selectedPosition = -1;
    public final M3uEntryAdapter2 instance = this;


    public final PlaylistObserver epgListener;
    public ArrayList allEntries;
    public boolean filterActive;
    public final PlaylistLoader keyedPool = new PlaylistLoader(7);

    public M3uEntryAdapter2(PlaylistObserver clickHandler, Context context, PlaylistObserver requestListener, PlaylistObserver epgListener, PlaylistManager controller) {
        this.requestListener = requestListener;
        this.clickHandler = clickHandler;
        this.context = context;
        this.epgListener = epgListener;
    }


    @Override
    public int getItemCount() {
        return this.entries != null ? this.entries.size() : 0;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        M3uEntryViewHolder2 viewHolder = (M3uEntryViewHolder2) holder;
        final M3UEntry m3UEntry = (M3UEntry) this.entries.get(position);
        // Title falls back in order: movie title, movie name, series category name, channel name,
        // then the entry's own name unless it is empty or a single space. When none is set, the
        // title view is not touched.
        if (m3UEntry.getMovie() != null && m3UEntry.getMovie().getTitle() != null) {
            viewHolder.titleView.setText(m3UEntry.getMovie().getTitle());
        } else if (m3UEntry.getMovie() != null && m3UEntry.getMovie().getName() != null) {
            viewHolder.titleView.setText(m3UEntry.getMovie().getName());
        } else if (m3UEntry.getSeriesCategory() != null && m3UEntry.getSeriesCategory().getName() != null) {
            viewHolder.titleView.setText(m3UEntry.getSeriesCategory().getName());
        } else if (m3UEntry.getChannel() != null && m3UEntry.getChannel().getName() != null) {
            viewHolder.titleView.setText(m3UEntry.getChannel().getName());
        } else if (m3UEntry.getName() != null && !m3UEntry.getName().isEmpty() && !m3UEntry.getName().equals(" ")) {
            viewHolder.titleView.setText(m3UEntry.getName());
        }
        if (m3UEntry.getMovie() != null) {
            viewHolder.ratingView.setText("Rating: " + m3UEntry.getMovie().getRating());
        }
        // Artwork has its own order: the entry's tvg logo, then movie image, channel stream icon
        // and series cover. An empty string counts as missing at every step.
        if (m3UEntry.getTvgLogo() != null && !m3UEntry.getTvgLogo().isEmpty()) {
            Picasso.get().load(m3UEntry.getTvgLogo()).into(viewHolder.imageView);
        } else if (m3UEntry.getMovie() != null && m3UEntry.getMovie().getImageUrl() != null && !m3UEntry.getMovie().getImageUrl().isEmpty()) {
            Picasso.get().load(m3UEntry.getMovie().getImageUrl()).into(viewHolder.imageView);
        } else if (m3UEntry.getChannel() != null && m3UEntry.getChannel().getStream_icon() != null && !m3UEntry.getChannel().getStream_icon().isEmpty()) {
            Picasso.get().load(m3UEntry.getChannel().getStream_icon()).into(viewHolder.imageView);
        } else if (m3UEntry.getSeriesCategory() != null && m3UEntry.getSeriesCategory().getCover() != null && !m3UEntry.getSeriesCategory().getCover().isEmpty()) {
            Picasso.get().load(m3UEntry.getSeriesCategory().getCover()).into(viewHolder.imageView);
        }
        viewHolder.itemView.setLongClickable(true);
        viewHolder.itemView.setOnLongClickListener(new LongClickListener(this, viewHolder, m3UEntry, 1));
        viewHolder.itemView.setOnClickListener(new PlaylistActionListener(this, 8, viewHolder, m3UEntry));
        viewHolder.actionIcon.setOnClickListener(new ClickHandler(this, viewHolder, m3UEntry));
        viewHolder.itemView.setOnFocusChangeListener(new FocusHighlightListener(this, 2, viewHolder));
        // The row gets the accent when it is the adapter's selectedPosition or matches the shared
        // AppState.highlightedPosition. The shared value is used up once its row binds:
        // highlightedPosition 3 colors row 3 on this bind only, and later rebinds of row 3 depend
        // on selectedPosition alone.
        if (this.selectedPosition == viewHolder.getAdapterPosition() || (AppState.highlightedPosition != -1 && AppState.highlightedPosition == viewHolder.getAdapterPosition())) {
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.colorAccentOpac));
            if (AppState.highlightedPosition == viewHolder.getAdapterPosition()) {
                AppState.highlightedPosition = -1;
            }
        } else {
            // Color 0 is fully transparent, so a recycled holder loses any accent it had.
            viewHolder.itemView.setBackgroundColor(0);
        }
        if (m3UEntry.isMarkedAsFavorite()) {
            viewHolder.favoriteIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.favoriteIcon.setVisibility(View.GONE);
        }
        // The EPG card applies only to live channels. Rows with no channel, movie channels and
        // channels whose series_id is anything but -1 hide the card and stop here.
        if (m3UEntry.getChannel() == null || m3UEntry.getChannel().isMovie() || m3UEntry.getChannel().getSeries_id() != -1) {
            viewHolder.epgCard.setVisibility(View.GONE);
            return;
        }
        viewHolder.epgCard.setVisibility(View.VISIBLE);
        // An epg_channel_id equal to the literal string "null" skips both EPG branches and ends at
        // the noEpg text below.
        if (Objects.equals(m3UEntry.getChannel().getEpg_channel_id(), "null")) {
        } else if (Objects.equals(m3UEntry.getChannel().getEpgData().getTitle(), "")) {
            Channel channel2 = m3UEntry.getChannel();
            int streamId = m3UEntry.getChannel().getStream_id();
            // No EPG loaded yet: request the short EPG for this stream
            PlaylistWorker.getInstance().enqueueWork(new EpgRequest(m3UEntry.getChannel().getXstreamHost() + "/player_api.php?username=" + m3UEntry.getChannel().getXstreamUsername() + "&password=" + m3UEntry.getChannel().getXstreamPassword() + "&action=get_short_epg&stream_id=" + streamId + "&limit=" + 1, new EpgResponseListener(position, 8, instance), new Dispatcher(28)));
            Epg epgData = channel2.getEpgData();
            // Until a result arrives, the row shows the channel's current EPG fields, whose title
            // is empty.
            if (epgData != null) {
                viewHolder.epgTitleView.setText(epgData.getTitle());
                viewHolder.epgStartView.setText(epgData.getStart());
                viewHolder.epgEndView.setText(epgData.getEnd());
                return;
            }
        } else {
            viewHolder.epgTitleView.setText(m3UEntry.getChannel().getEpgData().getTitle());
            viewHolder.epgStartView.setText(m3UEntry.getChannel().getEpgData().getStart());
            viewHolder.epgEndView.setText(m3UEntry.getChannel().getEpgData().getEnd());
            return;
        }
        viewHolder.epgTitleView.setText(R.string.noEpg);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to parent, because RecyclerView attaches holders itself. Each
        // child view is cached on the holder so binds skip findViewById.
        View relativeLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.m3_entry_part, parent, false);
        M3uEntryViewHolder2 viewHolder = new M3uEntryViewHolder2(relativeLayout);
        viewHolder.epgCard = relativeLayout.findViewById(R.id.epg_card);
        viewHolder.titleView = (TextView) relativeLayout.findViewById(R.id.name);
        viewHolder.ratingView = (TextView) relativeLayout.findViewById(R.id.rating);
        viewHolder.imageView = (ImageView) relativeLayout.findViewById(R.id.icon);
        viewHolder.favoriteIcon = (ImageView) relativeLayout.findViewById(R.id.fav);
        viewHolder.actionIcon = (ImageView) relativeLayout.findViewById(R.id.menu_more);
        viewHolder.epgTitleView = (TextView) relativeLayout.findViewById(R.id.epg_title);
        viewHolder.epgStartView = (TextView) relativeLayout.findViewById(R.id.epg_start);
        viewHolder.epgEndView = (TextView) relativeLayout.findViewById(R.id.epg_end);
        return viewHolder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        // Starts the shared PlaylistWorker's work manager when the list is attached, before binds
        // start queueing EPG requests.
        PlaylistWorker.getInstance().getWorkManager().start();
    }

    /**
     * Puts the EPG on the channel of the row at position and rebinds only that row; with a
     * non-empty title, the rebind shows it instead of requesting again. A position outside
     * entries, such as 12 after the list shrank to 10 rows, raises IndexOutOfBoundsException,
     * which is caught, so the result is dropped.
     */
    public void updateEpg(Epg epg, int position) {
        try {
            Channel channel = ((M3UEntry) entries.get(position)).getChannel();
            channel.setEpg_data(epg);
            ((M3UEntry) entries.get(position)).setChannel(channel);
            notifyItemRangeChanged(position, 1, null);
        } catch (IndexOutOfBoundsException e) {
            e.getMessage();
        }
    }
}
