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

import jp.wasabeef.glide.transformations.BlurTransformation;

import state.AppState;

/**
 * Shows a series' title, description, poster and episodes from static state in AppState, which
 * must be filled before launch.
 */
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
        titleTextView.setText(AppState.seriesTitle);
        // The description is optional and left as laid out when missing.
        if(AppState.currentEntry!=null && AppState.currentEntry.getDescription()!=null) {
            description.setText(AppState.currentEntry.getDescription());
        }

        JSONObject data = AppState.pendingJson;


        episodes = new ArrayList<>();

        EpisodeAdapter adapter = new EpisodeAdapter();
        adapter.context = this;
        adapter.episodes = episodes;
        adapter.seriesEntry = AppState.currentEntry;
        recyclerView.setAdapter(adapter);

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getResources().getString(R.string.progress_api));
        progressDialog.setProgressStyle(0);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        // If showing fails, the screen carries on without a visible dialog.
        try {
            progressDialog.show();
        } catch (Exception e) {

        }
        Timer t = new Timer(false);
        // DialogTimeoutTask gets the dialog after 17000 ms (17 s).
        t.schedule(new DialogTimeoutTask(this,progressDialog,3), 17000);
        // currentEntry and its series category must be non-null here; only the episode list is
        // checked.
        if (AppState.currentEntry.getSeriesCategory().getEpisodeSerieInfos()!=null) {

            AppState.episodeInfos = AppState.currentEntry.getSeriesCategory().getEpisodeSerieInfos();
            AppState.lastWatchedEpisodes = AppState.currentEntry.getSeriesCategory().getLastWatchedEpisodesInfo();
        }else{
            // In this branch lastWatchedEpisodes keeps whatever value it held before.
            AppState.episodeInfos=new ArrayList<>();
        }
        // onCreate already runs on the UI thread, so the runnable executes immediately, before the
        // poster is loaded.
        runOnUiThread(new SeriesDataRunnable(this, data, progressDialog, 6, false));
        // The poster path wins; the series cover is the fallback, and with neither the image view
        // is left unchanged.
        if(AppState.currentEntry.getPoster_path()!=null){
            Glide.with(this)
                    .load(AppState.currentEntry.getPoster_path())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 3)))
                    .into(posterImageView);
        }else{
            if(AppState.currentEntry.getSeriesCategory()!=null && AppState.currentEntry.getSeriesCategory().getCover()!=null) {
                Glide.with(this)
                        .load(AppState.currentEntry.getSeriesCategory().getCover())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 3)))
                        .into(posterImageView);
            }
        }


    }
}
