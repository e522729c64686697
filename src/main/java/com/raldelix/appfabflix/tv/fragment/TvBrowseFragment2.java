/*
 * Drives a TV browse screen with a category list, an entry list, a mini player that can expand to
 * full screen, search boxes and a clock. onViewCreated wires the views and adapters, picks a
 * PlaylistManager from the host intent's "typ" extra, and starts loading categories; both lists
 * then refresh through LiveData observers. Picking a category reloads categories filtered by its
 * title, and picking a channel plays it in a shared ExoPlayer; adult categories and channels go
 * through a PIN dialog first. Above API 23 the player is created in onStart and released in
 * onStop, and at or below API 23 this happens in onResume and onPause instead. onStop also saves
 * watch time and unregisters the receivers registered in onStart.
 */
package com.raldelix.appfabflix.tv.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.U_2;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.lifecycle.LiveData;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.models.PlaylistItem;
import com.raldelix.appfabflix.mvp.entity.ChannelWatchHistory;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;
import com.raldelix.appfabflix.players.CompatUtils;
import com.raldelix.appfabflix.players.FocusHighlightListener;
import com.raldelix.appfabflix.players.PlayerActionListener;
import com.raldelix.appfabflix.players.PlayerClickListener;
import com.google.android.material.textfield.TextInputLayout;

import app.adapters.EntryDiffCallback;
import androidx.media3.common.util.Util;
import androidx.core.content.ContextCompat;
import app.m3u.query.DelegatingHandler;
import app.m3u.query.ImdbLookupTask;
import app.m3u.query.ItemDataProvider;
import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistRepository;
import app.m3u.query.PlaylistViewModel;
import app.m3u.query.Section;
import decoration.ListDivider;
import app.dispatch4.MultiHandler;
import app.dispatch4.MultiTargetAdapter;
import app.tv.listeners.SearchFragment;
import app.listing.EntryAdapter;
import app.listing.PlaylistAdapter;
import okhttp3.OkHttpClient;
import app.browse2.MultiCallback;
import app.playlist2.DataSourceFactoryWrapper;
import player.PlayerUtils;
import callback.ActivityResultHandler;
import state.AppState;
import app.filter.CategoryFilter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

public class TvBrowseFragment2 extends Fragment implements SearchView.OnQueryTextListener, SearchFragment {

    /**
     * Start value for selectedIndex and the position onResume seeks to.
     */
    public static final int INITIAL_VALUE = 0;
    /**
     * Taken from the host intent's "typ" extra. It selects which PlaylistManager constructor feeds
     * the entry list, and null or unknown values use the no-argument one.
     */
    public String contentType;
    public RecyclerView leftList;
    public BrowseFrameLayout browseFrame;
    public PlaylistAdapter filterAdapter;
    public boolean isReady;
    public SearchView channelSearch;
    public RecyclerView itemsRecycler;
    /**
     * Set in onViewCreated, or lazily by loadCategories if still null. filterChannels does nothing
     * while it is null.
     */
    public PlaylistViewModel categoryViewModel;
    public EntryAdapter itemAdapter;
    public SearchView sideSearch, tabSearch, movieSearch;
    public ExoPlayer player;
    public PlayerView miniPlayerView;
    public PlayerView fullPlayerView;
    public TextView titleText, detailText, infoText;
    /**
     * Position last passed to playChannel; it is updated even when the PIN dialog intercepts
     * playback.
     */
    public int selectedIndex = INITIAL_VALUE;
    /** The player's window index, kept by PlayerEventListener2. */
    public int currentWindowIndex;
    /**
     * Set on the first non-empty query and never cleared, so later empty queries still reach the
     * view model.
     */
    public boolean hasSearched = false;
    public final List emptyItems = Collections.emptyList();
    /**
     * Initial list handed to the PlaylistAdapter, starting as the immutable empty list.
     */
    public List items = Collections.emptyList();
    public LottieAnimationView loadingAnimation;
    public LinearLayout controlsLayout;
    /**
     * Both receivers are created and registered in onStart and unregistered in onStop; the push
     * receiver is registered only on API 26 and above, which the unregister check matches.
     */
    public TimeAndUpdateReceiver timeTickReceiver;
    public TimeAndUpdateReceiver pushReceiver;
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm a");
    public TextView clockText;

