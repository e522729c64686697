/*
 * TV variant of the replay grid: the toolbar is always hidden, the grid takes focus, and there is
 * no options handling. The rest follows the same sequence: a GridLayoutManager whose column count
 * still depends on App.isTv, a SwitchableAdapter over items, and a PlaylistViewModel from
 * MultiHandler. Then comes a spinner dialog with a 37-second DelayedUiTask, followed by
 * observation of getReplays(). Only the dispatcher, listener, task and callback codes differ: 27,
 * 26, 4 and 3.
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
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Timer;

public class ReplayActivitiesTv extends BaseActivity {

    public static final int initialValue = 0;

    public RecyclerView channelList;
    public SwitchableAdapter adapter;
    public ReplayActivitiesTv activity;

    public final ArrayList items = new ArrayList<>();

    public ItemDataProvider repository;
    public PlaylistViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replay_items);

        channelList = findViewById(R.id.grid_list);

        // This screen has no phone path: the toolbar is hidden whatever App.isTv holds, and focus
        // goes to the grid.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);

        channelList.requestFocus();
        this.activity = this;
        App.instance.getApplicationContext();

        int numColumns;
        // Even on this TV screen, a device where App.isTv is false gets 3 columns instead of 5.
        if (App.isTv) {
            numColumns = 5;
        } else {
            numColumns = 3;
        }

        GridLayoutManager layoutManager = new GridLayoutManager(this, numColumns);
        channelList.setLayoutManager(layoutManager);

        // Clicks on grid items go to a ContextDispatcher holding this activity and the code 27.
        adapter = new SwitchableAdapter(items,
                new ContextDispatcher((Object) this, 27));
        channelList.setAdapter(adapter);

        repository = App.getInstance().getDatabase().getChannelDao();
        viewModel = (PlaylistViewModel) new MultiHandler(this, new ItemClickListener(this, 26))
                .resolveViewModel(PlaylistViewModel.class);

        /* Progress dialog */
        final ProgressDialog progDialog = new ProgressDialog(activity);
        progDialog.setMessage(getResources().getString(R.string.loading_categories));
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(true);
        // Back can dismiss the dialog; errors from show() are dropped.
        progDialog.setCancelable(true);
        try {
            progDialog.show();
        } catch (Exception ignored) {
        }

        /* Task for the loading dialog, run after 37 seconds */
        Timer timer = new Timer(false);
        // Non-daemon timer; the task receives the dialog and runs once after 37000 ms.
        timer.schedule(new DelayedUiTask(this, progDialog, 4), 37000);

        /* Observe replays from the view model */
        viewModel.getReplays().observe(this, new MultiCallback(this, 3, progDialog));
    }
}
