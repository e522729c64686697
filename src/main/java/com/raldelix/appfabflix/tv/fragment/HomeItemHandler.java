/*
 * Serves ContentBrowseFragment in two roles: e reacts to a clicked MyM3UEntry by choosing a
 * screen, and o takes the playlist list and turns items into loadGroup calls. A click always
 * stores the entry in AppState and marks the MovieLookupFragment found through
 * playerViewModel.target as resumed. Series entries then fetch series info over the network and
 * stop there, movies without an IMDb id start an ImdbLookupTask and stop, and all other entries
 * start the chosen activity, behind an adult dialog when flagged.
 */
package com.raldelix.appfabflix.tv.fragment;

import android.content.Intent;
import android.os.Build;

import androidx.leanback.widget.h0_2;

import app.browse.ActionConsumer;
import app.m3u.query.ImdbLookupTask;
import app.net.RequestErrorListener;
import app.playlist.PlaylistLoader;
import app.playlist2.PlaylistWorker;
import app.playlist2.SeriesInfoListener;
import app.request.EpgRequest;
import state.AppState;

import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.movies.ui.MovieDetailsActivity;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayListPhone;
import com.raldelix.appfabflix.players.SeriesPlayActivity;

import java.util.List;

public final class HomeItemHandler implements androidx.lifecycle.E_2, h0_2 {

    public final ContentBrowseFragment owner;


    public HomeItemHandler(ContentBrowseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void e(Object item, Object row) {
        if (item instanceof MyM3UEntry) {
            Intent intent = null;
            MyM3UEntry myEntry = (MyM3UEntry) item;

            AppState.selectedItem = myEntry;
            // Assumes the dispatcher's target is a MovieLookupFragment; any other type throws
            // ClassCastException here.
            MovieLookupFragment fragment = (MovieLookupFragment) owner.playerViewModel.target;
            fragment.isResumed = true;

            AppState.selectedItem = myEntry;
            AppState.selectedEntry = myEntry.getM3UEntry();
            // Default screen, used for entries with neither a series category nor a movie.
            intent = new Intent(fragment.getActivity(), ActivityPlayerWithPlayListPhone.class);

            if (myEntry.getM3UEntry().getSeriesCategory() != null) {
                intent = new Intent(fragment.getActivity(), SeriesPlayActivity.class);
                M3UEntry m3UEntry = myEntry.getM3UEntry();
                PlaylistLoader seriesDataSource = fragment.lifecycleHelper;
                // Load the series info from the Xtream player API
                PlaylistWorker.getInstance()
                        .enqueueWork(new EpgRequest(m3UEntry.getSeriesCategory().getXstreamHost().trim() + "/player_api.php?username="
                        + m3UEntry.getSeriesCategory().getXstreamUsername() + "&password="
                        + m3UEntry.getSeriesCategory().getXstreamPassword() + "&action=get_series_info&series_id="
                        + m3UEntry.getSeriesCategory().getSeries_id(), new SeriesInfoListener(seriesDataSource, 28, fragment, m3UEntry), new RequestErrorListener(28)));
                // Returns early: the flow continues in SeriesInfoListener, which is given the data
                // source, the fragment and the entry.
                return;

            } else if (myEntry.getM3UEntry().getMovie() != null) {
                intent = new Intent(fragment.getActivity(), MovieDetailsActivity.class);
                // Without an IMDb id, the lookup task takes over and no activity is started here.
                if (myEntry.getM3UEntry().getImdbid() == null) {

                    new ImdbLookupTask(1).execute(new MyM3UEntry[]{myEntry});
                    return;
                } else {
                    // selectedEntry was set from this same entry above, so name and link come from
                    // it.
                    if (AppState.selectedEntry != null) {
                        intent.putExtra("name", AppState.selectedEntry.getName());
                        intent.putExtra("link", AppState.selectedEntry.getUrl());
                    }

                    intent.putExtra("imdbid", myEntry.getM3UEntry().getImdbid());
                }
            }
            // Adult entries go through showAdultDialog with the prepared intent instead of being
            // started directly.
            if (myEntry.getM3UEntry().isAdult) {
                fragment.showAdultDialog(intent);
            } else {
                try {
                    // A failing start, such as no activity matching the intent, is swallowed, so
                    // the click shows nothing.
                    fragment.startActivity(intent);
                } catch (Exception e) {

                }

            }
        }

    }

    @Override
    public void o(Object t) {

        List<MyPlaylistItem> allEntries = (List<MyPlaylistItem>) t;

        // A null or empty list requests no groups.
        if(allEntries == null || allEntries.size() == 0) {
            return;
        }

        allEntries.size();
        ContentBrowseFragment browseFragment = owner;

        // From API 24 the items go to an ActionConsumer; below that, the loop here calls loadGroup
        // itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            allEntries.stream()
                    .forEach(new ActionConsumer(this, 7));
        } else {
            for (MyPlaylistItem playlistItem : allEntries) {

                if (playlistItem.getPlaylistItem() != null) {

                    // The title wins; the category name is used only when the title is null, and
                    // an item with neither loads nothing. Example: title null and category name
                    // "Action" gives loadGroup("Action").
                    if (playlistItem.getPlaylistItem() != null && playlistItem.getPlaylistItem().getTitle() != null) {
                        browseFragment.loadGroup(playlistItem.getPlaylistItem().getTitle());
                    } else if (playlistItem.getPlaylistItem().getCategory() != null && playlistItem.getPlaylistItem().getCategory().getCategory_name() != null) {
                        browseFragment.loadGroup(playlistItem.getPlaylistItem().getCategory().getCategory_name());
                    }

                }
            }
        }
    }
}
