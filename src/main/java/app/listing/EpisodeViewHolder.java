/*
 * Represents one episode row that starts playback when clicked. The click parses the episode JSON
 * at the current position again and builds a series stream URL from the series host, credentials,
 * episode id and container extension. It writes the season, episode number and URL onto the
 * series, publishes the series as AppState.currentEntry, saves it and records the position in
 * SeriesPlayActivity.episodeIndex. It then plays in the running SeriesPlayActivity when a callback
 * is present, or otherwise opens FullScreenPlayer with url and seriesName extras.
 */
package app.listing;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.dispatch.TaskDispatcher;
import app.filter.CategoryFilter;
import state.AppState;

import com.android.volley.toolbox.NetworkImageView;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.SeriesCategory;
import com.raldelix.appfabflix.players.FullScreenPlayer;
import com.raldelix.appfabflix.players.SeriesPlayActivity;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.recyclerview.widget.RecyclerView;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final EpisodeAdapter adapter;
    public final View rootView;
    public final NetworkImageView posterView;
    public final TextView titleView;
    public final TextView episodeInfoView;
    public final ImageView placeholderView;
    public final ProgressBar progressView;

    public EpisodeViewHolder(EpisodeAdapter episodesAdapter, View itemView) {
        super(itemView);
        this.adapter = episodesAdapter;
        this.rootView = itemView;
        this.posterView = itemView.findViewById(R.id.episode_poster_img);
        this.titleView = itemView.findViewById(R.id.episode_title_text);
        this.episodeInfoView = itemView.findViewById(R.id.episode_info_text);
        this.placeholderView = itemView.findViewById(R.id.series_no_poster_img);
        this.progressView = itemView.findViewById(R.id.episode_progress);
        itemView.setOnClickListener(this);
        itemView.setFocusable(true);
        itemView.setFocusableInTouchMode(true);
        // The listener is read from the adapter when the holder is built. Holders created before
        // the adapter's field was set keep a null listener.
        itemView.setOnFocusChangeListener(episodesAdapter.itemFocusListener);
    }

    @Override
    public void onClick(View view) {
        JSONObject episodeItem;
        final int episodeNumber;
        final String episodeTitle;
        final String episodeSeason;
        final String containerExt;
        final String width;
        final String height;
        final String codecName;
        final Uri videoUri;
        final String videoUrl;
        final String label;
        EpisodeAdapter episodesAdapter = adapter;
        try {
            // Episodes are stored as objects whose toString is JSON and are re-parsed on each
            // click. A missing required key throws JSONException, and the click then does nothing.
            episodeItem = new JSONObject(episodesAdapter.episodes.get(getAdapterPosition()).toString());
            // episode_num, season, container_extension and id are required. title and info.video
            // are optional; a missing video object becomes an empty one, so width and height read
            // as "0".
            episodeNumber = episodeItem.getInt("episode_num");
            episodeTitle = episodeItem.optString("title");
            episodeSeason = episodeItem.getString("season");
            containerExt = episodeItem.getString("container_extension");
            JSONObject infoObject = episodeItem.optJSONObject("info");
            JSONObject video = infoObject != null && infoObject.optJSONObject("video") != null ? infoObject.optJSONObject("video") : new JSONObject();
            codecName = video.optString("codec_name");
            width = String.valueOf(video.optInt("width"));
            height = String.valueOf(video.optInt("height"));
            videoUri = Uri.parse("https://your_video_source.com/video." + containerExt);
            videoUrl = episodesAdapter.seriesEntry.getSeriesCategory().getXstreamHost() + "/series/" + episodesAdapter.seriesEntry.getSeriesCategory().getXstreamUsername() + "/" + episodesAdapter.seriesEntry.getSeriesCategory().getXstreamPassword() + "/" + episodeItem.getString("id") + "." + episodeItem.getString("container_extension");
            SeriesCategory seriesCategory = episodesAdapter.seriesEntry.getSeriesCategory();
            // The season, episode number and URL are written onto the series before it is
            // published to AppState.currentEntry and before CategoryFilter.saveCurrentEntry() runs.
            seriesCategory.setCurrentSeason(episodeSeason);
            seriesCategory.setCurrentEpisodeNum(episodeNumber);
            seriesCategory.setCurrentEpisodeUrl(videoUrl);
            episodesAdapter.seriesEntry.setSeriesCategory(seriesCategory);
            AppState.currentEntry = episodesAdapter.seriesEntry;
            CategoryFilter.saveCurrentEntry();
            // For season 2, episode 5 the label reads "Season 2, Ep:5".
            label = "Season " + episodeSeason + ", Ep:" + episodeNumber;
            SeriesPlayActivity.episodeIndex = getAdapterPosition();
            // With a callback, its target must be a SeriesPlayActivity, which plays in place.
            // Without one, a new FullScreenPlayer is started from the adapter's context.
            final TaskDispatcher callback = episodesAdapter.playbackCallback;
            if (callback != null) {
                SeriesPlayActivity activity = (SeriesPlayActivity) callback.target;
                activity.playEpisodeUrl(videoUrl, label);
            } else {
                episodesAdapter.context.startActivity(new Intent(episodesAdapter.context, FullScreenPlayer.class)
                        .putExtra("url", videoUrl)
                        .putExtra("seriesName", label));
            }
        } catch (JSONException e) {

        }
    }
}
