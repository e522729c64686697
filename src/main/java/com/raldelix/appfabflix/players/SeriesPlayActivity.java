/*
 * Plays one episode of a series full screen, with an episode list and its own controls. onCreate
 * finds the controls inside playerView, fills a horizontal list from episodeList, builds the
 * player, shows a progress dialog and starts DispatchTask in the background with the pending JSON.
 * The shared state lives in static AppState (currentEntry, currentEpisode, episodeInfos) and in
 * the static episodeIndex. releasePlayer saves position and watch progress and frees the player.
 * This happens in onPause below API 24 and in onStop from 24. onStart and onResume rebuild the
 * player when it is null, and initPlayer resumes the stored episode URL at the saved position.
 */
package com.raldelix.appfabflix.players;

import androidx.appcompat.app.AppCompatActivity;
import okhttp3.OkHttpClient;
import android.annotation.SuppressLint;
import android.app.PictureInPictureParams;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.DelayedUiTask;
import app.browse.PlayerEventListener;
import app.dispatch.TaskDispatcher;
import app.dispatch2.DispatchTask;
import app.filter.CategoryFilter;
import app.listing.EpisodeAdapter;
import app.m3u.query.DelegatingHandler;
import app.m3u.query.ImdbLookupTask;
import app.playlist2.DataSourceFactoryWrapper;
import state.AppState;
import player.PlayerUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.EpisodeSerieInfo;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.models.SeriesCategory;
import com.raldelix.appfabflix.mvp.entity.ChannelWatchHistory;
import com.raldelix.appfabflix.mvp.entity.base.BaseEntity;

