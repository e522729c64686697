/*
 * Shows the episodes of one series in a two-column grid. The name comes from the "seriesName"
 * extra, falling back to AppState.currentEntry's name. The "passSeries" extra is a JSON object
 * whose array values are flattened into one list of episode objects, which goes to an
 * EpisodeAdapter together with the current entry. The home button behaves like back.
 */
package com.raldelix.appfabflix.players;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.M3UEntry;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import base.BaseActivity;
import app.listing.EpisodeAdapter;
import state.AppState;

public class SeriesActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        setContentView(R.layout.activity_series);
        TextView mTitle = findViewById(R.id.episode);
        String seriesName;
        String episodeDetails;
        // Any exception while reading extras, such as an absent bundle, clears both values. The
        // title then stays unset and the grid stays empty, and the currentEntry fallback is
        // skipped.
        try {
            seriesName = bundle.getString("seriesName");
            episodeDetails = bundle.getString("passSeries");
            if(seriesName == null){
                if(AppState.currentEntry != null){
                    seriesName = AppState.currentEntry.getName();
                }
            }
        } catch(Exception e) {
            episodeDetails = null;
            seriesName = null;
        }
        if(seriesName != null){
            mTitle.setText(seriesName);
        }
        RecyclerView recyclerView = findViewById(R.id.series_list);
        recyclerView.setHasFixedSize(false);
        App application = App.instance;
        Context context = application.getApplicationContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager2);
        ViewTreeObserver vto = recyclerView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // Each setLayoutManager replaces the previous one, so the two-column grid is the one in
        // effect.
        recyclerView.setLayoutManager(gridLayoutManager);
        JSONObject episodeList = null;
        // A string that is not a valid JSON object prints its stack trace and leaves the list
        // empty.
        if(episodeDetails != null){
            try {
                episodeList = new JSONObject(episodeDetails);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ArrayList<JSONObject> list = new ArrayList<JSONObject>();
        if (episodeList != null) {
            // every array value of the series object holds the episodes of one season
            Iterator<String> temp = episodeList.keys();
            while (temp.hasNext()) {
                String key = (String)temp.next();
                try {
                    Object value = episodeList.get(key);
                    // Values that are not arrays are skipped. For example,
                    // {"1":[a,b],"2":[c],"info":"x"} yields three episodes.
                    if(value instanceof JSONArray){
                        JSONArray array = episodeList.getJSONArray( key );
                        for ( int index = 0; index < array.length(); index++ ) {
                            Object replyObject = array.get(index);
                            String episodeString = replyObject.toString();
                            // Each element is re-parsed from its string form. An element that is
                            // not an object throws, and the catch drops the rest of that key's
                            // array while later keys are still read.
                            JSONObject jobject = new JSONObject(episodeString);
                            list.add(jobject);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        M3UEntry parentM3UEntry = AppState.currentEntry;
        EpisodeAdapter episodeAdapter = new EpisodeAdapter();
        episodeAdapter.itemFocusListener = new FocusHighlightListener(11);
        episodeAdapter.episodes = list;
        episodeAdapter.context = this;
        episodeAdapter.seriesEntry = parentM3UEntry;
        recyclerView.setAdapter(episodeAdapter);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar home button goes through onBackPressed; other items go to the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
