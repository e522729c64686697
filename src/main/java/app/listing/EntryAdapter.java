/*
 * Binds paged playlist entries into list rows. Each row gets a title, a Picasso poster, a movie
 * watch-progress bar, a favourite badge, a selection highlight and, for live channels, an EPG
 * card. When a channel has no cached programme title, bind queues a short-EPG request on the
 * shared PlaylistWorker singleton and hands the listener the row position and this adapter.
 * updateEpg stores a fetched Epg on an entry's channel and rebinds that one row.
 * onAttachedToRecyclerView starts the worker's queue. Row highlighting depends on selectedPosition
 * here and on the global AppState.selectedIndex, which bind clears after its first use.
 */
package app.listing;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.EntryDiffCallback;
import app.listener.EpgResponseListener;
import app.dispatch3.ButtonClickHandler;
import app.listeners.PlaylistActionListener;
import app.m3u.query.PlaylistManager;
import app.net.RequestErrorListener;
import app.playlist.PlaylistLoader;
import app.playlist2.PlaylistWorker;
import app.request.EpgRequest;
import state.AppState;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.Channel;
import com.raldelix.appfabflix.models.Epg;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Objects;

public final class EntryAdapter extends PagingDataAdapter {

    public final PlaylistLoader requestGuard;
    /**
     * Self reference, handed to each EpgResponseListener created in onBindViewHolder.
     */
    public final EntryAdapter adapter;
    /**
     * Compared against row positions both here and in FocusHighlightListener case 3, where the
     * selected row keeps the colour set at bind.
     */
    public int selectedPosition;
    public final Context context;
    /**
     * When true, onCreateViewHolder inflates the TV layout even on a device without TV or leanback
     * features.
     */
    public boolean tvMode;
    /**
     * FocusHighlightListener case 3 calls onAction on this without a null check on every focus
     * change, so it must be non-null.
     */
    public final ListActionListener focusCallback;
    /**
     * When true, a focused row other than the selected one is tinted purple_200; when false, focus
     * gives it no tint.
     */
    public boolean highlightEnabled;
    /**
     * When true, bind sets the action icon to the menu-open drawable; when false, bind leaves the
     * icon image alone.
     */
    public boolean useFallbackImage;
    public final EntryClickListener dataStore;
    public final M3uEntryListener2 callback;
    // Set by the one-shot layout listeners once the list has been laid out.
    public boolean layoutReady;

