/*
 * Shows the playlist categories in a two-column grid on a landscape screen and filters them as the
 * user types into the search field. onCreate reads the intent extras, builds the adapter over the
 * `categories` list and picks a PlaylistManager variant from the "typ" extra. It then observes
 * that manager's `items` LiveData through a PlaylistWorker while a loading dialog is shown, and it
 * schedules a timer task that gets the same dialog. onStart registers a TimeTickReceiver for
 * "PUSH" broadcasts on API 26 and later, and onStop unregisters it under the same API check, so
 * the two must change together.
 */
package com.raldelix.appfabflix.players;

import androidx.lifecycle.LiveData;
import app.dispatch3.LayoutChangeListener;
import app.dispatch4.MultiHandler;
import app.browse.DelayedUiTask;
import app.listing.PlaylistAdapter;
import app.m3u.query.PlaylistManager;
import app.playlist2.PlaylistWorker;
import app.platform.PlatformCompat;
import base.BaseActivity;
import callback.ActivityResultHandler;
import receivers.TimeTickReceiver;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ActivitySelectCategory extends BaseActivity
    implements SearchView.OnQueryTextListener {

    public PlaylistAdapter categoryAdapter;
    /**
     * Launcher for starting another activity for a result. Results are delivered to
     * MultiHandler(this, 19). It is final because it is assigned once, in the constructor.
     */
    public final ActivityResultLauncher resultLauncher;
    public static final int defaultIndex = 0;
    public RecyclerView categoryList;
    public PlaylistManager categoryViewModel;
    /**
     * This list instance is handed to the adapter in onCreate. Replacing the field with a new list
     * would leave the adapter on the old one.
     */
    public List categories = new ArrayList<>();
    public boolean isEpg;
    /**
     * The four corner flags and isEpg come only from the intent. Each defaults to false when its
     * extra is absent.
     */
    public boolean isPlayerTopLeft;
    public boolean isPlayerTopRight;
    public boolean isPlayerBottomLeft;
    public boolean isPlayerBottomRight;
    public String type;
    /**
     * Recreated on every onStart, so it always refers to the receiver from the most recent start.
     */
    public TimeTickReceiver connectivityReceiver;

    public ActivitySelectCategory() {

        // AndroidX requires registerForActivityResult to be called before the activity reaches
        // STARTED. Registering in the constructor meets that requirement.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new MultiHandler(this, 19));

        // Permission results are handled by ActivityResultHandler(9).
        registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new ActivityResultHandler(9));
    }

    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm a");

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_category);
        Intent intent1 = getIntent();
        // the adapter only exists further down, so the search query is applied there
        boolean isSearch = false;
        String searchQuery = null;
        // A search intent carries its text in the "query" extra, which is the key SearchManager
        // uses for the query string.
        if ("android.intent.action.SEARCH".equals(intent1.getAction())) {
            isSearch = true;
            searchQuery = intent1.getStringExtra("query");
        }
        // When "typ" is missing, type stays null and the no-argument PlaylistManager is chosen
        // below.
        if (intent1.hasExtra("typ")) {
            this.type = intent1.getStringExtra("typ");
        }
        if (intent1.hasExtra("CatName")) {
            intent1.getStringExtra("CatName");
        }
        isEpg = intent1.getBooleanExtra("isEpg", false);
        isPlayerTopLeft = intent1.getBooleanExtra("isPlayerTopLeft", false);
        isPlayerTopRight = intent1.getBooleanExtra("isPlayerTopRight", false);
        // The keys are spelled "isPlayerBottonLeft" and "isPlayerBottonRight". A sender must use
        // exactly this spelling, or both flags read false.
        isPlayerBottomLeft = intent1.getBooleanExtra("isPlayerBottonLeft", false);
        isPlayerBottomRight = intent1.getBooleanExtra("isPlayerBottonRight", false);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        SearchView sv = (SearchView) findViewById(R.id.searcVcategory);
        sv.setOnQueryTextListener(this);

        this.categoryList = findViewById(R.id.categList);

        this.categoryList.getViewTreeObserver().addOnGlobalLayoutListener(
                new LayoutChangeListener(this, 4)
        );
        // The same CategoryItemListener class is given to three separate callback slots, each as a
        // new instance.
        this.categoryAdapter = new PlaylistAdapter(
                this.categories,
                new CategoryItemListener(this),
                this,
                new CategoryItemListener(this),
                new CategoryItemListener(this)
        );
        // This linear manager is replaced by a two-column grid later in onCreate, and the last
        // manager set is the one the list uses.
        this.categoryList.setLayoutManager(new LinearLayoutManager(this));
        this.categoryList.setAdapter(this.categoryAdapter);
        if (isSearch) {
            this.categoryAdapter.filter(searchQuery);
        }
        // The comparisons are case-sensitive, so a value such as "VOD" falls through to the
        // default branch. The "series" branch uses the two-argument constructor, and the (Object)
        // cast in the "live" branch fixes which single-argument overload Java selects.
        if (this.type != null && this.type.equals("vod")) {
            App.getInstance();
            this.categoryViewModel = new PlaylistManager(null);
        } else if (this.type != null && this.type.equals("series")) {
            App.getInstance();
            this.categoryViewModel = new PlaylistManager(null, false);
        } else if (this.type != null && this.type.equals("live")) {
            App.getInstance();
            this.categoryViewModel = new PlaylistManager((Object) null);
        } else {
            this.categoryViewModel = new PlaylistManager();
        }
        // The LiveData may be null, and observation is skipped in that case.
        LiveData observer = this.categoryViewModel.items;
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // Style 0 is the spinner style. Together with setIndeterminate, the dialog shows no
        // progress value.
        progressDialog.setProgressStyle(0);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);

        // If show throws, the exception is swallowed and loading continues without a visible
        // dialog.
        try {
            progressDialog.show();
        } catch (Exception e) {
        }
        // The timer runs DelayedUiTask with the dialog after 17000 ms (17 s) on the Timer's own
        // background thread. Because the Timer is created with false, its thread is not a daemon.
        new Timer(false).schedule(new DelayedUiTask(this, progressDialog, 6), 17000);
        if (observer != null) {
            // The observer is bound to this activity's lifecycle and also receives the loading
            // dialog.
            observer.observe(this, new PlaylistWorker(this, 8, progressDialog));
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        this.categoryList.setLayoutManager(gridLayoutManager);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(
                        this);
        RecyclerView recyclerView = this.categoryList;
        Context context = recyclerView.getContext();
        int orientation = layoutManager.getOrientation();
        Rect rect = new Rect();
        // Reads the theme's android:listDivider drawable. recycle() must follow reading the
        // TypedArray.
        TypedArray obtainStyledAttributes =
                context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable drawable = obtainStyledAttributes.getDrawable(
                0);
        obtainStyledAttributes.recycle();
        // A LinearLayoutManager built with only a context defaults to VERTICAL (1), so this check
        // passes.
        if (orientation != 0 && orientation != 1) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        View searchViewLaporan = findViewById(R.id.searcVcategory);
        // One listener instance is shared by the search field and the list.
        FocusHighlightListener focusListener = new FocusHighlightListener(0);
        searchViewLaporan.setOnFocusChangeListener(focusListener);
        this.categoryList.setOnFocusChangeListener(focusListener);

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        // The search item may be missing from the inflated menu, which is why both lookups below
        // are null-checked.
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
            // Gives the menu's search view the searchable configuration registered for this
            // component.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled without calling super, so the base class never sees
        // menu selections.
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        // Returning false lets the SearchView perform its default submit handling.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        // The list is filtered on every keystroke, including when the text becomes empty.
        this.categoryAdapter.filter(str);
        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Register the receiver
        connectivityReceiver = new TimeTickReceiver(4,this, false);
        // Below API 26 no receiver is registered. onStop uses the same check, so it never
        // unregisters a receiver that was never registered, which would throw
        // IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PlatformCompat.registerCategoryReceiver(this, connectivityReceiver, new IntentFilter("PUSH"));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Unregister the receiver
        if (connectivityReceiver != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Unregisters the receiver registered by the most recent onStart.
            unregisterReceiver(connectivityReceiver);
        }
    }

}
