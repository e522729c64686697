/*
 * Manages the user's saved link playlists in a vertical grid, with add and remove buttons and a
 * filter spinner. onCreate creates a PlaylistManager and seeds it with a "Favorite" entry when the
 * settings have no favorites marker. It also wires the adapter, touch handling and a loading
 * dialog, schedules an ActivityTimerTask after seven seconds, and passes an
 * AddLinkPlaylistCallback to the manager's items. While an action mode is active,
 * toggleItemSelection keeps selectedLinks in step with taps, shows the selection count as the mode
 * title and refreshes the adapter.
 */
package com.raldelix.appfabflix.ui;

import app.dispatch.FocusBackgroundListener;

import app.dispatch3.AddLinkPlaylistCallback;
import app.dispatch3.AddLinkDialogHandler;
import app.dispatch3.AddLinkActionModeCallback;
import app.dispatch3.ActivityTimerTask;

import touch.RecyclerItemTouchListener;

import app.playlist2.PlaylistWorker;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.ActionMode;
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
import com.raldelix.appfabflix.models.PlaylistItem;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;

import androidx.appcompat.app.AppCompatActivity;

import app.dispatch5.ContextDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import app.listing.PlaylistAdapter;

import app.m3u.query.PlaylistManager;

import androidx.recyclerview.widget.DividerItemDecoration;

public class AddLinkActivities extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    public AlertDialog confirmDialog;
    public AlertDialog errorDialog;
    public VerticalGridView channelGrid;
    public PlaylistWorker selectionHelper;
    /**
     * Same list instance the adapter receives in onCreate; toggleItemSelection indexes into it by
     * position, so its order must match the displayed rows.
     */
    public List allLinks = new ArrayList<>();
    public PlaylistManager linkRepository;
    public AddLinkActivities activityRef;
    public boolean isSelectionMode = false;
    /**
     * Holds references to items of allLinks; toggling finds them through contains and remove,
     * which use equals.
     */
    public List selectedLinks = new ArrayList<>();
    public ProgressDialog loadingDialog;
    public ProgressDialog progressDialog = null;
    public PlaylistAdapter linkAdapter;
    /**
     * Backs the spinner adapter and starts empty, so the spinner shows nothing until items are
     * added and the adapter is notified.
     */
    public final ArrayList spinnerItems = new ArrayList();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mylist);
        this.activityRef = this;
        App.getInstance();
        this.linkRepository = new PlaylistManager();
        List list = this.allLinks;
        AddLinkPlaylistCallback addLinkActivitiesItemClickCallback1 = new AddLinkPlaylistCallback(this);
        AddLinkPlaylistCallback addLinkActivitiesItemClickCallback = new AddLinkPlaylistCallback(this);
        PlaylistAdapter playlistAdapter = new PlaylistAdapter(list, addLinkActivitiesItemClickCallback1, this,addLinkActivitiesItemClickCallback);
        this.linkAdapter = playlistAdapter;

        Spinner filter_all = findViewById(R.id.filter_all);

        ArrayList arrayList = this.spinnerItems;
        ArrayAdapter aux2 = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arrayList);
        aux2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        filter_all.setAdapter(aux2);

        // The "Favorite" entry is added to the manager, not directly to allLinks, and only when
        // the settings have no favorites marker.
        if (App.getInstance().getSettings().getFavoritesMarker() == null) {
            PlaylistItem fav = new PlaylistItem("Favorite",
                    "Favorite",
                    null,
                    "",
                    "");
            MyPlaylistItem obj = new MyPlaylistItem();
            obj.setFavorite(true);
            obj.setPlaylistItem(fav);
            this.linkRepository.add(obj);
        }

        this.channelGrid = (VerticalGridView) findViewById(R.id.videos);
        ((Button) findViewById(R.id.btn_add)).setOnClickListener(new AddLinkDialogHandler(this, 0));
        ((Button) findViewById(R.id.btn_remove)).setOnClickListener(new AddLinkDialogHandler(this, 1));
        this.selectionHelper = new PlaylistWorker(this.linkRepository);
        this.channelGrid.setOnFocusChangeListener(new FocusBackgroundListener(15));
        RecyclerView recyclerView = channelGrid;
        // Taps and presses on grid rows are dispatched through a ContextDispatcher bound to this
        // activity.
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(this, recyclerView, new ContextDispatcher((Object) this,25)));
        // This manager is read only for the divider's orientation; a second instance becomes the
        // grid's layout manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
        int orientation = linearLayoutManager.p;
        channelGrid.addItemDecoration(new DividerItemDecoration(channelGrid.getContext(), orientation));
        channelGrid.setLayoutManager(new LinearLayoutManager(1));
        channelGrid.setAdapter(linkAdapter);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage(getResources().getString(R.string.title_loading_settings));
        this.progressDialog.setProgressStyle(0);
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setCancelable(true);
        // An exception from show() is discarded so that onCreate continues wiring the screen.
        try {
            this.progressDialog.show();
        }catch (Exception e)
        {

        }
        // A non-daemon Timer runs the task once after 7000 ms on the timer's own thread, not the
        // main thread.
        new Timer(false).schedule(new ActivityTimerTask(this,0), 7000L);
        this.linkRepository.items.d(this, new AddLinkPlaylistCallback(this));

    }
    /**
     * Does nothing without an active action mode, or when the position is -1 or outside allLinks.
     * For example, with two items selected, tapping a third sets the title to "3", tapping a
     * selected one sets it to "2", and removing the last selection sets an empty title.
     */
    public final void toggleItemSelection(int i10) {
        if (this.actionMode != null) {
            List list = this.allLinks;
            if (list != null && list.size() > i10 && i10 != -1) {
                if (this.selectedLinks.contains(this.allLinks.get(i10))) {
                    this.selectedLinks.remove(this.allLinks.get(i10));
                } else {
                    MyPlaylistItem myPlaylistItem = (MyPlaylistItem) this.allLinks.get(i10);
                    myPlaylistItem.setPlaylistItem(myPlaylistItem.getPlaylistItem());
                    this.selectedLinks.add(myPlaylistItem);
                }
                if (this.selectedLinks.size() > 0) {
                    this.actionMode.setTitle("" + this.selectedLinks.size());
                } else {
                    this.actionMode.setTitle("");
                }
                PlaylistAdapter playlistAdapter = this.linkAdapter;
                if (playlistAdapter != null) {
                    // The adapter receives both the full list and the selection, and then
                    // notifyDataSetChanged redraws every row so that selection marks update.
                    playlistAdapter.updateItemsAndSelection(this.allLinks,selectedLinks);
                }
                RecyclerView.Adapter adapter = this.linkAdapter;
                if (adapter != null && this.allLinks != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public static final int DEFAULT_ID = 0;

    public ActionMode actionMode;
    /**
     * Created together with the activity and bound to it.
     */
    public final AddLinkActionModeCallback itemClickListener = new AddLinkActionModeCallback(this);


    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i10, long j10) {
    }


}