    /**
     * tvMode, highlightEnabled, useFallbackImage and layoutReady start false, so the phone layout
     * and no focus tint apply until a caller sets them.
     */
    public EntryAdapter(EntryDiffCallback entryDiffCalback, M3uEntryListener2 callback, Context context, ListActionListener focusCallback, EntryClickListener dataStore, PlaylistManager playlistManager) {
        super(entryDiffCalback);
        this.requestGuard = new PlaylistLoader(7);
        this.adapter = this;
        // A value of -1 means no row is selected. Binding and focus handling compare it with
        // holder.getAdapterPosition().
        this.selectedPosition = -1;
        this.focusCallback = focusCallback;
        this.callback = callback;
        this.context = context;
        this.dataStore = dataStore;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates EntryViewHolder.
        EntryViewHolder holder2 = (EntryViewHolder) holder;
        MyM3UEntry entry = (MyM3UEntry) getItem(position);
        // PagingDataAdapter.getItem returns null for a placeholder that is not loaded yet; such a
        // row is left untouched until it is bound again with data.
        if (entry != null) {
            M3UEntry m3URecord = entry.getM3UEntry();
            // Rating text is written only for movie entries.
            if (m3URecord.getMovie() != null) {
                holder2.ratingView.setText("Rating: " + m3URecord.getMovie().getRating());
            }
            holder2.itemView.setOnLongClickListener(new EntryLongClickListener(this, holder2, entry, 1));
            holder2.itemView.setOnClickListener(new ButtonClickHandler(this, holder2, entry, m3URecord, 6));
            // findViewById returns null for ids missing from the inflated layout, so these two
            // containers are null-checked before use.
            if (holder2.badgeLayout != null) {
                holder2.badgeLayout.setVisibility(View.VISIBLE);
            }
            if (holder2.ratingLayout != null) {
                holder2.ratingLayout.setVisibility(View.GONE);
            }
            // The first available source wins: movie title, movie name, series category name,
            // channel name, then the entry name if it is neither empty nor a single space. For
            // example, a channel named News with no movie shows News. If no source matches, the
            // title view is not written.
            if (m3URecord.getMovie() != null && m3URecord.getMovie().getTitle() != null) {
                holder2.titleView.setText(m3URecord.getMovie().getTitle());
            } else if (m3URecord.getMovie() != null && m3URecord.getMovie().getName() != null) {
                holder2.titleView.setText(m3URecord.getMovie().getName());
            } else if (m3URecord.getSeriesCategory() != null && m3URecord.getSeriesCategory().getName() != null) {
                holder2.titleView.setText(m3URecord.getSeriesCategory().getName());
            } else if (m3URecord.getChannel() != null && m3URecord.getChannel().getName() != null) {
                holder2.titleView.setText(m3URecord.getChannel().getName());
            } else if (m3URecord.getName() != null && !m3URecord.getName().isEmpty() && !m3URecord.getName().equals(" ")) {
                holder2.titleView.setText(m3URecord.getName());
            }
            // Adult entries load no image and posterView is cleared. For other entries the
            // sources are tried in order: tvg logo, movie image, channel stream icon, series
            // cover. Empty strings count as absent.
            if (!m3URecord.isAdult) {
                RequestCreator loadImage = null;
                if (m3URecord.getTvgLogo() != null && !m3URecord.getTvgLogo().isEmpty()) {
                    loadImage = Picasso.get().load(m3URecord.getTvgLogo());
                } else if (m3URecord.getMovie() != null && m3URecord.getMovie().getImageUrl() != null && !m3URecord.getMovie().getImageUrl().isEmpty()) {
                    loadImage = Picasso.get().load(m3URecord.getMovie().getImageUrl());
                } else if (m3URecord.getChannel() != null && m3URecord.getChannel().getStream_icon() != null && !m3URecord.getChannel().getStream_icon().isEmpty()) {
                    loadImage = Picasso.get().load(m3URecord.getChannel().getStream_icon());
                } else if (m3URecord.getSeriesCategory() != null && m3URecord.getSeriesCategory().getCover() != null && !m3URecord.getSeriesCategory().getCover().isEmpty()) {
                    loadImage = Picasso.get().load(m3URecord.getSeriesCategory().getCover());
                }
                if (loadImage != null) {
                    loadImage.into(holder2.posterView);
                } else {
                    Picasso.get().cancelRequest(holder2.posterView);
                    holder2.posterView.setImageDrawable(null);
                }
            } else {
                Picasso.get().cancelRequest(holder2.posterView);
                holder2.posterView.setImageDrawable(null);
            }
            if (m3URecord.getMovie() != null) {
                // The percentage is computed in long before the cast, so large millisecond values
                // do not overflow. For example, 1 800 000 of 3 600 000 gives 180 000 000 / 3 600
                // 000 = 50.
                long watchProgress = m3URecord.getCurrentPlayingPosition();
                long duration = m3URecord.getDuration();
                holder2.progressBar.setVisibility(View.VISIBLE);
                if (watchProgress > 0 && duration > 0) {
                    holder2.progressBar.setProgress((int) ((watchProgress * 100) / duration));
                    holder2.progressBar.setScaleY(3f);
                } else {
                    holder2.progressBar.setProgress(0);
                }
            } else {
                holder2.progressBar.setVisibility(View.GONE);
            }
            holder2.actionIcon.setOnClickListener(new PlaylistActionListener(this, 9, holder2, entry));
            holder2.itemView.setOnFocusChangeListener(new FocusHighlightListener(this, 3, holder2));
            // A row is tinted if it is the adapter's selected row or matches
            // AppState.selectedIndex. The global index is reset to -1 on its first match, so it
            // tints only once: with selectedIndex 4, row 4 binds purple and later rebinds of row 4
            // are transparent unless selectedPosition is 4.
            if (selectedPosition == holder2.getAdapterPosition() || (AppState.selectedIndex != -1 && AppState.selectedIndex == holder2.getAdapterPosition())) {
                holder2.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.purple_200));
                if (AppState.selectedIndex == holder2.getAdapterPosition()) {
                    AppState.selectedIndex = -1;
                }
            } else {
                holder2.itemView.setBackgroundColor(Color.TRANSPARENT);
            }
            if (m3URecord.isMarkedAsFavorite()) {
                holder2.favoriteIcon.setVisibility(View.VISIBLE);
            } else {
                holder2.favoriteIcon.setVisibility(View.GONE);
            }
            if (useFallbackImage) {
                holder2.actionIcon.setImageResource(R.drawable.baseline_menu_open_24);
            }
            // The EPG card is shown only for live channels, meaning a channel that is not a movie
            // and has series_id -1.
            if (m3URecord.getChannel() != null && !m3URecord.getChannel().isMovie() && m3URecord.getChannel().getSeries_id() == -1) {
                holder2.cardView.setVisibility(View.VISIBLE);
                // An EPG channel id equal to the text "null" means no guide, and the card shows
                // the no_epg string.
                if (!Objects.equals(m3URecord.getChannel().getEpg_channel_id(), "null")) {
                    // A non-empty cached title fills the card directly and sends no request.
                    if (!Objects.equals(m3URecord.getChannel().getEpgData().getTitle(), "")) {
                        holder2.epgTitleView.setText(m3URecord.getChannel().getEpgData().getTitle());
                        holder2.epgStartView.setText(m3URecord.getChannel().getEpgData().getStart());
                        holder2.epgEndView.setText(m3URecord.getChannel().getEpgData().getEnd());
                    } else {
                        // No cached programme yet: request the short EPG for this stream
                        Channel channel = m3URecord.getChannel();
                        int streamId = m3URecord.getChannel().getStream_id();
                        requestGuard.getClass();
                        // For stream 1234 the query ends in
                        // &action=get_short_epg&stream_id=1234&limit=1, which asks for a single
                        // programme.
                        String url = channel.getXstreamHost() + "/player_api.php?username=" + channel.getXstreamUsername() + "&password=" + channel.getXstreamPassword() + "&action=get_short_epg&stream_id=" + streamId + "&limit=1";
                        // The listener is given the position bound here. That value can go stale
                        // if the list shifts before the response arrives.
                        EpgResponseListener responseListener = new EpgResponseListener(position, 7, adapter);
                        RequestErrorListener errorListener = new RequestErrorListener(27);
                        EpgRequest epgRequest = new EpgRequest(url, responseListener, errorListener);
                        // A request is queued on every bind of this row while its cached title
                        // stays empty.
                        PlaylistWorker.getInstance().enqueueWork(epgRequest);
                        // While the request is pending, the card shows whatever Epg object the
                        // channel already holds, or no_epg when there is none.
                        Epg epg = m3URecord.getChannel().getEpgData();
                        if (epg != null) {
                            holder2.epgTitleView.setText(epg.getTitle());
                            holder2.epgStartView.setText(epg.getStart());
                            holder2.epgEndView.setText(epg.getEnd());
                        } else {
                            holder2.epgTitleView.setText(R.string.no_epg);
                        }
                    }
                } else {
                    holder2.epgTitleView.setText(R.string.no_epg);
                }
            } else {
                holder2.cardView.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Device features are read through the application context. TV or leanback features, or
        // tvMode, select movie_item; otherwise m3u_entry_item is used. Both layouts feed the same
        // holder class.
        Context context = App.getContext();
        PackageManager packageManager = context.getPackageManager();
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION) || packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) || tvMode) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item, parent, false);
            return new EntryViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m3u_entry_item, parent, false);
        return new EntryViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Starts the worker's queue, so the EPG requests enqueued during bind begin to run once
        // the adapter is attached.
        PlaylistWorker.getInstance().getWorkManager().start();
    }

    /**
     * Stores the Epg on the channel of the entry at selectedPosition and notifies a change for
     * that one row. The rebind then finds a non-empty title and shows it without queuing another
     * request. A position no longer in the list throws IndexOutOfBoundsException, which is caught,
     * so nothing changes.
     */
    public void updateEpg(Epg epg, int selectedPosition) {
        try {
            MyM3UEntry entry = (MyM3UEntry) getItem(selectedPosition);
            M3UEntry m3URecord = entry.getM3UEntry();
            Channel channel = m3URecord.getChannel();
            channel.setEpg_data(epg);
            ((MyM3UEntry) getItem(selectedPosition)).getM3UEntry().setChannel(channel);
            notifyItemRangeChanged(selectedPosition, 1, null);
        } catch (IndexOutOfBoundsException e) {
            e.getMessage();
        }
    }
}