import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class SeriesPlayActivity extends AppCompatActivity  {
    public PlayerView playerView;
    public ExoPlayer player;
    public RecyclerView recyclerView;
    /**
     * The adapter is handed this same list object, so whatever is added here is what the episode
     * list shows.
     */
    public ArrayList episodeList;
    public LottieAnimationView loadingView;
    public ImageButton nextButton;
    public ImageButton skipButton;
    public ImageButton previousButton;
    public ImageButton playPauseButton;
    public RelativeLayout controlsLayout;
    public LinearLayout infoLayout;
    public ImageView posterView;
    public TextView titleView;
    public TextView episodeView;
    public boolean playWhenReady = true;
    /**
     * Static, so it outlives an activity instance and is reset to 0 in onCreate.
     */
    public static int episodeIndex = 0;
    /**
     * windowIndex, positionMs and playWhenReady are captured by releasePlayer and reused by
     * initPlayer.
     */
    public int windowIndex = 0;
    public long positionMs = 0;
    /**
     * These three sizes are 2,097,152, 1,048,576 and 524,288 bytes.
     */
    public final int bufferBytesHigh = 1024 * 1024 * 2;
    public final int bufferBytesMid = 1024 * 1024;
    public final int bufferBytesLow = 1024 * 512;
    public EpisodeAdapter episodeAdapter;


    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        setContentView(R.layout.series_play_activity);
        Bundle extras = getIntent().getExtras();
        JSONObject json;
        String passSeries = "";
        String seriesName = "";
        episodeIndex = 0;
        // When the extras or keys are missing both names stay empty, and any exception while
        // reading them is ignored.
        try {
            if (extras != null && extras.containsKey("seriesName")) {
                seriesName = extras.getString("seriesName");

            }
            if (extras != null && extras.containsKey("passSeries")) {
                passSeries = extras.getString("passSeries");

            }
        } catch (Exception ignored) {

        }
        // Lets the window lay out past the screen bounds, under the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        playerView = findViewById(R.id.seriesPlayer);
        // These controls are looked up inside playerView's own view tree.
        recyclerView = playerView.findViewById(R.id.recyclerView);
        previousButton = playerView.findViewById(R.id.buttonEpiPrevious);
        infoLayout = playerView.findViewById(R.id.action_bar);
        playPauseButton = playerView.findViewById(R.id.imagebutton_lock);
        playPauseButton.setOnClickListener(new SeriesPlayClickListener(this, 0));
        loadingView = playerView.findViewById(R.id.loadingIndicator);
        nextButton = playerView.findViewById(R.id.buttonEpiNext);
        nextButton.setVisibility(View.GONE);
        skipButton = playerView.findViewById(R.id.buttonEpiSkip);
        controlsLayout = playerView.findViewById(R.id.controls_layout);
        posterView = playerView.findViewById(R.id.poster_view);
        titleView = playerView.findViewById(R.id.movieTitle);
        episodeView = playerView.findViewById(R.id.textview_vod_serie);

        skipButton.setOnClickListener(new SeriesPlayClickListener(this, 1));
        if (App.isTv) {
            skipButton.setVisibility(View.GONE);
        }

        previousButton.setOnClickListener(new SeriesPlayClickListener(this, 2));
        // Both fields are looked up again across the whole activity layout. The click listener set
        // just above stays on the view found through playerView.
        previousButton = findViewById(R.id.buttonEpiPrevious);
        nextButton = findViewById(R.id.buttonEpiNext);
        if (App.isTv) {
            previousButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        }

        json = AppState.pendingJson;

        episodeList = new ArrayList();
        TaskDispatcher episodeCallback = new TaskDispatcher(this, 22);
        EpisodeAdapter adapter = new EpisodeAdapter();
        adapter.itemFocusListener = new FocusHighlightListener(11);
        adapter.episodes = episodeList;
        adapter.context = this;
        adapter.seriesEntry = AppState.currentEntry;
        adapter.playbackCallback = episodeCallback;
        episodeAdapter = adapter;
        if (recyclerView != null) {
            recyclerView.setAdapter(episodeAdapter);
        }

       recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Must come after the view lookups, because initPlayer writes to titleView, loadingView,
        // episodeView, infoLayout and posterView.
        initPlayer();
        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage(getResources().getString(R.string.loading));
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        progress.setCancelable(true);
        // If the dialog can't be shown, the error is ignored and loading goes on.
        try {
            progress.show();
        } catch (Exception ignored) {

        }
        Timer timer = new Timer(false);
        // DelayedUiTask mode 9 gets the dialog after 17000 ms on a non-daemon timer thread.
        timer.schedule(new DelayedUiTask(this, progress, 9), 17000);

        // With no stored episode infos the list starts empty, and currentEpisode keeps whatever
        // value it had.
        if (AppState.currentEntry.getSeriesCategory().getEpisodeSerieInfos() != null) {
            AppState.episodeInfos = AppState.currentEntry.getSeriesCategory().getEpisodeSerieInfos();
            AppState.currentEpisode = AppState.currentEntry.getSeriesCategory().getLastWatchedEpisodesInfo();
        } else {
            AppState.episodeInfos = new ArrayList<>();
        }


        JSONObject finalJson = json;
        ProgressDialog finalProgress = progress;
        // AsyncTask.execute runs DispatchTask mode 17 on AsyncTask's serial background executor,
        // and it gets the JSON and the dialog.
        AsyncTask.execute(new DispatchTask(this, finalJson, finalProgress, 17, false));
    }

    // Plays an episode described by an Xtream JSON object, unless an episode URL is already stored
    public final void playEpisodeFromJson(String json) {
        M3UEntry entry = AppState.currentEntry;
        // This method stores the URL itself, so once it has played an episode every later call
        // returns here until the URL is cleared.
        if (entry != null && entry.getSeriesCategory() != null && AppState.currentEntry.getSeriesCategory().getCurrentEpisodeUrl() != null) {
            return;
        }
        try {
            JSONObject episode = new JSONObject(json);
            // getInt and getString throw JSONException on a missing key, which skips the whole
            // method, so nothing is saved or played.
            int episodeNum = episode.getInt("episode_num");
            String title = episode.getString("title");
            String season = episode.getString("season");
            String containerExtension = episode.getString("container_extension");
            JSONObject info = episode.optJSONObject("info");
            JSONObject video = info != null ? info.optJSONObject("video") : null;
            if (video != null) {
                // The values are read and dropped, but a video object that lacks any of these keys
                // still throws and aborts playback.
                video.getString("codec_name");
                video.getInt("width");
                video.getInt("height");
            }
            Uri.parse("https://your_video_source.com/video." + containerExtension);
            // The URL is host + "/series/" + username + "/" + password + "/" + id + "." +
            // extension. With id "123" and extension "mkv" it ends in "/123.mkv".
            String episodeUrl = AppState.currentEntry.getSeriesCategory().getXstreamHost() + "/series/"
                    + AppState.currentEntry.getSeriesCategory().getXstreamUsername() + "/"
                    + AppState.currentEntry.getSeriesCategory().getXstreamPassword() + "/" + episode.getString("id") + "."
                    + episode.getString("container_extension");
            // Season "2" and episode 5 give "Season 2, Ep:5".
            String episodeLabel = "Season " + season + ", Ep:" + episodeNum;
            SeriesCategory seriesCategory = AppState.currentEntry.getSeriesCategory();
            seriesCategory.setCurrentSeason(season);
            seriesCategory.setCurrentEpisodeNum(episodeNum);
            seriesCategory.setCurrentEpisodeUrl(episodeUrl);
            AppState.currentEntry.setSeriesCategory(seriesCategory);
            // Saved before playback starts, so a later initPlayer finds and resumes this URL.
            CategoryFilter.saveCurrentEntry();
            playEpisodeUrl(episodeUrl, episodeLabel);
            // Replaces the label that playEpisodeUrl has just set, so the episode title is what
            // stays on screen.
            titleView.setText(title);
        } catch (JSONException ignored) {
        }
    }

    public final void releasePlayer() {
        if (player != null) {
            // Kept in fields so that the next initPlayer can restore them.
            playWhenReady = player.getPlayWhenReady();
            positionMs = player.getCurrentPosition();
            windowIndex = player.getCurrentWindowIndex();
            // With a current item, a watch history row is written for it with user 0 and the
            // position in ms as the duration, queued on AsyncTask's serial executor.
            BaseEntity entity = AppState.currentItem;
            if (entity != null) {
                int channelId = entity.getId();
                long watchDuration = player.getCurrentPosition();
                DelegatingHandler dao = App.getInstance().getDatabase().getEpgDao();
                ChannelWatchHistory history = new ChannelWatchHistory();
                history.userId = 0;
                history.channelId = channelId;
                history.watchDuration = watchDuration;
                history.watchedAt = CategoryFilter.currentTimestamp();
                ImdbLookupTask task = new ImdbLookupTask(0);
                task.client = dao;
                task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new ChannelWatchHistory[]{history});
            }
            // The index check keeps the set below inside the list's bounds.
            if (AppState.episodeInfos != null && AppState.episodeInfos.size() > 0 && AppState.currentEpisode.indexPosition < AppState.episodeInfos.size()) {
                long duration = player.getDuration();
                // The multiply comes before the divide in long arithmetic, so 1,800,000 ms into a
                // 3,600,000 ms episode gives 50. Dividing first would give 0 for any position
                // short of the end.
                int watchProgress = (int) (player.getCurrentPosition() * 100 / duration);
                AppState.currentEpisode.watchProgress = watchProgress;

                // The updated episode goes back into the list at its index, is stored as the last
                // watched episode along with the whole list, and is persisted with the position.
                AppState.episodeInfos.set(AppState.currentEpisode.indexPosition, AppState.currentEpisode);
                SeriesCategory sery = AppState.currentEntry.getSeriesCategory();
                sery.setLastWatchedEpisodesInfo(AppState.currentEpisode);
                sery.setEpisodeSerieInfos(AppState.episodeInfos);
                AppState.currentEntry.setSeriesCategory(sery);
                positionMs = player.getCurrentPosition();
                AppState.currentEntry.setCurrentPlayingPosition(positionMs);
                CategoryFilter.saveCurrentEntry();
            }

            player.release();
            // Cleared so that onStart and onResume know they must build a new player.
            player = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        // Both onStart and onResume check for null, so one return to the screen builds at most one
        // player.
        if (player == null) {
            initPlayer();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        if (player == null) {
            initPlayer();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (player != null) {
            long position = player.getCurrentPosition();
        }
        // Below API 24 the player is freed on pause. From 24 that waits for onStop, so playback
        // goes on while the activity is paused but still visible.
        if (Build.VERSION.SDK_INT < 24) {
            releasePlayer();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT >= 24) {
            releasePlayer();
        }
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving through the home button moves playback into a picture-in-picture window.
        enterPictureInPicture();
    }

    @Override
    public final void onBackPressed() {
        // On phones that support picture-in-picture, back shrinks the video instead of closing. On
        // TV or without support it behaves as a normal back.
        if (!App.isTv && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            enterPictureInPicture();
        } else {
            super.onBackPressed();
        }
    }

    public final void enterPictureInPicture() {
        // Does nothing when the player is already released.
        if (player == null) {
            return;
        }

        // Check if PiP feature is supported on the device
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            long currentPosition = player.getCurrentPosition();
            playerView.setUseController(false); // Hide controls when entering PiP

            controlsLayout.setVisibility(View.GONE);
            // API 26 and above use a default params object, and 24 to 25 use the older call
            // without parameters.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
                enterPictureInPictureMode(builder.build());
            } else {
                enterPictureInPictureMode();
            }
        } else {
            Toast.makeText(this, "Your device doesn't support Picture-in-Picture Mode !!", Toast.LENGTH_SHORT).show();
        }

    }

    @SuppressLint("UnsafeOptInUsageError")
    public final void initPlayer() {
        OkHttpClient.Builder options = new OkHttpClient.Builder();
        // The OkHttp client follows redirects and is wrapped in DataSourceFactoryWrapper to feed
        // the player builder.
        options.followRedirects(true);
        OkHttpClient httpSource = new OkHttpClient(options);
        DataSourceFactoryWrapper dataSourceFactory = new DataSourceFactoryWrapper(httpSource);

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        // The selector's parameters are rebuilt without changes, and the same selector is later
        // given to QualityButtonListener.
        trackSelector.setParameters(trackSelector.buildUponParameters().build());

        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this)
                .setTrackSelector(trackSelector);

        player = PlayerUtils.buildPlayer(dataSourceFactory, playerBuilder);

        playerView.setPlayer(player);
        if (AppState.currentEntry != null) {
            // The position stored on the entry takes the place of the one captured by
            // releasePlayer.
            positionMs = AppState.currentEntry.getCurrentPlayingPosition();
        }
        // With no stored episode URL the player is left empty until playEpisodeUrl sets an item.
        if (AppState.currentEntry != null && AppState.currentEntry.getSeriesCategory() != null && AppState.currentEntry.getSeriesCategory().getCurrentEpisodeUrl() != null) {
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(AppState.currentEntry.getSeriesCategory().getCurrentEpisodeUrl()));
            player.setMediaItem(mediaItem);
            player.setPlayWhenReady(playWhenReady);
            player.seekTo(windowIndex, positionMs);
            player.prepare();
            AppState.currentEpisode = AppState.currentEntry.getSeriesCategory().getLastWatchedEpisodesInfo();
            // Season "2" and episode 5 give "2Ep:5".
            String title = AppState.currentEntry.getSeriesCategory().getCurrentSeason() + "Ep:" + AppState.currentEntry.getSeriesCategory().getCurrentEpisodeNum();
            titleView.setText(title);
        }
        // Checked right after prepare, so a stream that is still loading shows the indicator and
        // hides the controller.
        if (player.getPlaybackState() == Player.STATE_BUFFERING) {
            loadingView.setVisibility(View.VISIBLE);
            playerView.hideController();
        }
        // At this moment, a fully shown controller shows the title and info views and hides the
        // poster, and otherwise the poster shows instead.
        if (playerView.isControllerFullyVisible()) {
            episodeView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.VISIBLE);
            posterView.setVisibility(View.GONE);
        } else {
            episodeView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            infoLayout.setVisibility(View.GONE);
            posterView.setVisibility(View.VISIBLE);
        }
        player.seekTo(windowIndex, positionMs);
        // Listener modes 2 and 4 are fixed here, and the buttonEpiNext view inside playerView gets
        // QualityButtonListener with this track selector.
        playerView.setControllerVisibilityListener(new PlayerVisibilityListener(this, 2));

        player.addListener(new PlayerEventListener(this, 4));
        playerView.findViewById(R.id.buttonEpiNext).setOnClickListener(new QualityButtonListener(this, trackSelector));
    }

    public final void playEpisodeUrl(String episodeUrl, String title) {
        // Every space is removed, so "a b.mkv" becomes "ab.mkv".
        MediaItem mediaItem = MediaItem.fromUri(episodeUrl.replace(" ", ""));
        // From here on currentEpisode is never null.
        if (AppState.currentEpisode == null) {
            AppState.currentEpisode = new EpisodeSerieInfo();
        }
        // currentEpisode moves to episodeInfos[episodeIndex] only when both lists have the same
        // size and the index is in range. Otherwise it keeps its earlier or newly created value.
        if (AppState.episodeInfos != null && episodeList.size() == AppState.episodeInfos.size() && AppState.episodeInfos.size() > episodeIndex) {
            AppState.currentEpisode = AppState.episodeInfos.get(episodeIndex);
        }
        titleView.setText(title);
        // Without a player only the title changes, and the item is not queued for a later player.
        if (player != null) {
            player.setMediaItem(mediaItem);
            player.prepare();
            // Starts playback at once, whatever playWhenReady was saved.
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT < 24) {
            // releasePlayer does nothing when the player is already null, so a second call after
            // onPause changes nothing.
            releasePlayer();
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The player view gets each key first, and only keys it doesn't consume reach onKeyDown.
        if (playerView.dispatchKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        View focusView;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // When the decor view carries the full-screen flag, back only restores the system
                // bars. Otherwise it runs onBackPressed, and back is consumed in both cases.
                if ((getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                } else {
                    onBackPressed();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Focus moves by hand to the nearest view on that side. When nothing has focus or
                // there is no neighbour, false leaves the key to the default handling.
                if ((focusView = getCurrentFocus()) != null && (focusView = focusView.focusSearch(View.FOCUS_RIGHT)) != null) {
                    focusView.requestFocus();
                    return true;
                }
                return false;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if ((focusView = getCurrentFocus()) != null && (focusView = focusView.focusSearch(View.FOCUS_LEFT)) != null) {
                    focusView.requestFocus();
                    return true;
                }
                return false;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if ((focusView = getCurrentFocus()) != null) {
                    int focusId = focusView.getId();
                    // Center on the lock button toggles playback, center on the controller toggles
                    // the full-screen flags, and on any other view it is left unhandled.
                    if (focusId == R.id.imagebutton_lock) {
                        if (player != null) {
                            if (player.isPlaying()) {
                                player.pause();
                            } else {
                                player.play();
                            }
                        }
                    } else if (focusId == R.id.controller) {
                        if ((getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN) {
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                        } else {
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                        }
                    } else {
                        return false;
                    }
                   return true;
                }
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
