package com.raldelix.appfabflix.phone.ui;

import com.raldelix.appfabflix.R;
import app.m3u.query.ItemDataProvider;
import app.m3u.query.PlaylistRepository;
import app.m3u.query.PlaylistManager;

import app.listeners.ConnectClickListener;
import app.listeners.DialogDismissListener;
import app.listeners.PlaylistActionListener;
import listeners.QueryTextListener;
import listeners.ChannelsLoadListener;


import app.playlist2.PlaylistWorker;
import app.playlist2.ItemClickListener;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import loader.ChannelLoader;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.livedata.AppRoomDatabase;
import com.raldelix.appfabflix.models.EventMessage;
import com.raldelix.appfabflix.models.PlaylistItem;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Channels screen with toolbar, drawer and bottom navigation. On create it chooses between the
 * empty view and the content from the stored playlist status and the entry count. It restarts
 * itself when a playlist refresh succeeds.
 */
public class ActivityChannels extends AppCompatActivity implements OnNavigationItemSelectedListener {
    public NavigationView navigationView;
    public FrameLayout contentFrame;
    public DrawerLayout drawerLayout;
    public Toolbar toolbar;
    public AppUpdateManager viewModel;
    public BottomNavigationView bottomNavigation;
    public boolean hasLoaded;

    public Locale locale;

    public static final int initialTab = 0;

    public ProgressDialog progressDialog;

    public TextView headerTitle;

    public LinearLayout emptyView;

