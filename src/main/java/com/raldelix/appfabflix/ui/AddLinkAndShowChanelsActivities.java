/*
 * Lists M3U channel entries in a vertical grid, with a spinner of group names, beginning with
 * "All", that filters the list. onCreate builds the adapter around three PlaylistObserver
 * instances and sets up the spinner. It creates the PlaylistManager, seeding a "Favorite" item
 * when the settings lack a favorites marker, and wires the add/remove buttons, touch handling and
 * a loading dialog. It also schedules an ActivityRefreshTask after seven seconds and passes a
 * PlaylistObserver to the manager's items. onItemSelected rebuilds the adapter's visible entries
 * from its full list for the chosen group.
 */
package com.raldelix.appfabflix.ui;

import app.dispatch.FocusBackgroundListener;

import app.m3u.query.PlaylistManager;

import app.dispatch3.PlaylistObserver;
import app.dispatch3.AddLinkDialogClickListener;
import app.dispatch3.ActivityRefreshTask;

import touch.RecyclerItemTouchListener;

import app.playlist2.PlaylistWorker;
import app.playlist2.ItemClickListener;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.leanback.widget.VerticalGridView;
import layoutmanager.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.models.PlaylistItem;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;

import app.listing.M3uEntryAdapter2;

import androidx.recyclerview.widget.DividerItemDecoration;

public class AddLinkAndShowChanelsActivities extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    public AlertDialog confirmDialog;
    public AlertDialog errorDialog;
    public VerticalGridView channelGrid;
    /**
     * Kept in a field so the spinner can be refreshed after groupNames changes.
     */
    public ArrayAdapter groupAdapter;
    public PlaylistWorker dataSource;
    public M3uEntryAdapter2 channelAdapter;
    public PlaylistManager repository;
    public AddLinkAndShowChanelsActivities activityRef;
    public ProgressDialog loadingDialog;
    public ProgressDialog progressDialog = null;
    public final ArrayList allEntries = new ArrayList();
    /**
     * Backs the spinner; "All" is always its first entry.
     */
    public final ArrayList groupNames = new ArrayList();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mylist);
        // Added first so the spinner's initial selection is "All", which onItemSelected treats as
        // showing every entry.
        this.groupNames.add("All");
        this.activityRef = this;
        PlaylistObserver aux1 = new PlaylistObserver(this);
        PlaylistObserver aux2 = new PlaylistObserver(this);
        PlaylistObserver aux3 = new PlaylistObserver(this);
        M3uEntryAdapter2 m3UEntryGridAdapter = new M3uEntryAdapter2(aux1, this,aux2,aux3, repository);
        this.channelAdapter = m3UEntryGridAdapter;
        Spinner filter_all = findViewById(R.id.filter_all);
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, groupNames);
        this.groupAdapter = arrayAdapter;
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        filter_all.setAdapter(this.groupAdapter);
        // Spinner changes, including the initial selection once the spinner is laid out, call
        // onItemSelected below.
        filter_all.setOnItemSelectedListener(this);
        App.getInstance();
        this.repository = new PlaylistManager();
        if (App.getInstance().getSettings().getFavoritesMarker() == null) {
            PlaylistItem playlistItem = new PlaylistItem("Favorite","Favorite",null,"","");
            MyPlaylistItem myPlaylistItem = new MyPlaylistItem();
            myPlaylistItem.setFavorite(true);
            myPlaylistItem.setPlaylistItem(playlistItem);
            this.repository.add(myPlaylistItem);
        }
        this.dataSource = new PlaylistWorker(this.repository);
        this.channelGrid = (VerticalGridView) findViewById(R.id.videos);
        ((Button) findViewById(R.id.btn_add)).setOnClickListener(new AddLinkDialogClickListener(this,0));
        ((Button) findViewById(R.id.btn_remove)).setOnClickListener(new AddLinkDialogClickListener(this,1));
        this.channelGrid.setOnFocusChangeListener(new FocusBackgroundListener(16));
        RecyclerView recyclerView = channelGrid;
        // Row taps are dispatched through an ItemClickListener bound to this activity.
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(this, recyclerView,new ItemClickListener(this, 24)));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
        int orientation = linearLayoutManager.p;
        channelGrid.addItemDecoration(new DividerItemDecoration(channelGrid.getContext(), orientation));
        channelGrid.setLayoutManager(new LinearLayoutManager(1));
        channelGrid.setAdapter(channelAdapter);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage(getResources().getString(R.string.title_loading_settings));
        this.progressDialog.setProgressStyle(0);
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setCancelable(true);
        // An exception from show() is discarded so that onCreate finishes.
        try {
            this.progressDialog.show();
        } catch (Exception e10) {

        }
        // Runs once after 7000 ms on the Timer's own non-daemon thread.
        new Timer(false).schedule(new ActivityRefreshTask(this,0), 7000L);
        this.repository.items.d(this, new PlaylistObserver(this));

    }

    public AddLinkAndShowChanelsActivities() {
        new ArrayList();
        new ArrayList();
        this.progressDialog = null;
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i10, long j10) {
        String selected = adapterView.getItemAtPosition(i10).toString();
        M3uEntryAdapter2 adapter = this.channelAdapter;
        String group = selected.toLowerCase(Locale.getDefault());
        if (adapter.allEntries != null) {
            // Cleared first so entries kept by the previous filter do not remain.
            adapter.entries.clear();
            // keep entries whose group title or channel name matches the selected group
            if (group.length() != 0 && !group.equalsIgnoreCase("All")) {
                for (M3UEntry entry : (ArrayList<M3UEntry>) adapter.allEntries) {
                    String groupTitle = entry.groupTitle;
                    if (groupTitle != null && groupTitle.toLowerCase(Locale.getDefault()).equalsIgnoreCase(group)
                            || entry.getChannel() != null && entry.getChannel().getName() != null
                            && entry.getChannel().getName().toLowerCase(Locale.getDefault()).equalsIgnoreCase(group)) {
                        adapter.entries.add(entry);
                    }
                }
            } else {
                adapter.entries.addAll(adapter.allEntries);
            }
            // Redraws every row, because the visible list may have shrunk or grown arbitrarily.
            adapter.notifyDataSetChanged();
        }
    }

    public static final int DEFAULT_CODE = 0;


}
