/*
 * Runs a TV player screen where a category list feeds a channel list, a chosen channel plays in a
 * small preview player, and the same ExoPlayer moves to a fullscreen view and back. onCreate wires
 * the views, adapters and view model and starts the first load through loadCategories(null).
 * onStart builds the player and registers the clock and push receivers; onStop writes a
 * watch-history row, releases the player and unregisters the receivers. dispatchKeyEvent turns
 * D-pad keys into focus moves between the lists, the search boxes and the browse frame. Keys not
 * consumed there or by the focused view reach onKeyDown, which seeks, toggles play, changes
 * channel in fullscreen or leaves fullscreen, while adult categories and channels go through a PIN
 * dialog and static AppState fields hold the current entry and item.
 */
package com.raldelix.appfabflix.players;

import app.adapters.EntryDiffCallback;
import base.BaseActivity;
import app.browse2.MultiCallback;
import app.dispatch.FocusBackgroundListener;
import app.dispatch4.MultiTargetAdapter;
import app.filter.CategoryFilter;
import app.listing.EntryAdapter;
import app.listing.PlaylistAdapter;
import app.m3u.query.DelegatingHandler;
import app.m3u.query.ImdbLookupTask;
import app.m3u.query.ItemDataProvider;
import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistRepository;
import app.m3u.query.PlaylistViewModel;
import app.m3u.query.Section;
import callback.ActivityResultHandler;
import app.platform.PlatformCompat;
import app.playlist2.DataSourceFactoryWrapper;
import state.AppState;
import player.PlayerUtils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.raldelix.appfabflix.mvp.entity.base.BaseEntity;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

import okhttp3.OkHttpClient;

/**
 * Player screen that shows a category list, a channel list, a small preview player and a
 * fullscreen player, all driven by the remote's D-pad keys. The ExoPlayer exists only between
 * onStart and onStop, and only when Build.VERSION.SDK_INT is above 23. Every other use of player
 * must allow for it being null.
 */