    public PlaylistManager playlistStore;
    public PlaylistRepository playlistState;
    public PlaylistWorker adapter;
    /**
     * Kept as the context for dialogs and toasts.
     */
    public ActivityChannels activity;
    public final int buildYear = 2023;
    /**
     * Final and empty, so the credential and edit dialogs always prefill blank fields.
     */
    public final String username = "";
    public final String password = "";
    public String serverUrl = "";
    public String playlistUrl = "";
    public AlertDialog addDialog;
    public AlertDialog confirmDialog;
    public AlertDialog editDialog;
    public AlertDialog credentialsDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_channels);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        activity = this;

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        contentFrame = findViewById(R.id.channels_content);
        bottomNavigation = findViewById(R.id.bottom_navigation);

        //Bottom Menu
        bottomNavigation.setOnItemSelectedListener(new ItemClickListener(this,11));
        // Set after the listener, so the initial selection goes through the same handler.
        bottomNavigation.setSelectedItemId(R.id.nav_live);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0);

        View headerView = navigationView.getHeaderView(0);
        headerTitle = headerView.findViewById(R.id.nav_header_title);

        ChannelLoader channelLoader = new ChannelLoader(this,1);
        // Runs on its own thread so loading channels does not block onCreate.
        new Thread(channelLoader).start();

        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps the menu icons in their own colors.
        navigationView.setItemIconTintList(null);

        drawerLayout.addDrawerListener(drawerToggle);

        // Sync the toggle's indicator with the current state of the start drawer
        drawerToggle.syncState();

        emptyView = findViewById(R.id.lyt_empty);
        TextView buildDate = findViewById(R.id.date_view);
        Calendar calendar = Calendar.getInstance();

        // Shows the current date at each launch, as two-digit day, month and year.
        buildDate.setText(new SimpleDateFormat("dd/MM/yy").format(calendar.getTime()));

        App.getInstance();
        playlistStore = new PlaylistManager(0);
        App.getInstance();
        playlistState = new PlaylistRepository(0);

        // A null status means first run: the Favorite playlist is inserted once and the status set
        // to "111", so later launches skip this.
        if(App.getInstance().getSettings().getFavoritesMarker() == null){
            PlaylistItem playlistItem = new PlaylistItem("Favorite","Favorite",null,"","");
            MyPlaylistItem myPlaylistItem = new MyPlaylistItem();
            myPlaylistItem.setFavorite(true);
            myPlaylistItem.setPlaylistItem(playlistItem);
            playlistStore.add(myPlaylistItem);

            App.getInstance().getSettings().setFavoritesMarker("111");
        }

        App.getInstance().getSettings().getFavoritesMarker();

        // Count the stored M3U entries on the main thread
        App app = App.getInstance();
        PlaylistRepository countRepository = new PlaylistRepository(0, 0);
        long entryCount = 0L;
        countRepository.count = 0L;
        RoomDatabase.Builder<AppRoomDatabase> builder = Room.databaseBuilder(app, AppRoomDatabase.class, "client_database");
        // Room rejects queries on the main thread unless this is set; the count below runs
        // synchronously in onCreate.
        builder.allowMainThreadQueries();
        AppRoomDatabase database = (AppRoomDatabase) builder.build();
        ItemDataProvider dataProvider = database.getChannelDao();
        countRepository.dao = dataProvider;
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM m3UEntrys", 0);
        RoomDatabase roomDatabase = (RoomDatabase) dataProvider.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, countQuery, false, null);
        // The finally block closes the cursor and releases the query even if reading fails. The
        // database instance is closed afterwards.
        try {
            // An empty result leaves the count at 0.
            if (cursor.moveToFirst()) {
                entryCount = cursor.getLong(0);
            }
        } finally {
            cursor.close();
            countQuery.release();
        }
        countRepository.count = entryCount;
        database.close();

        // Under "111", one entry or none keeps the empty view. More entries move the status to
        // "2222", so later launches always show the content whatever the count.
        if(App.getInstance().getSettings().getFavoritesMarker().equals("111")){
            if (entryCount <= 1L) {
                emptyView.setVisibility(View.VISIBLE);
                contentFrame.setVisibility(View.GONE);
            } else {
                App.getInstance().getSettings().setFavoritesMarker("2222");
                emptyView.setVisibility(View.GONE);
                contentFrame.setVisibility(View.VISIBLE);
                hasLoaded = true;
            }
        }else{
            emptyView.setVisibility(View.GONE);
            contentFrame.setVisibility(View.VISIBLE);
            hasLoaded = true;
        }

        // Needs both stores created above.
        adapter = new PlaylistWorker(playlistStore, 5, playlistState);

        findViewById(R.id.btn_positive).setOnClickListener(new DialogDismissListener(this,5));

        findViewById(R.id.btn_add_xtream).setOnClickListener(new DialogDismissListener(this,6));

        findViewById(R.id.btn_add_portal).setOnClickListener(new DialogDismissListener(this,7));

        viewModel = AppUpdateManagerFactory.create(this);
        viewModel.getAppUpdateInfo().addOnSuccessListener(new ChannelsLoadListener(this,1));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_phone_search, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // The action view can be null, so the listener is attached only when it exists.
        if (searchView != null) {
            searchView.setOnQueryTextListener(new QueryTextListener());
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();

        viewModel.getAppUpdateInfo().addOnSuccessListener(new ChannelsLoadListener(this,0));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 123 is checked. Any result but RESULT_OK, cancel included, shows the
        // failure toast.
        if (requestCode == 123 && resultCode != RESULT_OK) {
            Toast.makeText(this, "Update failed! Please try again.", Toast.LENGTH_SHORT).show();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onStart() {
        try {
            super.onStart();
            // Registered after super.onStart. Any exception is swallowed, so a failed registration
            // leaves the screen running without events.
            EventBus.getDefault().register(this);
        } catch (Exception ignore) {
        }
    }

    @Override
    public final void onStop() {
        // Unregistered before super.onStop, so no event reaches a stopping activity. This pairs
        // with the registration in onStart.
        EventBus.getDefault().unregister(this);
        try {
            super.onStop();
        } catch (Exception ignore) {
        }
    }

    /**
     * Delivered on the main thread because the handler touches dialogs and starts an activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage messageEvent) {
        // "No" closes the progress dialog and shows a cancel message. "Yes" closes every dialog
        // and relaunches this screen with isReloadOnly set.
        if (messageEvent.getMessage().equals("Refresh_Playlist_No")) {
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception ignore) {
            }
            String cancelled = getResources().getString(R.string.operation_cancelled);
            showToast(cancelled);

        } else if (messageEvent.getMessage().equals("Refresh_Playlist_Yes")) {
            try {
                // Dialogs never shown are still null; the catch absorbs that, so one missing
                // dialog does not stop the rest.
                editDialog.dismiss();
            } catch (Exception ignore) {
            }
            try {
                addDialog.dismiss();
            } catch (Exception ignore) {
            }
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception ignore) {
            }

            // The new instance is started before this one finishes, so it replaces this screen.
            Intent intent = new Intent(this, ActivityChannels.class);
            intent.putExtra("isReloadOnly", true);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Enlarges the toast text to size 25. getView() can return null for text toasts on newer
     * platforms, and then the default size stays.
     */
    public final void showToast(String msg) {
        Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
        ViewGroup toastView = (ViewGroup) toast.getView();
        if (toastView != null) {
            TextView toastTextView = (TextView) toastView.getChildAt(0);
            toastTextView.setTextSize(25);
        }
        toast.show();
    }

    public final void showAddDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_portal_add, null);

        EditText username = dialogView.findViewById(R.id.input_name);
        EditText password = dialogView.findViewById(R.id.input_link);
        EditText server = dialogView.findViewById(R.id.input_mac);

        // The fields cannot take focus, so they cannot be typed into directly.
        username.setFocusable(false);
        username.setFocusableInTouchMode(false);
        password.setFocusable(false);
        password.setFocusableInTouchMode(false);
        server.setFocusable(false);
        server.setFocusableInTouchMode(false);

        LinearLayout connectLayout = dialogView.findViewById(R.id.lyt_save);
        Button connectButton = dialogView.findViewById(R.id.btn_positive);

        connectLayout.setFocusable(false);
        connectLayout.setFocusableInTouchMode(false);

        connectButton.setOnClickListener(new ConnectClickListener(this, username, password, server, 2));
        connectLayout.setOnClickListener(new ConnectClickListener(this, username, password, server, 3));

        LinearLayout cancelLayout = dialogView.findViewById(R.id.lyt_cancel);

        cancelLayout.setFocusable(false);
        cancelLayout.setFocusableInTouchMode(false);

        cancelLayout.setOnClickListener(new DialogDismissListener(this,4));

        cancelLayout.setFocusable(false);
        // setFocusableInTouchMode(true) also makes the view focusable, so this pair leaves the
        // cancel layout focusable despite the calls above.
        cancelLayout.setFocusableInTouchMode(true);

        builder.setView(dialogView);
        addDialog = builder.show();
    }

    @Override
    public final void onBackPressed() {
        // An open start drawer is closed instead of finishing.
        if (drawerLayout.isDrawerOpen(8388611)) {
            drawerLayout.closeDrawers();

        } else {
            finish();
        }
    }

    /**
     * The drawer menu has no item of its own to act on; the selection is left unhandled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Applies the locale to the resources, saves the choice, then relaunches so the new screen

     * loads strings in that language.
     */
    public final void changeLanguage(String lang) {
        locale = new Locale(lang);
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, metrics);

        SharedPreferences.Editor editor = App.getInstance().getSettings().editor;
        editor.putString("appfabflix2MyLanguage", lang);
        // commit writes synchronously, so the language is saved before the restart below.
        editor.commit();

        Intent intent = new Intent(this, ActivityChannels.class);
        finish();
        startActivity(intent);
    }

    public final void showCredentialsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_m3u_credentials, null);

        EditText username = dialogView.findViewById(R.id.input_name);
        EditText password = dialogView.findViewById(R.id.input_link);

        username.setText(this.username);
        password.setText(this.password);

        LinearLayout saveLayout = dialogView.findViewById(R.id.lyt_save);
        saveLayout.setFocusable(false);
        saveLayout.setFocusableInTouchMode(false);

        saveLayout.setOnClickListener(new PlaylistActionListener(this,0,password,username));

        Button cancelButton = dialogView.findViewById(R.id.btn_negative);
        cancelButton.setOnClickListener(new DialogDismissListener(this,2));

        LinearLayout cancelLayout = dialogView.findViewById(R.id.lyt_cancel);
        cancelLayout.setOnClickListener(new DialogDismissListener(this,3));

        builder.setView(dialogView);
        credentialsDialog = builder.show();
    }

    public final void showEditDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_xtream_edit, null);

        EditText username = dialogView.findViewById(R.id.input_name);
        EditText password = dialogView.findViewById(R.id.input_link);
        EditText server = dialogView.findViewById(R.id.input_username);
        EditText playlist = dialogView.findViewById(R.id.input_password);

        username.setFocusable(false);
        username.setFocusableInTouchMode(false);
        password.setFocusable(false);
        password.setFocusableInTouchMode(false);
        server.setFocusable(false);
        server.setFocusableInTouchMode(false);
        playlist.setFocusable(false);
        playlist.setFocusableInTouchMode(false);

        username.setText(this.username);
        password.setText(this.password);
        server.setText(this.serverUrl);
        playlist.setText(this.playlistUrl);

        LinearLayout saveLayout = dialogView.findViewById(R.id.lyt_save);
        Button saveButton = dialogView.findViewById(R.id.btn_positive);

        saveLayout.setFocusable(false);
        saveLayout.setFocusableInTouchMode(false);

        saveButton.setOnClickListener(new ConnectClickListener(this, server, playlist, password, 0));
        saveLayout.setOnClickListener(new ConnectClickListener(this, server, playlist, password, 1));

        Button cancelButton = dialogView.findViewById(R.id.btn_negative);
        cancelButton.setOnClickListener(new DialogDismissListener(this,0));

        LinearLayout cancelLayout = dialogView.findViewById(R.id.lyt_cancel);
        cancelLayout.setFocusable(false);
        cancelLayout.setFocusableInTouchMode(false);

        cancelLayout.setOnClickListener(new DialogDismissListener(this,1));

        builder.setView(dialogView);
        editDialog = builder.show();
    }

}
