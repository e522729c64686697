/*
 * Shows the EPG guide as a vertical list of channel rows above an embedded player that plays the
 * row or program the user clicks. onCreate picks a TV or phone layout, binds the row adapter with
 * this activity as its click listener, and resolves the playlist view model. It then builds an
 * ExoPlayer over a redirect-following OkHttp client and attaches a PlayerView made in code. Last,
 * it sets the EPG filter and observes the entries. The player lives from onCreate until onDestroy
 * releases it.
 */
package com.raldelix.appfabflix.epg_new.ui;

import app.adapters.EntryDiffCallback;
import app.adapters.EpgRowAdapter;
import app.adapters.ProgramClickListener;

import app.dispatch.FocusOnLayoutListener;
import app.dispatch.SharedViewModelFactory;
import app.dispatch.ResultObserver;
import app.dispatch.EpgSearchListener;
import app.dispatch.DelayedTask;

import app.m3u.query.Section;
import app.m3u.query.PlaylistViewModel;
import app.m3u.query.ItemDataProvider;

import app.dispatch4.MultiHandler;

import okhttp3.OkHttpClient;

import app.playlist2.DataSourceFactoryWrapper;

import player.PlayerUtils;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.EPGProgram;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

import base.BaseActivity;

public class MyEpgActivity extends BaseActivity implements ProgramClickListener {

    public MyEpgActivity self;
    public RecyclerView programList;
    public FrameLayout playerContainer;
    public TextView statusText;
    public PlaylistViewModel viewModel;
    public ExoPlayer player;

    public boolean  ready = false;

    // General
    public final Handler uiHandler= new Handler();  // Handler for main thread tasks
    public EpgRowAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The TV layout gets no action-bar setup; on the phone layout the up button is enabled
        // only when an action bar exists, since getSupportActionBar can return null.
        if (App.isTv) {
            setContentView(R.layout.activity_my_epg_tv);
        } else {
            setContentView(R.layout.activity_my_epg);
            if(getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
            }

        }


        self = this;

        programList = findViewById(R.id.programList);
        playerContainer = findViewById(R.id.playerContainer);
        statusText = findViewById(R.id.status_text);


        setTitle("EPG Guide");


        // The adapter reports clicks back through onProgramClick, so this activity is passed as
        // its listener.
        adapter = new EpgRowAdapter(new EntryDiffCallback(0), (ProgramClickListener) this);
        programList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        programList.setAdapter(adapter);

        programList.setFocusable(true);
        programList.setFocusableInTouchMode(true);

        // A global layout listener is called on layouts of the list's view tree until it is
        // removed, so it also sees layouts that happen after entries arrive.
        programList.getViewTreeObserver().addOnGlobalLayoutListener(new FocusOnLayoutListener(this,1));

        ItemDataProvider dataProvider = App.getInstance().getDatabase().getChannelDao();

        viewModel =  new MultiHandler(this, new SharedViewModelFactory(dataProvider, 1)).resolveViewModel(PlaylistViewModel.class);

        // The client is wrapped as the player's data source factory, so stream URLs that answer
        // with a redirect still reach their media.
        OkHttpClient.Builder options = new OkHttpClient.Builder();
        options.followRedirects(true);

        OkHttpClient sourceFactory = options.build();

        DataSourceFactoryWrapper dsf = new DataSourceFactoryWrapper(sourceFactory);

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        trackSelector.setParameters(trackSelector.buildUponParameters().build());

        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this)
                .setTrackSelector(trackSelector);


        this.player = PlayerUtils.buildPlayer(dsf, playerBuilder);

        // The PlayerView is created in code, not taken from the layout, so it must be added to the
        // container and bound to the player here before anything can be seen playing.
        PlayerView playerView = new PlayerView(this, null);
        this.playerContainer.addView(playerView);
        playerView.setPlayer(this.player);


        // A zero delay still defers the task to a later pass of the main looper, after onCreate
        // has returned.
        uiHandler.postDelayed(new DelayedTask(this, 0), 0);


        // Selects the EPG section with no extra argument, then observes entries with this activity
        // as lifecycle owner.
        viewModel.setFilter(Section.EPG, null);
        viewModel.entries.observe(this, new ResultObserver(this, 0));

    }

    /**
     * The program's own stream URL takes priority over the channel's M3U entry URL; with neither,
     * or with no player, the click does nothing. Each play replaces the current media item.
     */
    @Override
    public final void onProgramClick(EPGProgram program, MyM3UEntry channel) {


        if (program.getStreamUrl() != null) {
            MediaItem mediaItem = MediaItem.fromUri(program.getStreamUrl());

            if(this.player == null) {
                return;
            }

            this.player.setMediaItem(mediaItem);
            this.player.prepare();
            this.player.play();
        } else if (channel.getM3UEntry() != null && channel.getM3UEntry().getUrl() != null) {
            MediaItem mediaItem = MediaItem.fromUri(channel.getM3UEntry().getUrl());

            if(this.player == null) {
                return;
            }

            this.player.setMediaItem(mediaItem);
            this.player.prepare();
            this.player.play();
        }

    }

    /**
     * finish runs after the default back handling, so the activity closes either way.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        if (searchView != null) {
            searchView.setOnQueryTextListener(new EpgSearchListener(this));
        }

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.player != null) {
            this.player.release();
        }


    }

}
