/*
 * Lists the channels of one category in a two-column grid on a landscape screen. onCreate reads
 * the corner flags and "catName" from the intent and obtains a PlaylistViewModel through
 * ViewModelProvider with a ChannelViewModelFactory. It sets the category filter and observes the
 * view model's `entries` with MultiHandler(this, 20). When a category name is given, it also loads
 * either the favourites or that group and feeds the result to SelectChannelObserver together with
 * a loading dialog. onStart and onStop register and unregister a TimeTickReceiver for "PUSH" on
 * API 26 and later.
 */
package com.raldelix.appfabflix.players;

import androidx.lifecycle.LiveData;
import app.adapters.EntryDiffCallback;
import app.browse.DelayedUiTask;
import app.dispatch4.MultiHandler;
import app.dispatch3.LayoutChangeListener;
import app.listing.EntryAdapter;
import app.m3u.query.ItemDataProvider;
import app.m3u.query.PlaylistViewModel;
import app.m3u.query.Section;
import app.platform.PlatformCompat;
import base.BaseActivity;
import callback.ActivityResultHandler;
import receivers.TimeTickReceiver;
import touch.RecyclerItemTouchListener;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Timer;

public class ActivitySelectChannel extends BaseActivity implements SearchView.OnQueryTextListener {

    public EntryAdapter channelAdapter;
    /**
     * Obtained through ViewModelProvider, so it is scoped to this activity and kept across
     * configuration changes. The query callbacks below null-check it.
     */
    public PlaylistViewModel categoryViewModel;
    public boolean isEpg;
    public boolean isPlayerTopLeft;
    public boolean isPlayerTopRight;
    public boolean isPlayerBottomLeft;
    public boolean isPlayerBottomRight;
    /**
     * The channel DAO from the application database, fetched in each onCreate.
     */
    public ItemDataProvider appConfig;
    public RecyclerView channelList;

    public SearchView searchView;
    public final ArrayList channels = new ArrayList();
    public static final int defaultIndex = 0;
    /**
     * May be null. In that case no load, no loading dialog and no SelectChannelObserver are set
     * up.
     */
    public String catName;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm a");
    public TimeTickReceiver connectivityReceiver;