    /**
     * Chosen in onViewCreated from contentType; its items LiveData drives the entry adapter.
     */
    public PlaylistManager dataSource;
    public ItemDataProvider repository;
    /**
     * Position of the category being loaded, set in onItemSelected before loadCategories; -1 means
     * none.
     */
    public int pendingPosition = -1;
    public ImageView closeButton;
    public int loadAttempts = 0;
    public AlertDialog alertDialog;
    public AlertDialog confirmDialog;
    public AlertDialog errorDialog;
    public AlertDialog warningDialog;
    public AlertDialog entryDialog;
    public AlertDialog infoDialog;
    /**
     * Captured in onViewCreated. Dialogs, toasts, receivers and the player builder use it, so they
     * depend on onViewCreated having run.
     */
    public FragmentActivity hostActivity;
    public AlertDialog pinDialog;
    public AlertDialog optionsDialog;

    /**
     * Both launchers are registered in field initializers, that is, during construction, before
     * the fragment is created, as the activity-result API requires.
     */
    public final ActivityResultLauncher activityResultLauncher =
            registerForActivityResult(new U_2(3), new MultiTargetAdapter(this, 19));

    public final ActivityResultLauncher notificationPermissionLauncher =
            registerForActivityResult(new U_2(2), new ActivityResultHandler(11));

    static {
        TvBrowseFragment2.class.getSimpleName().concat("appfabflix");
    }

    /**
     * Shows an indeterminate, cancelable spinner and schedules a task with it 7000 ms later on a
     * non-daemon timer thread. It then sets the CATEGORIES filter and observes entries with a
     * callback that also holds the dialog. Each call adds one more observer owned by this
     * fragment.
     */
    public final void loadCategories(String query) {
        ProgressDialog progressDialog = new ProgressDialog(hostActivity);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        try {
            // show() failures are ignored so the filter and observer are still set up.
            progressDialog.show();
        } catch (Exception ignored) {

        }
        new Timer(false).schedule(new ProgressUpdateTask(TvBrowseFragment2.this,progressDialog,5),7000);
        // Initialize PlaylistViewModel if null
        if (categoryViewModel == null) {
            categoryViewModel = (PlaylistViewModel) new MultiHandler(this,
                    new HomeViewModelFactory(this, 0)).get(PlaylistViewModel.class);
        }
        categoryViewModel.setFilter(Section.CATEGORIES, query);
        categoryViewModel.entries.observe(this, new MultiCallback(this,23,progressDialog));
    }

    /**
     * Same toast helper as in MovieLookupFragment, but built from hostActivity.
     */
    public final void showToast(String message) {
        Toast errorToast = Toast.makeText(hostActivity, message, Toast.LENGTH_SHORT);
        ViewGroup errorToastView = (ViewGroup) errorToast.getView();
        if (errorToastView != null) {
            TextView messageTextView = (TextView) errorToastView.getChildAt(0);
            messageTextView.setTextSize(25);
        }
        errorToast.show();
    }

    /**
     * Applies the search query; an empty query is only applied after an earlier search.
     */
    public final void filterChannels(String query) {

        // query must be non-null while hasSearched is false. For example, a first call with ""
        // does nothing, but after "abc" has set hasSearched, a later "" is passed through.
        if (categoryViewModel != null && (hasSearched || !query.isEmpty())) {

            hasSearched = true;
            // Observers owned by the host activity are removed before searching, so results are
            // not delivered to a stale callback as well; observers owned by this fragment, from
            // loadCategories, remain.
            categoryViewModel.entries.removeObservers(hostActivity);
            categoryViewModel.search(query);
            categoryViewModel.entries.observe(hostActivity, new ChannelMenuCallback(this,3));

        }

    }

    /**
     * Each call builds a new player on an OkHttp client that follows SSL redirects, with a custom
     * load error policy. The player is attached to the mini view, and a listener is added that
     * keeps currentWindowIndex. Callers check the SDK version so that only one lifecycle pair
     * creates the player.
     */
    public final void initPlayer() {

        CustomLoadErrorPolicy customLoadErrorPolicy = new CustomLoadErrorPolicy();

        OkHttpClient.Builder options = new OkHttpClient.Builder();
        options.followSslRedirects(true);

        OkHttpClient httpDataSourceFactory = options.build();
        DataSourceFactoryWrapper wrapperDataSourceFactory = new DataSourceFactoryWrapper(httpDataSourceFactory);

        player = PlayerUtils.buildPlayer(wrapperDataSourceFactory, new ExoPlayer.Builder(hostActivity), customLoadErrorPolicy);
        miniPlayerView.setPlayer(player);


        PlayerEventListener2 listener = new PlayerEventListener2(this);
        player.addListener(listener);

    }

