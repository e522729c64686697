/*
 * Represents one catch-up programme row from ReplayAdapter.epgList. A click builds a timeshift
 * m3u8 URL from the selected channel and the programme's start time and duration. It plays that
 * URL in the running ReplayPlayerActivity when a callback is present, or otherwise starts a new
 * ReplayPlayerActivity with url and title extras. Focus colouring goes through
 * FocusHighlightListener's default case.
 */
package app.listing;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.MediaItem;

import app.dispatch.TaskDispatcher;
import app.replay.ReplayAdapter;
import state.AppState;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.Epg;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.players.ReplayPlayerActivity;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public final class ReplayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ReplayAdapter ownerAdapter;
    public final Context context;
    /**
     * When non-null, its target must be the ReplayPlayerActivity that plays the programme in
     * place.
     */
    public final TaskDispatcher replayCallback;
    public final ImageView thumbnailView;
    public final TextView titleView;
    public final TextView epgTitleView;
    public final TextView epgStartView;
    public final TextView epgEndView;

    public ReplayViewHolder(ReplayAdapter replayAdapter, View itemView, TaskDispatcher callback, Context context) {
        super(itemView);
        this.ownerAdapter = replayAdapter;
        this.context = context;
        this.replayCallback = callback;
        this.thumbnailView = itemView.findViewById(R.id.thumbnail);
        this.titleView = itemView.findViewById(R.id.title);
        this.epgTitleView = itemView.findViewById(R.id.program_title_one);
        this.epgStartView = itemView.findViewById(R.id.time_one);
        this.epgEndView = itemView.findViewById(R.id.time_two);
        itemView.setOnClickListener(this);
        // Kind 4 reaches FocusHighlightListener's default case. Passing this holder supplies the
        // colour context, and itemView is the view that is recoloured.
        itemView.setOnFocusChangeListener(new FocusHighlightListener(this, 4, itemView));
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition() must be a valid index into epgList; otherwise get throws before anything plays.
        String startString = ((Epg) ((List) ownerAdapter.epgList).get(getAdapterPosition())).getReplay_time();
        String duration = String.valueOf(((Epg) ((List) ownerAdapter.epgList).get(getAdapterPosition())).get_duration());
        // URL shape: host/timeshift/user/password/duration/start/streamId.m3u8. Host, user and
        // stream id come from AppState.selectedEntry (the replay channel), but the password comes from the adapter's
        // entry, so both must describe the same channel.
        String uri = AppState.selectedEntry.getChannel().xstreamHost + "/timeshift/" + AppState.selectedEntry.getChannel().getXstreamUsername() + "/" + ((MyM3UEntry) ownerAdapter.entry).getM3UEntry().getChannel().getXstreamPassword() + "/" + duration + "/"
                + startString + "/" + AppState.selectedEntry.getChannel().getStream_id() + ".m3u8";
        String title = ((Epg) ((List) ownerAdapter.epgList).get(getAdapterPosition())).getTitle();
        Epg epg = (Epg) ((List) ownerAdapter.epgList).get(getAdapterPosition());
        TaskDispatcher callback = replayCallback;
        // The running player keeps its activity and only swaps content. It sets the title when
        // both the view and the title exist, replaces the media item, prepares it and starts
        // playing.
        if (callback != null) {
            ReplayPlayerActivity activity = (ReplayPlayerActivity) callback.target;
            if (uri != null) {
                if (activity.titleView != null && epg.getTitle() != null) {
                    activity.titleView.setText(epg.getTitle());
                }
                MediaItem mediaItem = MediaItem.fromUri(uri);
                activity.player.setMediaItem(mediaItem);
                activity.player.prepare();
                activity.player.setPlayWhenReady(true);
            }
        } else {
            Intent intent = new Intent(((Context) ownerAdapter.context), ReplayPlayerActivity.class);
            // A new activity is launched only when AppState.selectedEntry and its channel are
            // non-null. The title extra is added only when the position lies within epgList.
            if (AppState.selectedEntry != null && AppState.selectedEntry.getChannel() != null) {
                intent.putExtra("url", uri);
                if (((List) ownerAdapter.epgList).size() > getAdapterPosition()) {
                    intent.putExtra("title", title);
                }
                ((Context) ownerAdapter.context).startActivity(intent);
            }
        }
    }
}