    public ActivitySelectChannel() {

        // Permission results go to ActivityResultHandler(10). Registration happens in the
        // constructor so it precedes STARTED, as AndroidX requires.
        registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new ActivityResultHandler(10));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_channel);
        Intent intent = getIntent();
        this.appConfig = App.getInstance().getDatabase().getChannelDao();
        this.isEpg = intent.getBooleanExtra("isEpg", false);
        this.isPlayerTopLeft = intent.getBooleanExtra("isPlayerTopLeft", false);
        this.isPlayerTopRight = intent.getBooleanExtra("isPlayerTopRight", false);
        // The extra keys use the spelling "Botton", and senders must match it exactly.
        this.isPlayerBottomLeft = intent.getBooleanExtra("isPlayerBottonLeft", false);
        this.isPlayerBottomRight = intent.getBooleanExtra("isPlayerBottonRight", false);
        intent.getIntExtra("catId", -1);
        this.catName = intent.getStringExtra("catName");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        //get search view
        this.searchView = findViewById(R.id.searchVchannel);

        // The factory is only used when no PlaylistViewModel exists yet for this owner. After
        // recreation, the existing instance is returned instead.
        this.categoryViewModel = new ViewModelProvider(this, new ChannelViewModelFactory(this)).get(PlaylistViewModel.class);

        // Query text from this view goes to SearchQueryListener2, not to this activity's own
        // onQueryText methods.
        this.searchView.setOnQueryTextListener(new SearchQueryListener2(this));

       // The filter is applied before `entries` is observed on the next line.
       this.categoryViewModel.setFilter(Section.CATEGORIES, catName);

        this.categoryViewModel.entries.observe(this, new MultiHandler(this, 20));

        this.channelList =  findViewById(R.id.channelList);

        // The diff callback lets the adapter compute item changes, and three separate
        // ChannelSelectListener instances fill the callback slots.
        this.channelAdapter = new EntryAdapter(
                new EntryDiffCallback(2),
                new ChannelSelectListener(this),
                this,
                new ChannelSelectListener(this),
                new ChannelSelectListener(this),
                null
                );
        this.channelAdapter.useFallbackImage = true;
        // Replaced later in onCreate by a two-column GridLayoutManager, which is the one that
        // stays in effect.
        this.channelList.setLayoutManager(new LinearLayoutManager(this));
        this.channelList.setAdapter(this.channelAdapter);
        // Added after the adapter is attached, so the listener sees layout passes of the populated
        // list.
        this.channelList.getViewTreeObserver().addOnGlobalLayoutListener(
                new LayoutChangeListener(this, 5)
        );
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        this.channelList.setLayoutManager(gridLayoutManager);
        if (catName != null) {
            //update channel List
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.setProgressStyle(0);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(true);
            // An exception from show is swallowed so that loading still proceeds.
            try {
                progressDialog.show();
            } catch (Exception e) {
            }
            // DelayedUiTask gets the dialog after 7000 ms (7 s) on the Timer's background thread,
            // compared with 17 s on the category screen.
            new Timer(false).schedule(new DelayedUiTask(this, progressDialog, 7), 7000);
            // "favorite" in any letter case ("Favorite", "FAVORITE") loads the favourites through
            // loadLive with mode 0. Any other name loads that group with mode 1.
            LiveData observer = catName.equalsIgnoreCase("favorite") ? this.categoryViewModel.loadLive() :
                    this.categoryViewModel.loadGroup(catName);

            // The mode uses the same equalsIgnoreCase test as the choice above, so mode 0 always
            // goes with loadLive and mode 1 with loadGroup. For example, "FAVORITE" gives 0 and
            // "News" gives 1.
            observer.observe(this, new SelectChannelObserver(this,progressDialog,catName.equalsIgnoreCase("favorite") ? 0 : 1));
        }
        // on channel clicks
        RecyclerView recyclerView = this.channelList;
        // Item touches are handled with a second ChannelViewModelFactory instance, separate from
        // the one used for the ViewModelProvider.
        RecyclerItemTouchListener recyclerCallback =
                new RecyclerItemTouchListener(
                        this, recyclerView, new ChannelViewModelFactory(this));
        recyclerView.addOnItemTouchListener(recyclerCallback);
        View searchViewLaporan = findViewById(R.id.searchVchannel);
        // One FocusHighlightListener(1) instance serves both the list and the search field.
        FocusHighlightListener focusListener = new FocusHighlightListener(1);
        this.channelList.setOnFocusChangeListener(focusListener);
        searchViewLaporan.setOnFocusChangeListener(focusListener);

    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Reports every menu item as handled without calling super.
        return true;
    }

    @Override
    public final void onBackPressed() {
        // Back first runs the default handling and then calls finish().
        super.onBackPressed();
        finish();
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_category_list, menu);

        // Get the search manager
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        // Get the SearchView and set the searchable configuration
        SearchView searchView = null;
        MenuItem searchItem = menu.findItem(R.id.action_search_mobile);
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        if (searchView != null) {
            // Applies this component's searchable configuration to the menu's search view, if one
            // exists.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        // The null check covers a call that arrives before onCreate has assigned the view model.
        if (this.categoryViewModel != null) {

            this.categoryViewModel.search(str);
        }
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        if (this.categoryViewModel != null) {

            // Each text change, including a change to empty text, is passed to search.
            this.categoryViewModel.search(str);
        }
        return false;
    }
    @Override
    public final void onStart() {
        super.onStart();
        // Register the receiver
        connectivityReceiver = new TimeTickReceiver(5,this, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PlatformCompat.registerChannelReceiver(this, connectivityReceiver, new IntentFilter("PUSH"));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Unregister the receiver
        if (connectivityReceiver != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            unregisterReceiver(connectivityReceiver);
        }
    }

}
