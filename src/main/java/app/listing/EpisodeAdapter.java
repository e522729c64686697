/*
 * Lists the episodes of one series. Each element is parsed anew on each bind from the JSON
 * returned by its toString. Posters come from info.movie_image through a Volley NetworkImageView,
 * and all rows share one ImageLoader stored on the PlaylistWorker singleton. Watch progress is
 * read from the series' EpisodeSerieInfo list at the same index as the episode. The caller must
 * assign context before rows are created and itemFocusListener before holders are built.
 * EpisodeViewHolder reads episodes, seriesEntry and playbackCallback when clicked.
 */
package app.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.TaskDispatcher;
import app.playlist2.PlaylistWorker;
import state.AppState;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.EpisodeSerieInfo;
import com.raldelix.appfabflix.models.M3UEntry;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class EpisodeAdapter extends RecyclerView.Adapter {

    public M3UEntry seriesEntry;
    public Context context;
    public TaskDispatcher playbackCallback;
    public View.OnFocusChangeListener itemFocusListener;
    public ArrayList episodes;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before episodes are
        // assigned.
        if (episodes == null) {
            return 0;
        }
        return episodes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EpisodeViewHolder viewHolder = (EpisodeViewHolder) holder;
        // On TV the row stays focusable. Elsewhere, bind turns off the focusability that the
        // holder constructor set.
        if (App.isTv) {
            viewHolder.rootView.setFocusable(true);
            viewHolder.rootView.setFocusableInTouchMode(true);
        } else {
            viewHolder.rootView.setFocusable(false);
            viewHolder.rootView.setFocusableInTouchMode(false);
        }
        try {
            // Everything below sits in one try block. A missing info or info.video object throws
            // JSONException, which ends the bind early and leaves later views as they were.
            JSONObject episodeItem = new JSONObject(episodes.get(position).toString());
            JSONObject videoInfo = episodeItem.getJSONObject("info").getJSONObject("video");
            // The poster appears only when info.movie_image exists and is non-empty; otherwise the
            // placeholder image is shown instead.
            if (episodeItem.getJSONObject("info").has("movie_image") && episodeItem.getJSONObject("info").getString("movie_image").length() > 0) {
                viewHolder.posterView.setVisibility(View.VISIBLE);
                viewHolder.placeholderView.setVisibility(View.GONE);
                NetworkImageView imageView = viewHolder.posterView;
                String imageUrl = episodeItem.getJSONObject("info").getString("movie_image");
                PlaylistWorker requestQueue = PlaylistWorker.getInstance();
                requestQueue.getWorkManager();
                // Image loader is created lazily with an eighth of the available memory as cache
                if ((ImageLoader) requestQueue.primary == null) {
                    // The loader is created once and kept on the shared worker (its primary field). For example, a 256
                    // MiB max heap is 262 144 KiB, divided by 8 gives 32 768.
                    requestQueue.primary = new ImageLoader((RequestQueue) requestQueue.getWorkManager(), new E4.o_2((int) (Runtime.getRuntime().maxMemory() / 1024L) / 8, 1));
                }
                ImageLoader imageLoader = (ImageLoader) requestQueue.primary;
                imageView.setImageUrl(imageUrl, imageLoader);
            } else {
                viewHolder.posterView.setVisibility(View.GONE);
                viewHolder.placeholderView.setVisibility(View.VISIBLE);
            }
            M3UEntry seriesItem = seriesEntry;
            // The progress list is matched to episodes by index. The bar shows only for values
            // strictly between 0 and 100: 45 shows the bar at 45, while 0 or 100 hides it.
            if (seriesItem != null && seriesItem.getSeriesCategory() != null && seriesItem.getSeriesCategory().getEpisodeSerieInfos() != null && seriesItem.getSeriesCategory().getEpisodeSerieInfos().size() > position
                    && ((EpisodeSerieInfo) seriesItem.getSeriesCategory().getEpisodeSerieInfos().get(position)).watchProgress > 0 &&
                    ((EpisodeSerieInfo) seriesItem.getSeriesCategory().getEpisodeSerieInfos().get(position)).watchProgress < 100) {
                viewHolder.progressView.setVisibility(View.VISIBLE);
                viewHolder.progressView.setProgress(((EpisodeSerieInfo) seriesItem.getSeriesCategory().getEpisodeSerieInfos().get(position)).watchProgress);
            } else {
                viewHolder.progressView.setVisibility(View.GONE);
            }

            // With episode_num and season present, the label is season + ", Ep." + number, so
            // season 2, episode 5 gives "2, Ep.5".
            if (episodeItem.has("episode_num") && episodeItem.has("season")) {
                int episodeNumber = episodeItem.getInt("episode_num");
                String episodeSeason = episodeItem.getString("season");
                String episodeTitle = episodeSeason + ", Ep." + episodeNumber;
                viewHolder.titleView.setText(episodeTitle);
            } else if (episodeItem.has("title")) {
                // A titled episode also shows index + 1 when info.video has an index, so index 0
                // gives "Ep.1".
                if (videoInfo.has("index")) {
                    int index = videoInfo.getInt("index");
                    int episode = index + 1;
                    String s = "Ep." + episode;
                    viewHolder.episodeInfoView.setText(s);
                }
                viewHolder.titleView.setText(episodeItem.getString("title"));
            } else {
                // Here the index is required and has no separating space, so index 0 gives
                // "Episode1". The title falls back to the series name from AppState.currentEntry.
                int index = videoInfo.getInt("index");
                int episode = index + 1;
                String s = "Episode" + episode;
                viewHolder.episodeInfoView.setText(s);
                if (AppState.currentEntry != null && AppState.currentEntry.getSeriesCategory() != null && AppState.currentEntry.getSeriesCategory().getName() != null) {
                    viewHolder.titleView.setText(AppState.currentEntry.getSeriesCategory().getName());
                }
            }
        } catch (JSONException e) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context field rather than the parent's, so that field must
        // be set first.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.episode_item_list, parent, false);
        return new EpisodeViewHolder(this, view);
    }
}