    // Handles a selection from the left list
    public final void onItemSelected(MyPlaylistItem item, int position) {
        // Categories whose name CategoryFilter.isAdultCategory accepts go to the PIN dialog with
        // the item, its position and no entry. Other categories are remembered by position, and
        // categories are reloaded filtered by the item's title.
        if (item.getPlaylistItem().getCategory() != null && item.getPlaylistItem().getCategory().getCategory_name() != null && CategoryFilter.isAdultCategory(item.getPlaylistItem().getCategory().getCategory_name())) {
            showPinDialog(null,item,position);
        }
        else {
            PlaylistItem parentItem = item.getPlaylistItem();
            pendingPosition = position;
            loadCategories(parentItem.getTitle());
        }

    }

    /**
     * Order matters: selectedIndex and the EPG labels are updated before the adult check, so a
     * PIN-protected channel still shows its info. Only non-adult channels become
     * AppState.currentEntry, are saved as the last viewed index and start playing.
     */
    public final void playChannel(M3UEntry entry, int position) {


        selectedIndex = position;

        if (entry.getChannel() != null) {
            // Falls back to the channel name when the EPG channel id is the literal string "null"
            // or the EPG title is empty; getEpgData() must be non-null by this point.
            if (Objects.equals(entry.getChannel().getEpg_channel_id(), "null") ||
                    Objects.equals(entry.getChannel().getEpgData().getTitle(), "")) {
                titleText.setText(entry.getChannel().getName());
                detailText.setText(R.string.no_epg_data);
            }
            else {
                titleText.setText(entry.getChannel().getEpgData().getTitle());
                // For example, title "News" with start "10:00" and end "11:00" gives "News\n10:00
                // - 11:00".
                String epgDetailText = entry.getChannel().getEpgData().getTitle() + "\n" +
                        entry.getChannel().getEpgData().getStart()+ " - " +
                        entry.getChannel().getEpgData().getEnd();
                detailText.setText(epgDetailText);
            }
        }



        // Adult channels ask for the PIN first
        if (entry.isAdult) {
            showPinDialog(entry,null,position);
            return;
        }


        AppState.currentEntry = entry;

        App.getInstance().getSettings().setLastViewChannelIndex(position);
        MediaItem mediaItem = MediaItem.fromUri(entry.url);
        if(entry.getTvgEpgUrl() != null && !entry.getTvgEpgUrl().isEmpty())
        {
        }
        if ((entry.getName() != null) || (entry.getChannel() != null && entry.getChannel().getName() != null)) {
            titleText.setText(entry.getName());
        }
        // When the entry has a group title, it replaces the EPG detail text set above.
        if ((entry.getGroupTitle() != null)) {
            detailText.setText(entry.getGroupTitle());
        }

        // Replaces whatever was playing. player must be non-null, which holds only between the
        // player's creation and its release in the lifecycle callbacks.
        player.setMediaItem(mediaItem);
        player.prepare();
        player.play();


        // Marks the shared current item as watch-started and constructs a PlaylistRepository with
        // it, discarding the object.
        if(AppState.currentEntry != null) {
            AppState.currentItem.setWatchStarted(true);
            new PlaylistRepository(App.getInstance(), AppState.currentItem);
        }

    }



    /**
     * The favorite listener receives the original wrapper, the flag and the item. Only when
     * showDialog is true do the title and message switch between channel and category strings;
     * otherwise the layout's own texts stay.
     */
    public final void showEntryDialog(MyM3UEntry entry,boolean showDialog,MyPlaylistItem item) {
        // A null wrapper (the category long-press rows) counts as a wrapper with a null entry.
        M3UEntry channel = entry != null ? entry.getM3UEntry() : null;
        FocusHighlightListener highlightListener = new FocusHighlightListener(6);
        TextView dialogTitle, dialogMessage;
        Button playButton, favoriteButton;

        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_entry, null);

        dialogTitle = dialogView.findViewById(R.id.text_dialog_title);
        dialogMessage = dialogView.findViewById(R.id.text_dialog_message);

