/*
 * Builds a two-column episode grid from the season map in AppState.pendingJson. Every season array
 * is flattened into one list, in the order the JSON object's keys iterate. That list goes to an
 * EpisodeAdapter together with the context and AppState.currentEntry. Both AppState fields are
 * read once, when the view is created, so they must be set before then; a null map gives an empty
 * grid.
 */
package com.raldelix.appfabflix.tv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.EpisodeAdapter;
import state.AppState;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Episode grid of SeriesEpisodesActivity: the episodes of AppState.pendingJson (one array per
 * season key), shown for the series in AppState.currentEntry.
 */
public class SeriesEpisodesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<JSONObject> episodes = new ArrayList<>();
        JSONObject seasons = AppState.pendingJson;
        if (seasons != null) {
            Iterator<String> keys = seasons.keys();
            while (keys.hasNext()) {
                JSONArray season = seasons.optJSONArray(keys.next());
                // A key whose value is not an array is skipped rather than failing the whole load.
                if (season == null) {
                    continue;
                }
                for (int i = 0; i < season.length(); i++) {
                    JSONObject episode = season.optJSONObject(i);
                    // Entries that are not objects are dropped, so the grid can hold fewer items
                    // than the arrays' total length.
                    if (episode != null) {
                        episodes.add(episode);
                    }
                }
            }
        }
        RecyclerView list = new RecyclerView(inflater.getContext());
        // Span count 2 puts two episodes on each row.
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
        EpisodeAdapter adapter = new EpisodeAdapter();
        // The adapter's fields are set before setAdapter, so they are in place before the first
        // bind.
        adapter.context = inflater.getContext();
        adapter.episodes = episodes;
        adapter.seriesEntry = AppState.currentEntry;
        list.setAdapter(adapter);
        return list;
    }
}
