/*
 * Plays M3U playlist entries in an ExoPlayer on a landscape phone screen, next to a channel list
 * that can be filtered by category and searched. onCreate finds the views and wires numbered
 * click, focus and layout handlers. It builds a PlaylistManager chosen by the "typ" intent extra
 * and observes its items, then calls loadCategories, which sets a filter on the PlaylistViewModel
 * and observes its entries. onStart builds the player and replays the entry held in the static
 * AppState fields; onStop saves the playback position to watch history, releases the player and
 * unregisters the receivers. playEntry needs both onCreate's views and initPlayer's player, so it
 * only works after both have run.
 */
package com.raldelix.appfabflix.players;

import app.adapters.ClickHandler;
import app.adapters.EntryDiffCallback;
import app.browse.PlayerEventListener;
import app.browse2.MultiCallback;
import app.dispatch.FocusBackgroundListener;
import app.dispatch3.LayoutChangeListener;
import app.dispatch4.MultiHandler;
import app.filter.CategoryFilter;
import app.listing.EntryAdapter;
import app.m3u.query.DelegatingHandler;
import app.m3u.query.ImdbLookupTask;
import app.m3u.query.ItemDataProvider;
import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistRepository;
import app.m3u.query.PlaylistViewModel;
import app.m3u.query.Section;
import app.net.RequestErrorListener;
import app.platform.PlatformCompat;
import app.playlist2.DataSourceFactoryWrapper;
import state.AppState;
import callback.ActivityResultHandler;
import player.PlayerUtils;
import touch.RecyclerItemTouchListener;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.PlayerView;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.mvp.entity.ChannelWatchHistory;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;
import com.raldelix.appfabflix.mvp.entity.base.BaseEntity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.ImmutableList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.OkHttpClient;

/**
 * onCreate registers a separate SpinnerSelectionListener and SearchQueryListener on the widgets,
 * so the interface methods below run only where the activity itself is registered as the listener.
 */
