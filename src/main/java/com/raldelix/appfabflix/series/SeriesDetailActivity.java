/*
 * Shows a series' title, description, blurred poster and episode list, reading its input from
 * UserCodeHolder statics. onCreate binds an EpisodeAdapter to an empty episodes list and shows a
 * cancelable spinner with a 17-second timeout task. It then copies episode and last-watched info
 * from the entry's series category into UserCodeHolder. Finally it runs SeriesDataRunnable with
 * the stored series JSON.
 */
package com.raldelix.appfabflix.series;

import runnables.SeriesDataRunnable;

import timers.DialogTimeoutTask;

import app.listing.EpisodeAdapter;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONObject;


import state.UserCodeHolder;

public class SeriesDetailActivity extends AppCompatActivity {
    
    public ArrayList episodes;
    public SeriesDetailActivity activity;
    public RecyclerView recyclerView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_details);
        activity = this;
        ImageView posterImageView = findViewById(R.id.poster_image_view);
        recyclerView = findViewById(R.id.rv_episodes_list);
        TextView titleTextView = findViewById(R.id.tv_title);
        TextView description = findViewById(R.id.description);
        titleTextView.setText(UserCodeHolder.seriesTitle);
        if(UserCodeHolder.currentEntry!=null && UserCodeHolder.currentEntry.getDescription()!=null) {
            description.setText(UserCodeHolder.currentEntry.getDescription());
        }

        JSONObject data = UserCodeHolder.seriesData;


        episodes = new ArrayList<>();

        EpisodeAdapter adapter = new EpisodeAdapter();
        adapter.context = this;
        // The adapter shares this list object, so items added to episodes later also belong to the
        // adapter.
        adapter.episodes = episodes;
        adapter.seriesEntry = UserCodeHolder.currentEntry;
        recyclerView.setAdapter(adapter);

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getResources().getString(R.string.progress_api));
        progressDialog.setProgressStyle(0);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        try {
            progressDialog.show();
        } catch (Exception e) {

        }
        Timer t = new Timer(false);
        // Fires on the Timer's background thread after 17000 ms (17 s) and holds this same dialog.
        t.schedule(new DialogTimeoutTask(this,progressDialog,3), 17000);
        // Requires currentEntry and its series category to be non-null, because both are
        // dereferenced here without a check. With no episode list, episodeInfos becomes empty and
        // lastWatchedEpisodes keeps its earlier value.
        if (UserCodeHolder.currentEntry.getSeriesCategory().getEpisodeSerieInfos()!=null) {

            UserCodeHolder.episodeInfos = UserCodeHolder.currentEntry.getSeriesCategory().getEpisodeSerieInfos();
            UserCodeHolder.lastWatchedEpisodes = UserCodeHolder.currentEntry.getSeriesCategory().getLastWatchedEpisodesInfo();
        }else{
            UserCodeHolder.episodeInfos=new ArrayList<>();
        }
        // onCreate runs on the main thread, so runOnUiThread executes the runnable at once, after
        // the statics above are assigned.
        runOnUiThread(new SeriesDataRunnable(this, data, progressDialog, 6, false));
        if(UserCodeHolder.currentEntry.getPoster_path()!=null){
            Glide.with(this)
                    .load(UserCodeHolder.currentEntry.getPoster_path())
                    .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(20, 3)))
                    .into(posterImageView);
        }else{
            // Falls back to the category cover only when there is no poster path; with neither,
            // the image view is left unchanged.
            if(UserCodeHolder.currentEntry.getSeriesCategory()!=null && UserCodeHolder.currentEntry.getSeriesCategory().getCover()!=null) {
                Glide.with(this)
                        .load(UserCodeHolder.currentEntry.getSeriesCategory().getCover())
                        .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(20, 3)))
                        .into(posterImageView);
            }
        }


    }
}
