/*
 * Shows a grid of replay items loaded through a PlaylistViewModel, with a spinner dialog during
 * loading. onCreate sets up the toolbar on phones or grid focus on TV, a GridLayoutManager with 5
 * or 3 columns, and a SwitchableAdapter over the items list. It then shows the dialog and
 * schedules a DelayedUiTask for it after 37 seconds on a Timer. Finally it observes getReplays()
 * with a MultiCallback that also receives the dialog. On phones the toolbar's up button finishes
 * the activity.
 */
package com.raldelix.appfabflix.ui;

import app.m3u.query.PlaylistViewModel;
import app.m3u.query.ItemDataProvider;

import app.browse2.MultiCallback;

import app.dispatch4.MultiHandler;

import app.listing.SwitchableAdapter;

import app.dispatch5.ContextDispatcher;

import app.playlist2.ItemClickListener;

import app.browse.DelayedUiTask;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Timer;

public class ReplayActivities extends BaseActivity {

    public static final int initialValue = 0;

    public RecyclerView channelList;
    public SwitchableAdapter adapter;
    public ReplayActivities activity;
    public Toolbar toolbar;

    /**
     * Handed to SwitchableAdapter in onCreate; final keeps the same instance for the activity's
     * whole life.
     */
    public final ArrayList items = new ArrayList<>();

    public ItemDataProvider repository;
    public PlaylistViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replay_items);

        channelList = findViewById(R.id.grid_list);

        // Phones get a visible toolbar that acts as the action bar with an up arrow; on TV the
        // toolbar is hidden and the grid takes focus for remote navigation.
        if (!App.isTv) {
            toolbar = findViewById(R.id.toolbar);
            toolbar.setVisibility(View.VISIBLE);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        } else {
            toolbar = findViewById(R.id.toolbar);
            toolbar.setVisibility(View.GONE);
            channelList.requestFocus();
        }

        this.activity = this;
        App.instance.getApplicationContext();

        int numColumns;
        // On TV the grid has 5 columns, elsewhere 3.
        if (App.isTv) {
            numColumns = 5;
        } else {
            numColumns = 3;
        }

        GridLayoutManager layoutManager = new GridLayoutManager(this, numColumns);
        channelList.setLayoutManager(layoutManager);

        adapter = new SwitchableAdapter(items,
                new ContextDispatcher((Object) this, 26));
        channelList.setAdapter(adapter);

        repository = App.getInstance().getDatabase().getChannelDao();
        // The view model is resolved through a MultiHandler built with this activity and an
        // ItemClickListener; its replays LiveData is observed at the end of onCreate.
        viewModel = (PlaylistViewModel) new MultiHandler(this, new ItemClickListener(this, 25))
                .resolveViewModel(PlaylistViewModel.class);

        /* Progress dialog */
        final ProgressDialog progDialog = new ProgressDialog(activity);
        progDialog.setMessage(getResources().getString(R.string.loading_categories));
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(true);
        // Cancelable, so Back dismisses the spinner. Any failure from show() is ignored and
        // loading goes on without the dialog.
        progDialog.setCancelable(true);
        try {
            progDialog.show();
        } catch (Exception ignored) {
        }

        /* Task for the loading dialog, run after 37 seconds */
        Timer timer = new Timer(false);
        // Timer(false) runs on a non-daemon background thread; the DelayedUiTask receives the
        // dialog and fires once, 37000 ms later, whether or not loading has finished.
        timer.schedule(new DelayedUiTask(this, progDialog, 3), 37000);

        /* Observe replays from the view model */
        viewModel.getReplays().observe(this, new MultiCallback(this, 2, progDialog));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow; finishing returns to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