public class ActivityPlayerWithPlayListPhone extends AppCompatActivity
        implements SearchView.OnQueryTextListener, AdapterView.OnItemSelectedListener {

    /**
     * Both receivers are created again on every onStart and unregistered in onStop: kind 0 listens
     * for ACTION_TIME_TICK and kind 1 for the "PUSH" action.
     */
    public ClockReceiver          timeTickReceiver;
    public ClockReceiver          pushReceiver;
    /**
     * Set to this at the start of onCreate; showEntryDialog, showToast and runSearch read it, so
     * calling them before onCreate would use null.
     */
    public ActivityPlayerWithPlayListPhone  activity;
    public TextView                   channelNameText;
    public TextView                   groupTitleText;
    public TextView                   epgText;
    public TextView                   clockText;
    public ConstraintLayout           rootLayout;
    public LinearLayout               topBar;

    public ArrayAdapter<String>       categoryAdapter;
    public Spinner                    categorySpinner;
    public LinearLayout               controlsLayout;
    public Button                     launchButton;
    public SearchView                 searchView;
    public ImageView                  overlayImage;
    /**
     * Null until initPlayer runs, and set back to null after release in onStop; onResume and
     * onPause check for null before using it.
     */
    public ExoPlayer                  player;
    public TextView                   categoryLabel;
    public LottieAnimationView        loadingAnimation;

    /**
     * mainPlayerView is the one given the player in initPlayer; playEntry only shows or hides
     * previewPlayerView's controller.
     */
    public PlayerView mainPlayerView;
    public PlayerView previewPlayerView;

    public ImageButton playerPlayButton;
    public ImageButton playerSkipButton;
    public ImageButton previewNextButton;
    public ImageButton previewPlayButton;
    public ImageButton previewSkipButton;
    public ImageButton playerFullscreenButton;
    public ImageButton previewFullscreenButton;

    public AlertDialog entryDialog;

    /**
     * categoryAdapter wraps this same list object, so after changing it the adapter must be
     * notified before the spinner shows the change.
     */
    public final ArrayList<String> categoryNames   = new ArrayList<>();
    public final ArrayList<M3UEntry> channelItems  = new ArrayList<>();
    public final ArrayList<MyPlaylistItem> favoriteItems = new ArrayList<>();

    public EntryAdapter channelAdapter;

    public ItemDataProvider playlistRepository;

    public int selectedIndex;
    /**
     * Read by MultiHandler kind 18 (return from the settings screen): the category playlists and
     * the entries shown, the restored position, and the title of the restored playlist.
     */
    public final ArrayList<MyPlaylistItem> playlistItems = favoriteItems;
    /**
     * These two fields are not copies: they point at the same list objects as channelItems and
     * favoriteItems, so adding or clearing through either name changes both.
     */
    public final ArrayList<M3UEntry> entries = channelItems;
    public int selectedPosition;

    public final void showTitle(String title) {
        setTitle(title);
    }
    public Timer                  overlayTimer = null;
    public boolean                hasInitialLoad = false;
    public int retryCount       = 0;
    /**
     * onBackPressed reads this flag to decide between leaving fullscreen and normal back handling,
     * and sets it to false when it leaves fullscreen.
     */
    public boolean                fullscreen   = false;
    public android.app.AlertDialog pendingDialog;

    public boolean     pendingRefresh;
    /**
     * Filled from the "catId" extra only when that extra is present, defaulting to -1 if it can't
     * be read as an int; otherwise it stays 0.
     */
    public int         categoryId;
    public String      contentType;
    public PlaylistManager listFilter;

    public AlertDialog confirmDialog;
    public AlertDialog warningDialog;
    public AlertDialog infoDialog;
    public AlertDialog errorDialog;

    public PlaylistViewModel viewModel;
    public FrameLayout        playerContainer;

    /**
     * HH gives hours from 00 to 23, followed by the default-locale AM/PM marker. SimpleDateFormat
     * keeps internal state, so share it only on one thread.
     */
    public final SimpleDateFormat clockFormat = new SimpleDateFormat("HH:mm a");

    /**
     * onStop releases the player, so a new one is built on each start. It is built only above API
     * 23, the same condition onStop uses. If AppState still holds an entry, it is played again at
     * its saved index.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (android.os.Build.VERSION.SDK_INT > 23) {
            initPlayer();
            if (AppState.currentEntry != null) {
                playEntry(AppState.currentEntry, AppState.currentIndex);
            }
        }
        // The permission is requested only while it is not granted and no rationale is due. The
        // result goes to ActivityResultHandler(8) through notificationPermissionLauncher.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.POST_NOTIFICATIONS)) {
                notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
            }
        }

        // The system sends ACTION_TIME_TICK once a minute; it is handled by ClockReceiver kind 0.
        IntentFilter timeTickFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
        timeTickReceiver = new ClockReceiver(this, 0);
        registerReceiver(timeTickReceiver, timeTickFilter);


        // The custom "PUSH" receiver is registered only on Android O and later. onStop unregisters
        // it under the same version check, so registering and unregistering stay paired.
        IntentFilter phonePlaylistFilter = new IntentFilter("PUSH");
        pushReceiver = new ClockReceiver(this, 1);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            PlatformCompat.registerPhonePlaylistReceiver(
                    this,
                    pushReceiver,
                    phonePlaylistFilter
            );
        }
    }


    /**
     * Uses the same API > 23 condition as onStart, so the player that onStart built is the one
     * saved and released here.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (android.os.Build.VERSION.SDK_INT > 23 && player != null) {
            // History is written only when AppState.currentItem is set. watchDuration holds the
            // player's current position in milliseconds, not time spent watching, and userId is
            // always 0.
            BaseEntity selectedChannel = AppState.currentItem;
            if (selectedChannel != null) {
                int channelId = selectedChannel.getId();
                long currentPosition = player.getCurrentPosition();
                long watchDuration = currentPosition;
                DelegatingHandler channelDao1 = App.getInstance().getDatabase().getEpgDao();
                ChannelWatchHistory entity1 = new ChannelWatchHistory();
                entity1.userId = 0;
                entity1.channelId = channelId;
                entity1.watchDuration = watchDuration;
                entity1.watchedAt = CategoryFilter.currentTimestamp();
                // The record is passed to ImdbLookupTask kind 0, with the EPG DAO as its client.
                // SERIAL_EXECUTOR runs such tasks one at a time, in submission order.
                ImdbLookupTask lookupTask = new ImdbLookupTask(0);
                lookupTask.client = channelDao1;
                lookupTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new ChannelWatchHistory[]{entity1});
            }
            // The player is released before its field is nulled, so the null checks in onResume,
            // onPause and a later onStart see no stale player.
            player.release();
            player = null;
        }
        // The time-tick receiver is unregistered whenever it exists; onStart always registers a
        // new one.
        if (timeTickReceiver != null) unregisterReceiver(timeTickReceiver);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (pushReceiver != null) unregisterReceiver(pushReceiver);
        }

    }


    /**
     * Must run after onCreate has found mainPlayerView. The extractor factory is told to transcode
     * text tracks and to expect CEA-608 captions in MPEG-TS streams. An OkHttp client that follows
     * redirects is wrapped as the data source, and PlayerUtils.buildPlayer combines it with the
     * builder and PlayerLoadErrorPolicy.
     */
    public final void initPlayer() {
        PlayerLoadErrorPolicy loadErrorPolicy = new PlayerLoadErrorPolicy();
        DefaultExtractorsFactory captionRendererSelector = new DefaultExtractorsFactory();
        captionRendererSelector.setTextTrackTranscodingEnabled(true);
        Format.Builder captionStyle = new Format.Builder();
        captionStyle.setSampleMimeType(MimeTypes.APPLICATION_CEA608);

        ImmutableList<Format> captionsList =
                ImmutableList.of(captionStyle.build());
        captionRendererSelector.setTsSubtitleFormats(captionsList);

        OkHttpClient.Builder httpSourceOptions = new OkHttpClient.Builder();
        httpSourceOptions.followRedirects(true);
        OkHttpClient dataSourceFactory = new OkHttpClient(httpSourceOptions);


        ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
        player = PlayerUtils.buildPlayer(new DataSourceFactoryWrapper(dataSourceFactory), builder, loadErrorPolicy);
        mainPlayerView.setPlayer(player);
        // PlayerEventListener kind 1 gets the player's events, for example state changes and
        // errors.
        player.addListener(new PlayerEventListener(this, 1));
    }

    /**
     * Reads the text of the chosen spinner item and refreshes channelAdapter so its paging source
     * reloads. Any exception, such as from a null item, is caught and ignored, so a bad selection
     * leaves the list as it was.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
        try {
            String currentCategory = parent.getItemAtPosition(i).toString();
            PagingDataAdapter filterableAdapter = channelAdapter;
            String query = currentCategory;
            filterableAdapter.getClass();
            query.toLowerCase(Locale.getDefault());
            filterableAdapter.refresh();
        }catch (Exception e){

        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }


    public static final int DEFAULT_VALUE = 0;



    /**
     * The index is stored in this field and in AppState before any check, so AppState points at
     * this entry even when it is held back below. Precondition: initPlayer has already built the
     * player.
     */
    public final void playEntry(M3UEntry xyz, int index) {
        this.selectedIndex = index;
        AppState.currentEntry = xyz;
        AppState.currentIndex = index;

        // Adult entries open the dialog and return without starting playback or saving the
        // last-viewed index. The dialog's positive button is given the entry and its position.
        if (xyz.isAdult) {
            showEntryDialog(xyz, null, index);
            return;
        }
        App.getInstance().getSettings().setLastViewChannelIndex(index);
        // Controllers are shown only for entries that have a series category; all other entries
        // get the preview controller hidden.
        if (AppState.currentEntry == null || AppState.currentEntry.getSeriesCategory() == null) {
            previewPlayerView.hideController();
            previewPlayerView.hideController();
        } else {
            previewPlayerView.showController();
            mainPlayerView.showController();
        }



        MediaItem mediaItem = MediaItem.fromUri(xyz.url);
        if (xyz.getTvgEpgUrl() != null) {
            String tvgEpgUrl = xyz.getTvgEpgUrl();

        }

        // The name label is updated when the entry or its channel has a name; the group label is
        // updated only when a group title exists, otherwise the old text stays.
        if (((xyz.getName() != null) ) ||
                (xyz.getChannel() != null &&
                        xyz.getChannel().getName() != null)
        ) {
            channelNameText.setText(
                    xyz.getName()
            );
        }
        if (xyz.getGroupTitle() != null) {
            groupTitleText.setText(xyz.getGroupTitle());
        }

        // prepare and play follow setMediaItem, so the new URL replaces whatever was playing
        // before.
        player.setMediaItem(mediaItem);

        player.prepare();
        player.play();
        // When AppState.currentItem is set, it is marked as started watching; this is the same
        // item onStop saves history for.
        if (AppState.currentItem != null){
            AppState.currentItem.setWatchStarted(true);
            PlaylistRepository m3uRepository = new PlaylistRepository(App.getInstance(), AppState.currentItem);
        }
    }
    /**
     * true shows the whole interface and pads the root by 16 px. false hides everything, including
     * mainPlayerView and playerContainer, so a caller that wants video in fullscreen must make
     * those two visible again afterwards.
     */
    public final void setControlsVisible(boolean z) {
        if (z) {
            mainPlayerView.setVisibility(View.VISIBLE);
            playerContainer.setVisibility(View.VISIBLE);
            overlayImage.setVisibility(View.VISIBLE);

            controlsLayout.setVisibility(View.VISIBLE);

            topBar.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.VISIBLE);
            channelList.setVisibility(View.VISIBLE);
            categoryLabel.setVisibility(View.VISIBLE);
            categorySpinner.setVisibility(View.VISIBLE);

            channelNameText.setVisibility(View.VISIBLE);
            groupTitleText.setVisibility(View.VISIBLE);
            epgText.setVisibility(View.VISIBLE);
            rootLayout.setPadding(16,16,16,16);
        } else {
            rootLayout.setPadding(0,0,0,0);
            topBar.setVisibility(View.GONE);
            categorySpinner.setVisibility(View.GONE);
            categoryLabel.setVisibility(View.GONE);
            playerContainer.setVisibility(View.GONE);
            overlayImage.setVisibility(View.GONE);
            searchView.setVisibility(View.GONE);
            controlsLayout.setVisibility(View.GONE);
            mainPlayerView.setVisibility(View.GONE);
            channelList.setVisibility(View.GONE);
            channelNameText.setVisibility(View.GONE);
            groupTitleText.setVisibility(View.GONE);
            epgText.setVisibility(View.GONE);
        }
    }



    /**
     * Inflates dialog_go_pro with two text fields. The second field's layout is shown only when
     * PlayerUtils.currentUserId() returns null. The positive button receives both fields, that id,
     * the item, the position and the entry; the negative button uses PhonePlayerClickListener kind
     * 7. The dialog is kept in entryDialog, and it uses the activity field, so onCreate must have
     * run first.
     */
    public final void showEntryDialog(M3UEntry entry, MyPlaylistItem item, int position) {
        Button cancelButton;
        AlertDialog.Builder builder =
                new AlertDialog.Builder(activity);
        View dialogView = activity
                .getLayoutInflater()
                .inflate(R.layout.dialog_go_pro, null);
        EditText username = dialogView.findViewById(R.id.input_password);
        EditText passcode = dialogView.findViewById(R.id.input_password_confirm);
        TextInputLayout inputLayout =
                dialogView.findViewById(R.id.input_password_confirm_layout);

        String u = PlayerUtils.currentUserId();
        inputLayout.setVisibility(u == null ? View.VISIBLE : View.GONE);

        cancelButton = dialogView.findViewById(R.id.btn_positive);
        cancelButton.setOnClickListener(new PlayerClickListener(this, username, passcode, u, item, position, entry));
        cancelButton = dialogView.findViewById(R.id.btn_negative);
        cancelButton.setOnClickListener(new PhonePlayerClickListener(this, 7));
        builder.setView(dialogView);
        entryDialog = builder.show();
    }


    /**
     * Shows a cancelable spinner dialog, points the view model at favorites or categories, and
     * hands the dialog to the entries observer.
     */
    public final void loadCategories(final String pinned) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        String pleaseWait = getResources().getString(R.string.please_wait);
        progressDialog.setMessage(pleaseWait);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);

        try {
            // show() can throw, for example if the window is not ready; that is ignored and
            // loading goes on without the dialog.
            progressDialog.show();
        } catch (Exception ignored) {
        }

        // A non-daemon Timer runs DelayedUiTask kind 0 with this dialog after 7000 ms, on the
        // timer's own thread rather than the main thread.
        Timer timer = new Timer(false);
        TimerTask delayedDismissTask = new DelayedUiTask(this, progressDialog, 0);
        timer.schedule(delayedDismissTask, 7000);
        // onCreate already creates the view model with factory kind 1. ViewModelProvider returns
        // the existing instance for the same owner and class, so factory kind 0 matters only when
        // viewModel is null here.
        if (viewModel == null) {
            PhonePlayerViewModelFactory factory =
                    new PhonePlayerViewModelFactory(this, 0);
            viewModel = new ViewModelProvider(this, factory)
                    .get(PlaylistViewModel.class);
        }


        // "favorite", in any letter case, selects Section.FAVORITE. Any other value, null
        // included, selects Section.CATEGORIES, and the raw string is passed along as well.
        if (pinned != null && pinned.equalsIgnoreCase("favorite")) {
            viewModel.setFilter(Section.FAVORITE, pinned);
        } else {
            viewModel.setFilter(Section.CATEGORIES, pinned);
        }
        // Each call adds a new MultiCallback observer (kind 22) holding that call's dialog.
        // Earlier observers stay attached for the activity's lifetime, so calling this twice means
        // both react to later updates.
        viewModel.entries.observe(
                this,
                new MultiCallback(
                        this,
                        22,
                        progressDialog
                ));
    }


    /**
     * Sets the text to 25 sp when the toast has a view. getView can return null for text toasts on
     * newer platform versions; then the default size is kept. It takes child 0 to be the TextView.
     */
    public final void showToast(String msg) {
        Toast toast = Toast.makeText(this.activity, msg, Toast.LENGTH_SHORT);
        ViewGroup toastLayout = (ViewGroup) toast.getView();
        if (toastLayout != null) {
            TextView messageTextView = (TextView) toastLayout.getChildAt(0);
            messageTextView.setTextSize(25F); // Set text size
        }
        toast.show(); // Always show the toast
    }

    public int pendingSelection = -1;



    public RecyclerView channelList;


    /**
     * The order matters: views and listeners are set up first, then the view model, then the
     * adapter. listFilter and its observer come after the adapter, and loadCategories runs last,
     * after everything it uses exists.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_fragment1);
        topBar = findViewById(R.id.top_bar);
        rootLayout = findViewById(R.id.player_view_channel_list);


        // Assigned before anything else uses it, because the dialog, toast and search helpers go
        // through this field.
        activity = this;
        playlistRepository = App.getInstance().getDatabase().getChannelDao();
        categorySpinner = findViewById(R.id.category_spinner);
        loadingAnimation = findViewById(R.id.loadingAnimation);
        categoryLabel = findViewById(R.id.categoryLabel);

        // The spinner draws categoryNames directly, so the list and this adapter must change
        // together.
        categoryAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item,
                categoryNames);

        categoryAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item
        );

        categorySpinner.setAdapter(categoryAdapter);
        categorySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));

        Intent intent = getIntent();
        // Both extras are optional. A missing "typ" leaves contentType null, which selects the
        // plain PlaylistManager further down.
        if (intent.hasExtra("catId")) {
            categoryId = intent.getIntExtra("catId", -1);
        }
        if (intent.hasExtra("typ")) {
            contentType = intent.getStringExtra("typ");
        }
        // Locks the screen to landscape; leaving fullscreen in onBackPressed releases this lock by
        // setting the orientation to unspecified.
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ImageView forwardButton = findViewById(R.id.image_settings);
        overlayImage = forwardButton;
        forwardButton.setOnClickListener(new PhonePlayerClickListener(this, 14));
        Button button = findViewById(R.id.btn_external_player);
        launchButton = button;
        // ClickHandler kind 2 receives the intent that started the activity, so the
        // external-player button can use its extras.
        button.setOnClickListener(new ClickHandler(this, 2, intent));

        RelativeLayout categoryPanel = findViewById(R.id.lyt_category_panel);

        categoryPanel.setOnClickListener(new PhonePlayerClickListener(this, 15));
        // When no code is stored in settings, "111" is stored, so later reads of the code never
        // get null from this path.
        if (App.getInstance().getSettings().getCode() == null) {
            App.getInstance().getSettings().setCode("111");
        }
        playerContainer = findViewById(R.id.player_container);
        controlsLayout = findViewById(R.id.lyt_controls);
        progressBar = findViewById(R.id.progressBar);

        clockText = findViewById(R.id.time_view);
        TextView dateText = findViewById(R.id.date);
        // The date and time are formatted once here, with "dd/MM/yy" and 12-hour "hh:mm a"; this
        // method does not refresh them afterwards.
        Calendar calendar = Calendar.getInstance();

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");
        String date = dateFormat.format(calendar.getTime());

        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
        String time = timeFormat.format(calendar.getTime());

        clockText.setText(time);
        dateText.setText(date);
        getWindow().addFlags(128);
        searchView = findViewById(R.id.search_view);

        // The view model is created here, before loadCategories, so that method's lazy creation is
        // skipped on this path.
        PhonePlayerViewModelFactory viewModelFactory = new PhonePlayerViewModelFactory(this, 1);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PlaylistViewModel.class);
        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        channelNameText = findViewById(R.id.channelName);
        groupTitleText = findViewById(R.id.groupTitle);
        epgText = findViewById(R.id.epgText);

        previewPlayerView = findViewById(R.id.previewPlayerView);
        mainPlayerView = findViewById(R.id.mainPlayerView);
        ImageButton mainPrevButton = mainPlayerView.findViewById(R.id.exo_prev_channel);

        playerSkipButton = mainPlayerView.findViewById(R.id.exo_next_channel);
        playerPlayButton = mainPlayerView.findViewById(R.id.exo_play_pause);
        playerFullscreenButton = mainPlayerView.findViewById(R.id.exo_fullscreen_btn);
        // The main player's next, play/pause and fullscreen buttons use kinds 4, 5 and 6; the
        // preview player's four buttons use kinds 0 to 3 below.
        playerFullscreenButton.setVisibility(View.VISIBLE); // Show button

        playerSkipButton.setOnClickListener(new PhonePlayerClickListener(this, 4));
        playerPlayButton.setOnClickListener(new PhonePlayerClickListener(this, 5));
        playerFullscreenButton.setOnClickListener(new PhonePlayerClickListener(this, 6));
        previewSkipButton = previewPlayerView.findViewById(R.id.exo_prev_channel);
        previewNextButton = previewPlayerView.findViewById(R.id.exo_next_channel);
        previewPlayButton = previewPlayerView.findViewById(R.id.exo_play_pause);
        previewFullscreenButton = previewPlayerView.findViewById(R.id.exo_fullscreen_btn);
        previewFullscreenButton.setVisibility(View.VISIBLE); // Show button
        // The preview fullscreen button starts with the exit icon, while the main one keeps the
        // default icon until fullscreen is toggled.
        previewFullscreenButton.setImageResource(R.drawable.ic_fullscreen_exit);

        previewSkipButton.setOnClickListener(new PhonePlayerClickListener(this, 0));
        previewNextButton.setOnClickListener(new PhonePlayerClickListener(this, 1));
        previewPlayButton.setOnClickListener(new PhonePlayerClickListener(this, 2));
        previewFullscreenButton.setOnClickListener(new PhonePlayerClickListener(this, 3));

        channelList = findViewById(R.id.channelList);
        channelList.setLayoutManager(new LinearLayoutManager(this));
        // Create adapter directly

        EntryAdapter adapter = new EntryAdapter(
                new EntryDiffCallback(2),
                new PhonePlayerCallbacks(this),
                this,
                new PhonePlayerCallbacks(this),
                new PhonePlayerCallbacks(this),
                listFilter
        );

        channelAdapter = adapter;
        channelAdapter.tvMode = true;
        // RecyclerView me bind karein
        channelList.setAdapter(channelAdapter);
        // LayoutChangeListener kind 3 runs on every global layout pass of the list, not just the
        // first one.
        channelList.getViewTreeObserver().addOnGlobalLayoutListener(
                new LayoutChangeListener(this, 3)
        );

        PlaylistManager playlistFilter;
        // The string checks are case-sensitive: only exactly "vod", "series" and "live" select
        // their constructors, and any other value falls back to the no-argument PlaylistManager.
        if (contentType != null ) {
            if ( contentType.equals("vod")) {
                App.getInstance();
                playlistFilter = new PlaylistManager(null);
            } else if ( contentType.equals("series")) {
                App.getInstance();
                playlistFilter = new PlaylistManager(null, false);
            } else if ( contentType.equals("live")) {
                App.getInstance();
                playlistFilter = new PlaylistManager((Object) null);
            } else   playlistFilter = new PlaylistManager();
        } else    playlistFilter = new PlaylistManager();

        listFilter = playlistFilter;
        // The manager's items are observed through DelegatingHandler kind 8, together with a
        // second progress dialog, only when the LiveData exists.
        LiveData entries =
                listFilter.items;
        ProgressDialog progressDialog =
                new ProgressDialog(this);
        String message =
                getResources()
                        .getString(R.string.loadingProgress);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(
                ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        try {
            progressDialog.show();
        } catch (Exception ignored) { }
        // This is a separate 7 s timer, running DelayedUiTask kind 1 for this dialog. Together
        // with loadCategories below, two dialogs and two timers are active on first launch.
        java.util.Timer timer =
                new java.util.Timer(false);
        TimerTask
                delayedDismissTask =
                new DelayedUiTask(this, progressDialog, 1);
        timer.schedule(delayedDismissTask, 7000);
        if (entries != null) {
            entries.observe(this, new DelegatingHandler(this, 8, progressDialog));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Focus starts on the main player view, which dispatchKeyEvent also sends keys to first.
        mainPlayerView.requestFocus();
        RecyclerView recyclerView = channelList;
        RequestErrorListener requestErrorListener = new RequestErrorListener(17);


        RecyclerItemTouchListener scrollListener = new RecyclerItemTouchListener(this, recyclerView, requestErrorListener);
        recyclerView.addOnItemTouchListener(scrollListener);
        // One FocusBackgroundListener instance is shared by the category panel, player container,
        // channel list and launch button.
        FocusBackgroundListener focusBackgroundListener =
                new FocusBackgroundListener(24);
        ((RelativeLayout) findViewById(R.id.lyt_category_panel)).setOnFocusChangeListener(focusBackgroundListener);
        playerContainer.setOnFocusChangeListener(focusBackgroundListener);
        channelList.setOnFocusChangeListener(focusBackgroundListener);
        launchButton.setOnFocusChangeListener(focusBackgroundListener);
        // Passing null selects the CATEGORIES filter with no pinned value.
        loadCategories(null);
    }

    /**
     * Nothing happens until the first non-empty query; it latches searchActive, and from then on
     * every query, even "", reaches viewModel.search. For example, "" then "ne" then "" gives no
     * search, then search("ne"), then search(""). Each accepted query attaches another
     * PhonePlayerCallbacks observer to entries.
     */
    public final void runSearch(String query) {
        if (viewModel != null) {
            if (searchActive || !query.isEmpty()) {
                searchActive = true;
                viewModel.search(query);
                viewModel.entries.observe(activity, new PhonePlayerCallbacks(this));
            }
        }
    }

    /**
     * Returning false lets the SearchView also run its default handling for both the submitted and
     * the changed text.
     */
    @Override
    public final boolean onQueryTextSubmit(String query) {
        runSearch(query);
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        runSearch(query);
        return false;
    }
    /**
     * The main player view gets every key first. Only keys it does not consume go on to default
     * handling, which is how back reaches onBackPressed.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (mainPlayerView.dispatchKeyEvent(event)) return true;
        return super.dispatchKeyEvent(event);
    }
    /**
     * Each resume seeks the current item back to position 0.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (player != null) player.seekTo(0);
    }


    @Override
    public final void onPause() {
        super.onPause();
        if (player != null) {
            long currentPosition = player.getCurrentPosition();
        }
    }
    /**
     * Every menu item is reported as handled, and super is never called, so selecting items has no
     * effect.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }


    /**
     * The search view in the menu is a different widget from the searchView field. It is only
     * linked to the searchable configuration, and no query listener is set on it here.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_phone_search, menu);
        MenuItem findMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = null;
        if (findMenuItem != null) {
            searchView = (SearchView) findMenuItem.getActionView();
        }
        SearchManager searchManager1 = (SearchManager) getSystemService("search");
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager1.getSearchableInfo(getComponentName()));
        }
        return super.onCreateOptionsMenu(menu);
    }

    public ProgressBar progressBar;
    @Override
    public final void onBackPressed() {
        // In fullscreen, back restores the normal layout instead of leaving the screen: system
        // bars and action bar come back, the controls are shown, and the player goes back to full
        // width with height wrapping its content.
        if (fullscreen) {
            // If fullscreen, exit fullscreen first
            if (fullscreen) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                if (getSupportActionBar() != null)
                    getSupportActionBar().show();
                // Releases the landscape lock set in onCreate, so the device may rotate after
                // leaving fullscreen.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

                // setControlsVisible(true) comes before the explicit visibility and size changes,
                // so the player's own settings below are the ones that apply.
                setControlsVisible(true);
                mainPlayerView.setVisibility(View.VISIBLE);
                playerContainer.setVisibility(View.VISIBLE);

                playerFullscreenButton.setImageResource(R.drawable.ic_fullscreen); // Fullscreen icon
                ViewGroup.LayoutParams manualParams2 = mainPlayerView.getLayoutParams();
                manualParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                manualParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mainPlayerView.setLayoutParams(manualParams2);
                ViewGroup.LayoutParams manualParams = playerContainer.getLayoutParams();
                manualParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                manualParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                playerContainer.setLayoutParams(manualParams);

                fullscreen = false;
            } else {
                // Set the player to fullscreen mode (landscape mode and full screen)
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                );
                if (getSupportActionBar() != null)
                    getSupportActionBar().hide();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                setControlsVisible(false);
                mainPlayerView.setVisibility(View.VISIBLE);
                playerContainer.setVisibility(View.VISIBLE);

                playerFullscreenButton.setImageResource(R.drawable.ic_fullscreen_exit); // Exit fullscreen icon
                ViewGroup.LayoutParams manualParams2 = mainPlayerView.getLayoutParams();
                manualParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                manualParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;
                mainPlayerView.setLayoutParams(manualParams2);

                ViewGroup.LayoutParams manualParams = playerContainer.getLayoutParams();
                manualParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                manualParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                playerContainer.setLayoutParams(manualParams);

                fullscreen = true;
            }
        } else {
            // Outside fullscreen, back falls through to the default handling, which normally
            // finishes the activity.
            super.onBackPressed();  // Call super method if not fullscreen
        }
    }

    /**
     * Set to true by runSearch on the first non-empty query, and nothing in this class sets it
     * back to false.
     */
    public boolean searchActive;
    /**
     * Registered as a field initializer, which the result API requires to happen before the
     * activity is started. It uses StartActivityForResult, and results go to MultiHandler kind 18.
     */
    public final ActivityResultLauncher mediaPermissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new MultiHandler(this, 18)
            );
    /**
     * Launched from onStart when notification permission is missing; the granted-or-denied result
     * goes to ActivityResultHandler(8).
     */
    public final ActivityResultLauncher<String> notificationPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new ActivityResultHandler(8)
    );
    public  String    pendingQuery;
    public boolean    autoPlay = true;
}