public class ActivityPlayerWithPlayList extends BaseActivity implements SearchView.OnQueryTextListener{
    /**
     * Set to this in onCreate; showPinDialog and showLargeToast build their dialog and toast from
     * it, so they only work once onCreate has run.
     */
    public ActivityPlayerWithPlayList activity;
    public ExoPlayer player;
    public PlayerView miniPlayerView, fullscreenPlayerView;
    public PlaylistViewModel viewModel;
    public RecyclerView categoryRecyclerView, channelRecyclerView;
    public ImageView backButton;
    public EntryAdapter channelAdapter;
    /**
     * optionsDialog and pinDialog hold the dialogs most recently shown by showEntryOptionsDialog
     * and showPinDialog.
     */
    public AlertDialog alertDialog, warningDialog, errorDialog, optionsDialog, infoDialog, exitDialog, pinDialog;
    public ItemDataProvider repository;
    public TextView epgTitleView, epgTimeView, channelNameView, channelInfoView, headerView, timeView;
    public LinearLayout controlsLayout;
    /**
     * Read from the "typ" intent extra in onCreate. "vod", "series" and "live" each pick a
     * different PlaylistManager constructor, and any other value, or no extra, picks the
     * no-argument one.
     */
    public String contentType;
    public final List<MyPlaylistItem> emptyItems = Collections.emptyList();
    public static final int defaultOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    public LottieAnimationView loadingAnimation;
    public SearchView searchView, categorySearchView, channelSearchView, liveSearchView;
    /**
     * isFullscreen is true from enterFullscreen until the exit branch of toggleFullscreen.
     * onKeyDown and onBackPressed branch on it.
     */
    public boolean isFullscreen, pendingFlag;
    public PlaylistAdapter categoryAdapter;
    public List<MyPlaylistItem> categoryItems = Collections.emptyList();
    /**
     * -1 means no playlist item has been picked; playPlaylistItem stores the clicked position here
     * when the item is not adult.
     */
    public int selectedPosition = -1;
    public Timer timer = null;
    public boolean isReady = false;
    public BrowseFrameLayout browseFrame;
    public int retryCount = 0;
    public PlaylistManager contentFilter;
    public ClockUpdateReceiver timeTickReceiver, pushReceiver;
    /**
     * -1 until a channel is played. DPAD_UP in fullscreen needs it to be at least 0, and DPAD_DOWN
     * needs it above 0.
     */
    public int channelIndex = -1;
    /** The player's window index, kept by PlayerEventListener2. */
    public int currentWindowIndex;
    /**
     * Turns true on the first non-empty query, after which searchChannels also passes empty
     * queries on.
     */
    public boolean searchActive;
    /**
     * Result launchers must be registered before the activity reaches STARTED, which is why both
     * are created in field initializers rather than in a lifecycle method.
     */
    public final ActivityResultLauncher pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new MultiTargetAdapter(this, 18));

    public final ActivityResultLauncher notificationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    new ActivityResultHandler(7));
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm a");

    
    /**
     * An adult category opens the PIN dialog with a null channel, so the PIN handler gets the item
     * and position. Any other item reloads the categories filtered by that item's title.
     */
    public final void playPlaylistItem(MyPlaylistItem item, int position) {
        // Check for adult content first
        if (item.getPlaylistItem().getCategory() != null && item.getPlaylistItem().getCategory().getCategory_name() != null && CategoryFilter.isAdultCategory(item.getPlaylistItem().getCategory().getCategory_name())) {
            showPinDialog(null, item, position);
        } else {
            // Play the selected playlist item
            PlaylistItem selectedItem = item.getPlaylistItem();
            selectedPosition = position;
            loadCategories(selectedItem.getTitle());
        }
    }


    public final void playChannel(M3UEntry channel, int position) {
        // Stored before the adult check, so a channel still waiting for its PIN is already the
        // reference point for the fullscreen up and down keys.
        channelIndex = position;
        if (channel.getChannel() != null) {
            // The EPG id compared against the literal text "null", or an empty EPG title, means no
            // guide data. The channel name and the epg_empty string are shown instead.
            if (Objects.equals(channel.getChannel().getEpg_channel_id(), "null") || Objects.equals(channel.getChannel().getEpgData().getTitle(), "")) {
                channelNameView.setText(channel.getChannel().getName());
                channelInfoView.setText(R.string.epg_empty);
            } else {
                channelNameView.setText(channel.getChannel().getEpgData().getTitle());
                // For example, title "News", start "20:00" and end "21:00" give "News" and "20:00
                // - 21:00" on two lines.
                String epgTitle = channel.getChannel().getEpgData().getTitle() + "\n" + channel.getChannel().getEpgData().getStart() + " - " + channel.getChannel().getEpgData().getEnd();
                channelInfoView.setText(epgTitle);
            }
        }
        // Adult channels go no further here. AppState, the saved index and the player are left
        // unchanged until the PIN dialog's handler acts.
        if (channel.isAdult) {
            showPinDialog(channel, null, position);
        } else {
            AppState.currentEntry = channel;
            // Saved before the player check, so the last-viewed index is kept even when no player
            // exists.
            App.getInstance().getSettings().setLastViewChannelIndex(position);
            MediaItem mediaItem = MediaItem.fromUri(channel.url);
            if (channel.getTvgEpgUrl() != null) {channel.getTvgEpgUrl();}
            // Whenever the entry or its inner channel has a name, this replaces the EPG title
            // written above. A non-null group title likewise replaces the EPG text in the info
            // view.
            if (channel.getName() != null || (channel.getChannel() != null && channel.getChannel().getName() != null))
                channelNameView.setText(channel.getName());
            if (channel.getGroupTitle() != null) channelInfoView.setText(channel.getGroupTitle());
            // player is null when SDK_INT is 23 or lower, and after onStop. In that case only the
            // text views and saved state change.
            if (player != null) {
                player.setMediaItem(mediaItem);
                player.prepare();
                player.play();
            }
            // AppState.currentItem is set by the caller (the channel up/down keys set it just
            // before calling this); a plain click leaves it as it was.
            if (AppState.currentItem != null) {
                // Marks the current item as started. This acts on the item the key handlers
                // stored, not on the channel parameter.
                AppState.currentItem.setWatchStarted(true);
                PlaylistRepository reps = new PlaylistRepository(App.getInstance(), AppState.currentItem);
            }
        }
    }

    /**
     * Uses the same no-EPG rule as playChannel but writes to the EPG views. When both the inner
     * channel and the entry name are null, the views keep their old text.
     */
    public final void showEpgInfo(M3UEntry channel) {
        if (channel.getChannel() != null) {
            if (Objects.equals(channel.getChannel().getEpg_channel_id(), "null") || Objects.equals(channel.getChannel().getEpgData().getTitle(), "")) {
                epgTitleView.setText(channel.getChannel().getName());
                epgTimeView.setText(R.string.epg_empty);
            } else {
                epgTitleView.setText(channel.getChannel().getEpgData().getTitle());
                String epgTime = channel.getChannel().getEpgData().getStart() + " - " + channel.getChannel().getEpgData().getEnd();
                epgTimeView.setText(epgTime);
            }
        } else if (channel.getChannel() == null) {
            if (channel.getName() != null) {
                epgTitleView.setText(channel.getName());
                epgTimeView.setText(R.string.epg_empty);
            }
        }
    }

    public final void setControlsVisible(boolean visible) {
        // GONE rather than INVISIBLE, so hidden views give up their layout space.
        // fullscreenPlayerView is not in this set; enterFullscreen and toggleFullscreen switch it
        // separately.
        int visibility = visible ? View.VISIBLE : View.GONE;
        categorySearchView.setVisibility(visibility);
        searchView.setVisibility(visibility);
        controlsLayout.setVisibility(visibility);
        backButton.setVisibility(visibility);
        miniPlayerView.setVisibility(visibility);
        browseFrame.setVisibility(visibility);
        categoryRecyclerView.setVisibility(visibility);
        channelRecyclerView.setVisibility(visibility);
        channelNameView.setVisibility(visibility);
        channelInfoView.setVisibility(visibility);
        headerView.setVisibility(visibility);
    }


    /**
     * channel may be null, in which case entry is null too and the playlist-episode texts are
     * used. When isPlaying is false, the title and message keep whatever text the layout defines.
     */
    public final void showEntryOptionsDialog(MyM3UEntry channel, boolean isPlaying, MyPlaylistItem item) {
        M3UEntry entry = channel != null ? channel.getM3UEntry() : null;
        FocusBackgroundListener focusListener = new FocusBackgroundListener(19);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        View customLayout = getLayoutInflater().inflate(R.layout.dialog_history_options, null);

        TextView titleView = customLayout.findViewById(R.id.dialog_title);
        TextView messageView = customLayout.findViewById(R.id.dialog_message);

        if (isPlaying) {
            titleView.setText(entry != null ? R.string.watched_channels : R.string.playlist_episodes);
            messageView.setText(entry != null ? R.string.watched_channels_message : R.string.playlist_episodes_message);
        }

        Button cancelButton = customLayout.findViewById(R.id.btn_cancel);
        cancelButton.setOnFocusChangeListener(focusListener);
        // Cancel and confirm share one focus listener. The confirm handler gets isPlaying, the
        // channel and the item exactly as passed in.
        cancelButton.setOnClickListener(new DialogActionListener(this,2));

        Button confirmButton = customLayout.findViewById(R.id.btn_reset);
        confirmButton.setOnFocusChangeListener(focusListener);
        confirmButton.setOnClickListener(new PlayerActionListener(this, isPlaying, channel, item,0));

        alertDialog.setView(customLayout);
        optionsDialog = alertDialog.show();
    }
    /**
     * Called with either a channel or an item and passes both to the OK handler unchanged. The
     * handler also gets position, both PIN inputs and the user id read here.
     */
    public final void showPinDialog(M3UEntry channel, MyPlaylistItem item, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater =  activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_pin, null);
        EditText pinInput = dialogView.findViewById(R.id.pin_input);
        EditText confirmPinInput = dialogView.findViewById(R.id.confirm_pin_input);
        TextInputLayout confirmPinInputLayout = dialogView.findViewById(R.id.confirm_pin_layout);

        // With no user id stored, the confirm field is shown so the PIN can be entered twice; with
        // an id, only one field is shown.
        String userId = PlayerUtils.currentUserId();
        if (userId == null) {
            confirmPinInputLayout.setVisibility(View.VISIBLE); // Show the confirm input if no userId is stored
        } else {
            confirmPinInputLayout.setVisibility(View.GONE);  // Hide the confirm input if a userId exists
        }

        Button okButton = dialogView.findViewById(R.id.btn_ok);
        Button btnCancel = dialogView.findViewById(R.id.btn_cancel_pin);

        okButton.setOnClickListener(new PlayerClickListener( this, pinInput,confirmPinInput, userId, channel,position, item, 0));
        btnCancel.setOnClickListener(new DialogActionListener(this,6));

        builder.setView(dialogView);
        pinDialog = builder.show();
    }

    /**
     * Moves the player from the mini view to the fullscreen view, so video appears in one view
     * only, then hides the browsing controls.
     */
    public final void enterFullscreen() {
        isFullscreen = true;
        fullscreenPlayerView.setVisibility(View.VISIBLE);
        fullscreenPlayerView.setPlayer(player);
        miniPlayerView.setPlayer(null);
        setControlsVisible(false);

        // Sticky immersive mode keeps the status and navigation bars hidden; a swipe reveals them
        // only briefly.
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // The action bar is hidden only when the theme provides one.
        if (getSupportActionBar() != null) {getSupportActionBar().hide();}
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
    /**
     * Both branches leave isFullscreen and the player's view consistent: fullscreen owns the
     * player while the flag is true, and the mini view owns it while it is false.
     */
    public final void toggleFullscreen() {
        if (isFullscreen) {
            // Exit fullscreen
            fullscreenPlayerView.setVisibility(View.GONE);
            setControlsVisible(true);
            fullscreenPlayerView.setPlayer(null);
            miniPlayerView.setPlayer(player);
            isFullscreen = false;

            // Restore system UI
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            if (getSupportActionBar() != null) {
                getSupportActionBar().show();
            }
            // Leaving fullscreen sets the orientation to UNSPECIFIED, not back to
            // defaultOrientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            // Enter fullscreen
            enterFullscreen();
            isFullscreen = true;
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_stacked_playlist);
        activity = this;
        // repository takes the channel DAO from the app database, a singleton reached through
        // App.getInstance().
        repository = App.getInstance().getDatabase().getChannelDao();
        // The view model is created here with factory argument 1. loadCategories only builds one,
        // with argument 0, when this field is still null.
        PlayerViewModelFactory factory = new PlayerViewModelFactory(this, 1);
        ViewModelProvider delegate = new ViewModelProvider(this, factory);
        viewModel = delegate.get(PlaylistViewModel.class);
        Intent intent = getIntent();
        if (intent.hasExtra("typ")) { contentType = intent.getStringExtra("typ"); }
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            if (categoryAdapter != null) {
                categoryAdapter.filter(query);
            }
        }
        // The activity starts locked to landscape through defaultOrientation.
        setRequestedOrientation(defaultOrientation);

        backButton = findViewById(R.id.backButtonContainer);
        backButton.setOnClickListener(new DialogActionListener(this,7));

        // A default code is stored only when the settings hold none, so a code set earlier is
        // never overwritten here.
        if (App.getInstance().getSettings().getCode() == null) {
            App.getInstance().getSettings().setCode("111");
        }
        browseFrame = findViewById(R.id.browse_frame);
        controlsLayout = findViewById(R.id.controls_layout);
        loadingAnimation = findViewById(R.id.loading_animation);
        timeView = findViewById(R.id.time_view);
        TextView dateView = findViewById(R.id.date_view);
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat currentDateFormat = new SimpleDateFormat("dd/MM/yy");
        SimpleDateFormat currentTimeFormat = new SimpleDateFormat("hh:mm a");
        String date = currentDateFormat.format(calendar.getTime());
        String time = currentTimeFormat.format(calendar.getTime());
        // The time and date are written once here. Later updates of timeView depend on the
        // time-tick receiver registered in onStart.
        timeView.setText(time); dateView.setText(date);
        // Keeps the display awake while this activity's window is visible, since watching TV has
        // no touch input to reset the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        searchView = findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(this);
        categorySearchView = findViewById(R.id.search_view_categories);
        channelNameView = findViewById(R.id.txt_channel_name);
        channelInfoView = findViewById(R.id.txt_channel_info);
        headerView = findViewById(R.id.txt_header_info);
        epgTitleView = findViewById(R.id.txt_epg_title);
        epgTimeView = findViewById(R.id.txt_epg_time);
        fullscreenPlayerView = findViewById(R.id.player_view_fullscreen);

        miniPlayerView = findViewById(R.id.player_view_mini);
        miniPlayerView.setOnClickListener(new DialogActionListener(this,8));
        browseFrame.setOnClickListener(new DialogActionListener(this, 9));
        fullscreenPlayerView.setOnClickListener(new DialogActionListener(this, 10));

        categoryRecyclerView = findViewById(R.id.category_recycler_view);
        // Each list gets its own layout listener, told apart by the second argument; they run on
        // every global layout pass of that list.
        categoryRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new PlayerLayoutListener(this, 0));
        // Focus starts on the category list, so the first D-pad presses act there.
        categoryRecyclerView.requestFocus();
        channelRecyclerView = findViewById(R.id.channel_recycler_view);
        channelRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        EntryDiffCallback diffCallback = new EntryDiffCallback(2);
        PlaylistDialogListener playlistDialogListener1 = new PlaylistDialogListener(this, 5);
        PlaylistDialogListener playlistDialogListener2 = new PlaylistDialogListener(this, 6);
        PlaylistDialogListener playlistDialogListener3 = new PlaylistDialogListener(this, 0);
        channelAdapter = new EntryAdapter(diffCallback, playlistDialogListener1, this, playlistDialogListener2, playlistDialogListener3, contentFilter);


        channelRecyclerView.setAdapter(channelAdapter);
        channelRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new PlayerLayoutListener(this, 1));
        PlaylistDialogListener playlistDialogListener4 = new PlaylistDialogListener(this, 2);
        PlaylistDialogListener playlistDialogListener5 = new PlaylistDialogListener(this, 3);
        PlaylistDialogListener playlistDialogListener6 = new PlaylistDialogListener(this, 4);
        // The category adapter starts with the empty categoryItems list and fills once
        // loadCategories delivers data.
        categoryAdapter = new PlaylistAdapter(categoryItems, playlistDialogListener4, this, playlistDialogListener5, playlistDialogListener6);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        categoryRecyclerView.setAdapter(categoryAdapter);
        PlaylistManager data;
        // The literal comparisons run only after a null check, so a missing "typ" extra falls
        // through to the no-argument constructor.
        if (contentType != null && contentType.equals("vod")) {
            App app = App.getInstance();
            data = new PlaylistManager(null);
        } else if (contentType != null && contentType.equals("series")) {
            App app = App.getInstance();
            data = new PlaylistManager(null, false);
        } else if (contentType != null && contentType.equals("live")) {
            App app = App.getInstance();
            // The cast to Object makes Java pick the constructor that takes an Object, not the
            // one-argument overload used for "vod".
            data = new PlaylistManager((Object) null);
        } else {
            data = new PlaylistManager();
        }
        this.contentFilter = data;
        LiveData items = contentFilter.items;
        ProgressDialog progressView;
        progressView = new ProgressDialog(this);
        progressView.setMessage(this.getResources().getString(R.string.loadingProgress));
        progressView.setProgressStyle(0);
        progressView.setIndeterminate(true);
        progressView.setCancelable(true);
        try { progressView.show(); } catch (Exception ignored) { }
        // A non-daemon Timer runs UiTimerTask 7000 ms later with this progress dialog, whether or
        // not the data has arrived.
        new Timer(false).schedule(new UiTimerTask(this, progressView, 0), 7000);
        // Observation is bound to this activity's lifecycle, so callbacks stop after it is
        // destroyed. When the manager exposes no LiveData, nothing is observed.
        if (items != null) items.observe(this, new DataSourceFactoryWrapper(this, 7, progressView, false));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Each list gets its own divider decoration, oriented from a fresh vertical
        // LinearLayoutManager.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(categoryRecyclerView.getContext(), layoutManager.getOrientation());
        categoryRecyclerView.addItemDecoration(dividerItemDecoration);
        layoutManager = new LinearLayoutManager(this);
        dividerItemDecoration = new DividerItemDecoration(channelRecyclerView.getContext(), layoutManager.getOrientation());
        channelRecyclerView.addItemDecoration(dividerItemDecoration);
        // These look up the same ids as searchView and categorySearchView, so liveSearchView is
        // searchView and channelSearchView is categorySearchView.
        liveSearchView = findViewById(R.id.search_view);
        channelSearchView = findViewById(R.id.search_view_categories);
        FocusBackgroundListener focusBackgroundListener = new FocusBackgroundListener(17);
        browseFrame.setOnFocusChangeListener(focusBackgroundListener);

        liveSearchView.setOnFocusChangeListener(focusBackgroundListener);

        categoryRecyclerView.setOnFocusChangeListener(focusBackgroundListener);
        channelRecyclerView.setOnFocusChangeListener(focusBackgroundListener);

        channelSearchView.setOnFocusChangeListener(focusBackgroundListener);
        // The top search box feeds searchChannels through this activity, while the category box
        // has its own listener.
        categorySearchView.setOnQueryTextListener(new PlaylistSearchListener(this));
        // A null title loads the categories unfiltered; playPlaylistItem calls the same method
        // with a title.
        loadCategories(null);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (player != null) {
                    // The seek is clamped to the duration. At 95000 ms with a 100000 ms duration,
                    // +10000 gives min(105000, 100000), so it lands at 100000.
                    player.seekTo(Math.min(player.getCurrentPosition() + 10000, player.getDuration()));
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (player != null) {
                    // The seek is clamped at zero. At 4000 ms, 4000 - 10000 is -6000, so max gives
                    // 0.
                    player.seekTo(Math.max(player.getCurrentPosition() - 10000, 0));
                }
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                // Up moves to the next index, so with channelIndex 3 and 10 items it plays item 4.
                // At the last index a toast is shown instead, and outside fullscreen nothing
                // happens.
                if (isFullscreen && channelIndex >= 0) {
                    int nextIndex = channelIndex + 1;
                    if (nextIndex < channelAdapter.getItemCount()) {
                        // peek returns the adapter's item without moving the list. A null result
                        // skips the change and leaves channelIndex as it was.
                        MyM3UEntry nextChannel = (MyM3UEntry) channelAdapter.peek(nextIndex);
                        if (nextChannel != null) {
                            channelIndex = nextIndex;
                            showEpgInfo(nextChannel.getM3UEntry());
                            // AppState.currentItem is set before playChannel so playChannel and
                            // onStop act on the new channel.
                            AppState.currentItem = nextChannel;
                            playChannel(nextChannel.getM3UEntry(), nextIndex);
                        }
                    } else {
                        Toast.makeText(this, "No more channels", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Down moves to the previous index and needs channelIndex above 0. At 0, or with
                // no channel yet (-1), fullscreen shows a toast.
                if (isFullscreen && channelIndex > 0) {
                    int previousIndex = channelIndex - 1;
                    if (previousIndex >= 0) {
                        MyM3UEntry prevChannel = (MyM3UEntry) channelAdapter.peek(previousIndex);
                        if (prevChannel != null) {
                            channelIndex = previousIndex;
                            AppState.currentItem = prevChannel;
                            showEpgInfo(prevChannel.getM3UEntry());
                            playChannel(prevChannel.getM3UEntry(), previousIndex);
                        }
                    }
                } else if (isFullscreen) {
                    Toast.makeText(this, "Already at the first channel", Toast.LENGTH_SHORT).show();
                }
                break;
            // MENU toggles fullscreen both ways; BUTTON_B and back only leave it.
            case KeyEvent.KEYCODE_MENU:
                toggleFullscreen();
                break;
            // Center and Enter, like BUTTON_A, flip between play and pause based on isPlaying.
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (player != null) {
                    if (!player.isPlaying()) {
                        player.play();
                    } else {
                        player.pause();
                    }
                }
                break;
            // BUTTON_X seeks back 10 seconds with the same clamp at zero as DPAD_LEFT.
            case KeyEvent.KEYCODE_BUTTON_X:
                if (player != null) {
                    player.seekTo(Math.max(player.getCurrentPosition() - 10000, 0));
                }
                break;
            case KeyEvent.KEYCODE_BUTTON_A:
                if (player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        player.play();
                    }
                }
                break;
            // B leaves fullscreen first and only goes back when not in fullscreen, like
            // onBackPressed.
            case KeyEvent.KEYCODE_BUTTON_B:
                if (isFullscreen) {
                    toggleFullscreen();
                } else {
                    onBackPressed();
                }
                break;
        }
        // Every path returns the superclass result, so the actions above run without marking the
        // key as consumed here.
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public final void onStart() {
        super.onStart();
        // The player is built only when SDK_INT is above 23. onStop checks the same condition
        // before releasing it.
        if (Build.VERSION.SDK_INT > 23) {
            PlayerLoadErrorPolicy loadErrorPolicy = new PlayerLoadErrorPolicy();
            OkHttpClient.Builder sourceOptions = new OkHttpClient.Builder();
            // Redirects are followed so stream URLs that answer with a redirect still load.
            sourceOptions.followRedirects(true);
            OkHttpClient dataSourceFactory = new OkHttpClient(sourceOptions);
            player = PlayerUtils.buildPlayer(new DataSourceFactoryWrapper(dataSourceFactory), new ExoPlayer.Builder(this), loadErrorPolicy);
            miniPlayerView.setPlayer(player);
            // A new player and listener are created on each start, so one listener is attached to
            // each player instance.
            player.addListener(new PlayerEventListener2(this));
        }
        // The notification permission is requested only on API 33 (TIRAMISU) and above, only while
        // it is not granted, and only when no rationale is due.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED &&
                !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.POST_NOTIFICATIONS")
        ) {
            notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
        // Time-tick broadcasts arrive once a minute; this receiver is registered on every start
        // and removed in onStop.
        timeTickReceiver = new ClockUpdateReceiver(this,0);
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        registerReceiver(timeTickReceiver, filter);

        pushReceiver = new ClockUpdateReceiver(this,1);
        IntentFilter filterPush = new IntentFilter("PUSH");
        
        // The push receiver is registered only on API 26 and above, and onStop unregisters it
        // under the same condition so the calls stay paired.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PlatformCompat.registerPlaylistReceiver(this, pushReceiver, filterPush);
        }
    }
    
    @Override
    public final void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT > 23 && player != null) {
            // A history row is written only when AppState holds a current item.
            BaseEntity currentChannel = AppState.currentItem;
            if (currentChannel != null) {
                int entryId = currentChannel.getId();
                // The position must be read here, before release() below, since the player is
                // released and cleared right after.
                long currentPosition = player.getCurrentPosition();
                DelegatingHandler client = App.getInstance().getDatabase().getEpgDao();
                ChannelWatchHistory watchHistory = new ChannelWatchHistory();
                watchHistory.userId = 0;
                watchHistory.channelId = entryId;
                watchHistory.watchDuration = currentPosition;
                watchHistory.watchedAt = CategoryFilter.currentTimestamp();
                ImdbLookupTask task = new ImdbLookupTask(0);
                task.client = client;
                // SERIAL_EXECUTOR runs queued tasks one at a time in submission order, so rows
                // saved on successive stops are written in order.
                task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new ChannelWatchHistory[]{watchHistory});
            }
            player.release();
            // Clearing the field makes every player-null check elsewhere treat playback as
            // unavailable until the next onStart.
            player = null;
        }
        // The time-tick receiver is unregistered whenever it exists, matching its unconditional
        // registration in onStart.
        if (timeTickReceiver != null) {
            unregisterReceiver(timeTickReceiver);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && pushReceiver != null) {
            unregisterReceiver(pushReceiver);
        }
    }
    /**
     * Shows a progress dialog, sets the view model's category filter to the title (null for all)
     * and observes the entries. The dialog goes to both the observer and a task run after 7000 ms.
     */
    public final void loadCategories(String categoryTitle) {
        ProgressDialog progressView;
        progressView = new ProgressDialog(this);
        progressView.setMessage(this.getResources().getString(R.string.loadingProgress));
        progressView.setProgressStyle(0);
        progressView.setIndeterminate(true);
        progressView.setCancelable(true);
        try { progressView.show(); } catch (Exception ignored) { }
        new Timer(false).schedule(new UiTimerTask(this, progressView, 5), 7000);
        // The view model is normally set in onCreate; this creates one, with factory argument 0,
        // only when it is still missing.
        if (viewModel == null) {
            ViewModelProvider delegate = new ViewModelProvider(this, new PlayerViewModelFactory(this, 0));
            this.viewModel = delegate.get(PlaylistViewModel.class);
        }
        viewModel.setFilter(Section.CATEGORIES, categoryTitle);

        // The observer is tied to this activity's lifecycle and receives the progress dialog with
        // the entries.
        viewModel.entries.observe(this, new MultiCallback(this, 21, progressView));

    }

    public final void showLargeToast(String message) {
        Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);

        View view = toast.getView();
        // Toasts can return a null view, and then the toast is shown at its default text size.
        // Otherwise the first child of the view is taken as the text and set to 25 sp.
        if (view != null) {
            // Increase Text Size
            TextView toastText = (TextView) ((ViewGroup) view).getChildAt(0);
            toastText.setTextSize(25); // Adjust text size
        }

        toast.show();
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Resuming with a player present always seeks to 0, so the current item restarts from its
        // beginning.
        if (player != null) {
            player.seekTo(0);
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        if (player != null) {
            @SuppressLint("UseConsistentPlaybackPosition")
            long lastPosition = player.getCurrentPosition();
        }
    }
    /**
     * Returning false lets SearchView run its own default handling after the search.
     */
    @Override
    public final boolean onQueryTextChange(String newText) {
        searchChannels(newText);
        return false;
    }
    @Override
    public final boolean onQueryTextSubmit(String query) {
        searchChannels(query);
        return false;
    }
    public final void searchChannels(String query) {
        // A search runs when the query is non-empty or one has already run. So typing "ab" starts
        // searching, and clearing the box to "" after that still sends an empty query.
        if (viewModel != null && (searchActive || !query.isEmpty())) {
            searchActive = true;
            viewModel.search(query);
            // The results are observed with the same listener type each time a search runs.
            viewModel.entries.observe(activity, new PlaylistDialogListener(this, 1));
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key presses are handled; key releases always go straight to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Move from channelRecyclerView to categoryRecyclerView
                    View nextFocusFromChannel = findViewById(R.id.category_recycler_view);
                    // Left from the channel list moves to the category list. Returning true
                    // consumes the key, so onKeyDown's seek does not run for it.
                    if (nextFocusFromChannel != null && channelRecyclerView.hasFocus()) {
                        nextFocusFromChannel.requestFocus();
                        return true;
                    }
                    // Move from the browse frame to channelRecyclerView
                    View channelFromSearch = findViewById(R.id.channel_recycler_view);
                    // Left from the browse frame moves back to the channel list.
                    if (channelFromSearch != null && browseFrame.hasFocus()) {
                        channelFromSearch.requestFocus();
                        return true;
                    }
                    // Move from channelSearchView to channelRecyclerView
                    View channelFromSearchView = findViewById(R.id.channel_recycler_view);
                    // channelSearchView is the category search box, so left from that box also
                    // moves to the channel list.
                    if (channelFromSearchView != null && channelSearchView.hasFocus()) {
                        channelFromSearchView.requestFocus();
                        return true;
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Move from channelRecyclerView to the browse frame
                    View frameFromChannel = findViewById(R.id.browse_frame);
                    // Right from the channel list moves to the browse frame; right from the
                    // category list moves to the channel list.
                    if (frameFromChannel != null && channelRecyclerView.hasFocus()) {
                        frameFromChannel.requestFocus();
                        return true;
                    }
                    // Move from categoryRecyclerView to channelRecyclerView
                    View channelFromCategory = findViewById(R.id.channel_recycler_view);
                    if (channelFromCategory != null && categoryRecyclerView.hasFocus()) {
                        channelFromCategory.requestFocus();
                        return true;
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_UP:
                    // Move from the browse frame to categorySearchView
                    View categorySearchFromRecycler = findViewById(R.id.search_view_categories);
                    // Up from the browse frame moves to the category search box.
                    if (categorySearchFromRecycler != null && browseFrame.hasFocus()) {
                        categorySearchFromRecycler.requestFocus();
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Move from channelSearchView to the browse frame
                    View categoryRecyclerFromSearch = findViewById(R.id.browse_frame);
                    // Down from the category search box moves to the browse frame.
                    if (categoryRecyclerFromSearch != null && channelSearchView.hasFocus()) {
                        categoryRecyclerFromSearch.requestFocus();
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        // Keys not consumed above go through normal dispatch, which ends in onKeyDown if the
        // focused view does not handle them.
        return super.dispatchKeyEvent(event);
    }
    @Override
    public final void onBackPressed() {
        // Back leaves fullscreen first; only outside fullscreen does it reach the default back
        // handling.
        if (isFullscreen) {
            toggleFullscreen();
        } else {
            super.onBackPressed();
        }
    }

}
