/*
 * Lists replay entries for one channel in a vertical RecyclerView. The channel name and id come
 * from the intent extras, and the host, username and password come from the channel of
 * AppState.selectedEntry. AppState.selectedItem is given to the ReplayAdapter, which starts from
 * an empty list. PlaylistLoader.fetchSimpleDataTable receives the id, the adapter and those
 * credentials. On phones a toolbar shows the channel name, with an up button that finishes the
 * activity.
 */
package com.raldelix.appfabflix.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

import base.BaseActivity;

import java.util.Collections;
import java.util.List;

import app.replay.ReplayAdapter;

import state.AppState;

import app.playlist.PlaylistLoader;

public class ReplayActivity extends BaseActivity {

    public TextView channelNameView;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // getExtras() is null when the intent carries no extras, so callers must supply
        // channel_name and channel_id; a missing channel_id reads as 0.
        final Bundle extras = intent.getExtras();
        String name = extras.getString("channel_name");
        final int id = extras.getInt("channel_id");

        setContentView(R.layout.activity_replay_details);

        if (!App.isTv) {
            toolbar = findViewById(R.id.toolbar);
            toolbar.setVisibility(View.VISIBLE);
            channelNameView = findViewById(R.id.replay_channel_name);

            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }

            if (getSupportActionBar() != null) {
                // Example: a channel named "News" shows "News Replay" in the toolbar's text view.
                channelNameView.setText(name + " Replay");
            }
        } else {
            toolbar = findViewById(R.id.toolbar);
            toolbar.setVisibility(View.GONE);
        }

        // The adapter starts from an empty, immutable list.
        List filtered_list = Collections.emptyList();

        Context context = App.instance.getApplicationContext();

        context.getSharedPreferences(
                "XtreamIptvPlayer",
                Context.MODE_PRIVATE);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        getApplicationContext();
        // Orientation 1 is vertical, and false keeps the normal top-to-bottom order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));

        // AppState.selectedEntry must be non-null and have a channel, or the fetch call below
        // throws NullPointerException.
        MyM3UEntry selectedEntry = AppState.selectedItem;

        ReplayAdapter recyclerListAdapter = new ReplayAdapter(ReplayActivity.this, filtered_list, selectedEntry);
        PlaylistLoader.fetchSimpleDataTable(id, recyclerListAdapter,
                AppState.selectedEntry.getChannel().getXstreamHost(),
                AppState.selectedEntry.getChannel().getXstreamUsername(),
                AppState.selectedEntry.getChannel().getXstreamPassword());
        recyclerView.setAdapter(recyclerListAdapter);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