        if (showDialog) {

            dialogTitle.setText(channel != null ? R.string.channel_add_to_fav : R.string.category_add_to_fav);
            dialogMessage.setText(channel != null ? R.string.channel_press_play_fav : R.string.category_press_play_fav);

        }


            // Set listeners
            playButton = dialogView.findViewById(R.id.btn_play);
            // Both buttons share a single focus listener instance.
            playButton.setOnFocusChangeListener(highlightListener);
            playButton.setOnClickListener(new FragmentClickListener(this, 4));

            favoriteButton = dialogView.findViewById(R.id.btn_favorite);
            favoriteButton.setOnFocusChangeListener(highlightListener);
        favoriteButton.setOnClickListener(new PlayerActionListener(this, showDialog, entry, item, 5));



        // Build and show the dialog
        builder.setView(dialogView);
        entryDialog = builder.show();
    }

    /**
     * Callers in this class pass either a channel entry with a null item or a category item with a
     * null entry, along with the position. All of these, the two PIN fields and the current user
     * id go to the positive button's listener; a null id also makes the confirm field visible.
     */
    public final void showPinDialog(M3UEntry entry,MyPlaylistItem playlistItem,int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        LayoutInflater inflater = hostActivity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_pin, null);
        EditText pinInput = dialogView.findViewById(R.id.pin_input);
        EditText confirmPinInput = dialogView.findViewById(R.id.etConfirmPin);
        TextInputLayout confirmPinInputLayout = dialogView.findViewById(R.id.confirm_layout);
        String val = PlayerUtils.currentUserId();
        confirmPinInputLayout.setVisibility(val == null ? View.VISIBLE : View.GONE);
        Button btnPositive = dialogView.findViewById(R.id.btn_play_channel);
        btnPositive.setOnClickListener(new PlayerClickListener(this, pinInput, confirmPinInput, val, entry, position, playlistItem, 2));


        Button btnNegative = dialogView.findViewById(R.id.btn_cancel);
        btnNegative.setOnClickListener(new FragmentClickListener(this, 0));

        builder.setView(dialogView);
        pinDialog = builder.show();

    }

    @Override
    public final void onStart() {
        super.onStart();
        // Above API 23 the player lives from onStart to onStop; on older versions onResume and
        // onPause create and release it instead.
        if (Util.SDK_INT > 23) {
            initPlayer();
        }

        // Request the POST_NOTIFICATIONS permission if needed
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // Check if the permission is already granted
            if (ContextCompat.checkSelfPermission(this.hostActivity, android.Manifest.permission.POST_NOTIFICATIONS)
                    != android.content.pm.PackageManager.PERMISSION_GRANTED) {

                // The request is launched only when no rationale should be shown, and its result
                // goes to the handler registered for notificationPermissionLauncher.
                if (!shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS))
                    notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
            }
        }

        // 1. Register Time Tick Receiver (always runs)
        timeTickReceiver = new TimeAndUpdateReceiver(this,0);
        // ACTION_TIME_TICK is broadcast once a minute and is delivered only to receivers
        // registered at runtime, as here.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
        hostActivity.registerReceiver(timeTickReceiver, intentFilter);

        // 2. Register Push Notification Receiver
        pushReceiver = new TimeAndUpdateReceiver(this,1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registered through CompatUtils, and only on API 26 and above; onStop applies the
            // same version check when unregistering.
            CompatUtils.registerTimeReceiver(hostActivity,pushReceiver,new IntentFilter("PUSH"));
        }

    }

    @Override
    public final void onStop() {

        super.onStop();


        // Mirrors onStart: above API 23, watch history is saved and the player released here.
        if(Util.SDK_INT > 23)
        {
            if(player != null) {
                // Save how long the current channel was watched
                if (AppState.currentItem != null) {
                    int channelDbId = AppState.currentItem.getId();

                    // The playback position in milliseconds is stored as the watch duration, for
                    // example 90000 for a minute and a half in.
                    long currentPosition = player.getCurrentPosition();
                    DelegatingHandler handler = App.getInstance().getDatabase().getEpgDao();

                    ChannelWatchHistory history = new ChannelWatchHistory();
                    history.userId = 0;
                    history.channelId = channelDbId;
                    history.watchDuration = currentPosition;
                    history.watchedAt = CategoryFilter.currentTimestamp();

                    // Execute the background task
                    ImdbLookupTask task = new ImdbLookupTask(0);
                    task.client = handler;
                    // SERIAL_EXECUTOR runs queued tasks one at a time off the main thread, so
                    // history rows are written in the order they were queued.
                    task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new ChannelWatchHistory[]{history});

                }

                player.release();
                // Clearing the field lets the next onStart build a fresh player.
                player = null;
            }
        }

        // Unregistered on each stop because onStart registers new instances on each start.
        if (timeTickReceiver != null) {
            hostActivity.unregisterReceiver(timeTickReceiver);
        }

        // Unregister the API 26+ push receiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (pushReceiver != null) {
                hostActivity.unregisterReceiver(pushReceiver);
            }
        }
    }

    /**
     * Both submitting and every text change run the filter, and returning false leaves the
     * SearchView's default handling in place.
     */
    @Override
    public final boolean onQueryTextSubmit(String s) {
        filterChannels(s);
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String s) {
        filterChannels(s);
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_browse, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hostActivity = this.getActivity();
        repository = App.getInstance().getDatabase().getChannelDao();
        // Created before any loading, so filterChannels and loadCategories find it set.
        categoryViewModel = (PlaylistViewModel) new MultiHandler(this, new HomeViewModelFactory(this, 1)).get(PlaylistViewModel.class);

        Intent intent = hostActivity.getIntent();
        // Check if the typ extra is present
        if (intent.hasExtra("typ")) {
            // Retrieve the typ extra by name
            this.contentType = intent.getStringExtra("typ");
        }

        closeButton = view.findViewById(R.id.btn_exit_channels);

        closeButton.setOnClickListener(new FragmentClickListener(this, 7));

        // When no device id is stored, the fixed value "111" is saved.
        if(App.getInstance().getSettings().getDeviceId() == null) {
            App.getInstance().getSettings().setDeviceId("111");
        }
        browseFrame = view.findViewById(R.id.browse_frame);
        controlsLayout = view.findViewById(R.id.controls_option);

        loadingAnimation = view.findViewById(R.id.loading_animation);
        clockText = view.findViewById(R.id.clock_time_text);
        TextView epgDate = view.findViewById(R.id.clock_date_text);
        Calendar cal = Calendar.getInstance();
        // Date and time are written once here, as day/month/two-digit year and as 12-hour time
        // with AM/PM.
        SimpleDateFormat dayTime = new SimpleDateFormat("dd/MM/yy");
        String strDate = dayTime.format(cal.getTime());
        SimpleDateFormat timeAM = new SimpleDateFormat("hh:mm a");
        String time = timeAM.format(cal.getTime());
        clockText.setText(time);
        epgDate.setText(strDate);

        // Keeps the screen on while this window is visible.
        hostActivity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        channelSearch = view.findViewById(R.id.rounded_search_view);
        channelSearch.setOnQueryTextListener(this);
        movieSearch = view.findViewById(R.id.rounded_movie_search_view);
        titleText = view.findViewById(R.id.epg_curr_title);
        detailText = view.findViewById(R.id.epg_description);
        infoText = view.findViewById(R.id.text_channel_info);
        TextView channelCount = view.findViewById(R.id.text_channels_count);
        TextView playlistCount = view.findViewById(R.id.text_categories_count);
        fullPlayerView = view.findViewById(R.id.full_player);
        miniPlayerView = view.findViewById(R.id.mini_player);
        miniPlayerView.setOnClickListener(new FragmentClickListener(this, 8));
        browseFrame.setOnClickListener(new FragmentClickListener(this, 9));

        fullPlayerView.setOnClickListener(new FragmentClickListener(this, 10));

        leftList = view.findViewById(R.id.left_list);
        leftList.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, 0));
        leftList.requestFocus();
        itemsRecycler = view.findViewById(R.id.items_recycler);
        // Vertical LinearLayoutManager
        itemsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        EntryDiffCallback DIFF_CALLBACK = new EntryDiffCallback(2);

        itemsRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, 1));

        // The category adapter starts with the empty items list and three callbacks built on this
        // fragment.
        filterAdapter = new PlaylistAdapter(items, new ChannelMenuCallback(this, 0), hostActivity, new ChannelMenuCallback(this, 1), new ChannelMenuCallback(this, 2));
        leftList.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        leftList.setAdapter(filterAdapter);
        // Check if the Intent is a search intent to apply an initial query
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            if (filterAdapter != null) {
                filterAdapter.filter(query);
            }
        }
        // Each of "vod", "series" and "live" selects a different PlaylistManager constructor, and
        // any other value or null uses the no-argument one.
        if (contentType != null && contentType.equals("vod")) {
            App.getInstance();
            dataSource = new PlaylistManager(null);
        }
        else if (contentType != null && contentType.equals("series")) {
            App.getInstance();
            dataSource = new PlaylistManager(null, false);
        }
        else if (contentType != null && contentType.equals("live")) {
            App.getInstance();
            dataSource = new PlaylistManager((Object) null);
        }
        else {
            dataSource = new PlaylistManager();
        }
        LiveData playlistItems = dataSource.items;

        // The entry adapter diffs its rows with EntryDiffCallback and also receives dataSource.
        itemAdapter = new EntryAdapter(DIFF_CALLBACK, new ChannelMenuCallback(this, 4), hostActivity, new ChannelMenuCallback(this, 5), new ChannelMenuCallback(this, 6), dataSource);

        // Set the adapter on the RecyclerView
        itemsRecycler.setAdapter(itemAdapter);


        ProgressDialog progressDialog = new ProgressDialog(hostActivity);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        try {
            progressDialog.show();
        } catch (Exception ignored) {

        }
        // Same 7000 ms timer as in loadCategories, here for the initial entry load.
        new Timer(false).schedule(new ProgressUpdateTask(TvBrowseFragment2.this,progressDialog,0),7000);

        // The spinner dialog goes to the observer only when the data source exposes an items
        // LiveData.
        if (playlistItems != null) {
            playlistItems.observe(this,
                    new DataSourceFactoryWrapper(this, 8, progressDialog, false));
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());



        Object divider = ListDivider.ATTRS;
        ListDivider mDividerItemDecoration = new ListDivider(leftList.getContext(), layoutManager.getOrientation());
        leftList.addItemDecoration(mDividerItemDecoration);

        layoutManager = new LinearLayoutManager(this.getActivity());
        mDividerItemDecoration = new ListDivider(leftList.getContext(), layoutManager.getOrientation());
        leftList.addItemDecoration(mDividerItemDecoration);


        sideSearch = view.findViewById(R.id.rounded_search_view);
        tabSearch = view.findViewById(R.id.rounded_movie_search_view);
        FocusHighlightListener focusListener = new FocusHighlightListener(4);

        browseFrame.setOnFocusChangeListener(focusListener);

        sideSearch.setOnFocusChangeListener(focusListener);
        leftList.setOnFocusChangeListener(focusListener);
        itemsRecycler.setOnFocusChangeListener(focusListener);
        tabSearch.setOnFocusChangeListener(focusListener);


        // The movie search box gets its own listener, while the channel search box uses this
        // fragment's query callbacks.
        movieSearch.setOnQueryTextListener(new SearchQueryListener(this));
        // Initial category load with a null query.
        loadCategories(null);

    }

    /**
     * The player is attached to the full view and detached from the mini view, and then the browse
     * controls, lists and labels are hidden.
     */
    public final void showFullPlayer() {
        fullPlayerView.setVisibility(View.VISIBLE);
        fullPlayerView.setPlayer(player);
        miniPlayerView.setPlayer(null);

        browseFrame.setVisibility(View.GONE);

        closeButton.setVisibility(View.GONE);
        movieSearch.setVisibility(View.GONE);
        channelSearch.setVisibility(View.GONE);
        controlsLayout.setVisibility(View.GONE);
        miniPlayerView.setVisibility(View.GONE);

        leftList.setVisibility(View.GONE);
        itemsRecycler.setVisibility(View.GONE);
        titleText.setVisibility(View.GONE);
        detailText.setVisibility(View.GONE);
        infoText.setVisibility(View.GONE);
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (player != null) {
            player.getCurrentPosition();
        }

        // At API 23 and below the player is released on pause and rebuilt in onResume.
        if (Util.SDK_INT <= 23 && player != null) {
            player.release();
            player = null;
        }

    }

    @Override
    public final void onResume() {
        super.onResume();

        if (Util.SDK_INT <= 23 && player == null) {
            initPlayer();
        }

        if(player != null)
        {
            // Each resume seeks the current item back to position 0.
            player.seekTo(INITIAL_VALUE);
        }

    }
}
