/*
 * TV variant of the replay list: the toolbar is always hidden, no channel name is shown, and there
 * is no up navigation. It reads channel_id from the extras and builds a ReplayAdapter over an
 * empty list with AppState.selectedItem. It then passes that adapter, along with the host,
 * username and password of AppState.selectedEntry's channel, to
 * PlaylistLoader.fetchSimpleDataTable.
 */
package com.raldelix.appfabflix.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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

public class ReplayActivityTv extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The extras must be present; a missing channel_id gives 0.
        final Bundle extras = intent.getExtras();
        extras.getString("channel_name");
        final int id = extras.getInt("channel_id");

        setContentView(R.layout.activity_replay_details);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);

        List filtered_list = Collections.emptyList();

        Context context = App.instance.getApplicationContext();

        context.getSharedPreferences(
                "XtreamIptvPlayer",
                Context.MODE_PRIVATE);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        getApplicationContext();
        // Vertical list (orientation 1), not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));

        MyM3UEntry selectedEntry = AppState.selectedItem;

        ReplayAdapter recyclerListAdapter = new ReplayAdapter(ReplayActivityTv.this, filtered_list, selectedEntry);
        // AppState.selectedEntry and its channel must be set before this screen opens.
        PlaylistLoader.fetchSimpleDataTable(id, recyclerListAdapter,
                AppState.selectedEntry.getChannel().getXstreamHost(),
                AppState.selectedEntry.getChannel().getXstreamUsername(),
                AppState.selectedEntry.getChannel().getXstreamPassword());
        recyclerView.setAdapter(recyclerListAdapter);
    }
}
