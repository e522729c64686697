/*
 * Shows four channels at once, one ExoPlayer per quadrant tile, with a clock and date.
 * onViewCreated binds the views, restores each tile's last entry from the app settings into the
 * shared AppState fields and wires the click, long-click and focus listeners. When its guard
 * passes, onStart builds the four players, each with its own OkHttp data source and event
 * listener, and then startPlayback loads every tile that has both a player and an entry, leaving
 * only the first tile it starts audible. Each started entry is written back to settings under the
 * key it is restored from, and onStop releases and nulls the players so the cycle repeats on the
 * next start.
 */
package com.raldelix.appfabflix.tv.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.U_2;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;
import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.M3UEntry;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import okhttp3.OkHttpClient;

import app.browse.PlayerEventListener;
import app.dispatch4.MultiHandler;
import player.PlayerUtils;
import receivers.TimeTickReceiver;
import state.AppState;

public class TvPlayerFragment extends Fragment {
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm a");
    public ImageView topLeftPlaceholder;
    public ImageView topRightPlaceholder;
    public ImageView bottomLeftPlaceholder;
    public ImageView bottomRightPlaceholder;
    public ExoPlayer topLeftPlayer;
    public ExoPlayer topRightPlayer;
    public ExoPlayer bottomLeftPlayer;
    public ExoPlayer bottomRightPlayer;
    public PlayerView mainPlayerView;
    public LottieAnimationView topLeftLoadingAnimation;
    public LottieAnimationView topRightLoadingAnimation;
    public LottieAnimationView bottomLeftLoadingAnimation;
    public LottieAnimationView bottomRightLoadingAnimation;
    public LottieAnimationView overlayAnimation;
    public boolean animationsEnabled = false;
    public FragmentActivity hostActivity;
    /**
     * Set by the first tile that starts, so only that tile keeps its sound. onStop sets it back
     * to false when it releases the players.
     */
    public boolean anyPlayerStarted;

    public PlayerView topLeftPlayerView;
    public PlayerView topRightPlayerView;
    public PlayerView bottomLeftPlayerView;
    public PlayerView bottomRightPlayerView;

    // Remembered pane volumes (FocusVolumeListener); full volume until a pane has been heard.
    public float dragOriginX = 1, dragOriginY = 1, dragDeltaX = 1, dragDeltaY = 1;

    /**
     * Created during field initialization because registerForActivityResult has to be called
     * before the fragment reaches the created state.
     */
    public final f.d_2 activityResultLauncher =
            new f.d_2(registerForActivityResult(new U_2(3), 
            	new MultiHandler(this, 23)));

    // The first player that starts keeps its sound, the others are muted.
    public final void startPlayback() {
        // All four tile views are made visible even when a tile has no entry; tiles that do start
        // also hide their placeholder below.
        topLeftPlayerView.setVisibility(View.VISIBLE);
        topRightPlayerView.setVisibility(View.VISIBLE);
        bottomLeftPlayerView.setVisibility(View.VISIBLE);
        bottomRightPlayerView.setVisibility(View.VISIBLE);

        // Top-left is checked first and takes the sound unconditionally, muting the other three
        // before they start. Volume stays set on a player, so if top-left and bottom-right both
        // have entries, bottom-right plays silently.
        if (topLeftPlayer != null && AppState.topLeftEntry != null) {
            anyPlayerStarted = true;
            MediaItem mediaItem = MediaItem.fromUri(AppState.topLeftEntry.url);
            topLeftPlayerView.setVisibility(View.VISIBLE);
            topLeftPlaceholder.setVisibility(View.GONE);
            topLeftPlayer.setMediaItem(mediaItem);
            // The item is set before prepare so the player loads this entry; play only requests
            // playback, which begins once enough of the stream is buffered.
            topLeftPlayer.prepare();
            topLeftPlayer.play();

            if (bottomRightPlayer != null) {
                bottomRightPlayer.setVolume(0.0f);
            }
            if (bottomLeftPlayer != null) {
                bottomLeftPlayer.setVolume(0.0f);
            }
            if (topRightPlayer != null) {
                topRightPlayer.setVolume(0.0f);
            }
            // The entry is saved as JSON under the key that onViewCreated reads back; the key,
            // spelling included, must stay identical in both places or the tile will not be
            // restored.
            String actJson = new Gson().toJson(AppState.topLeftEntry);
            App.getInstance().getSettings().editor.putString("appfabflix2KEY_M3U_TOP_LEFT", actJson).commit();
        }
        if (topRightPlayer != null && AppState.topRightEntry != null) {
            MediaItem mediaItem = MediaItem.fromUri(AppState.topRightEntry.url);
            topRightPlayerView.setVisibility(View.VISIBLE);
            topRightPlaceholder.setVisibility(View.GONE);
            topRightPlayer.setMediaItem(mediaItem);
            topRightPlayer.prepare();
            topRightPlayer.play();

            String actJson = new Gson().toJson(AppState.topRightEntry);
            App.getInstance().getSettings().editor.putString("appfabflix2KEY_M3U_TOP_RIGHT", actJson).commit();

            // Top-right becomes the audible tile only when top-left did not start; it then mutes
            // the other three, top-left included.
            if (!anyPlayerStarted) {
                anyPlayerStarted = true;
                if (bottomRightPlayer != null) {
                    bottomRightPlayer.setVolume(0.0f);
                }
                if (bottomLeftPlayer != null) {
                    bottomLeftPlayer.setVolume(0.0f);
                }
                if (topLeftPlayer != null) {
                    topLeftPlayer.setVolume(0.0f);
                }
            }
        }

        if (bottomLeftPlayer != null && AppState.bottomLeftEntry != null) {
            MediaItem mediaItem = MediaItem.fromUri(AppState.bottomLeftEntry.url);
            bottomLeftPlayerView.setVisibility(View.VISIBLE);
            bottomLeftPlaceholder.setVisibility(View.GONE);
            bottomLeftPlayer.setMediaItem(mediaItem);
            bottomLeftPlayer.prepare();
            bottomLeftPlayer.play();

            String actJson = new Gson().toJson(AppState.bottomLeftEntry);
            App.getInstance().getSettings().editor.putString("appfabflix2KEY_M3U_BOTTON_LEFT", actJson).commit();

            // Same rule for bottom-left: it keeps its sound only if neither top tile started
            // before it.
            if (!anyPlayerStarted) {
                anyPlayerStarted = true;
                if (bottomRightPlayer != null) {
                    bottomRightPlayer.setVolume(0.0f);
                }
                if (topLeftPlayer != null) {
                    topLeftPlayer.setVolume(0.0f);
                }
                if (topRightPlayer != null) {
                    topRightPlayer.setVolume(0.0f);
                }
            }
        }
        if (bottomRightPlayer != null && AppState.bottomRightEntry != null) {
            MediaItem mediaItem = MediaItem.fromUri(AppState.bottomRightEntry.url);
            bottomRightPlayerView.setVisibility(View.VISIBLE);
            bottomRightPlaceholder.setVisibility(View.GONE);
            bottomRightPlayer.setMediaItem(mediaItem);
            bottomRightPlayer.prepare();
            bottomRightPlayer.play();

            String actJson = new Gson().toJson(AppState.bottomRightEntry);
            App.getInstance().getSettings().editor.putString("appfabflix2KEY_M3U_BOTTON_RIGHT", actJson).commit();

            // Bottom-right, checked last, is audible only when none of the other three started.
            if (!anyPlayerStarted) {
                anyPlayerStarted = true;
                if (bottomLeftPlayer != null) {
                    bottomLeftPlayer.setVolume(0.0f);
                }
                if (topLeftPlayer != null) {
                    topLeftPlayer.setVolume(0.0f);
                }
                if (topRightPlayer != null) {
                    topRightPlayer.setVolume(0.0f);
                }
            }
        }


    }

    public final void initTopLeftPlayer() {
        new FirstLoadErrorPolicy();
        E0.n_2 captionRendererSelector = new E0.n_2();
        captionRendererSelector.e();
        androidx.media3.common.v_2 builder = new androidx.media3.common.v_2();
        builder.m = androidx.media3.common.MimeTypes.normalizeMimeType("application/cea-608");
        captionRendererSelector.f(ImmutableList.of(
                new androidx.media3.common.w_2(builder)));


        // Each tile builds its own OkHttpClient with redirects followed, so the four players do
        // not share a connection pool.
        OkHttpClient.Builder options = new OkHttpClient.Builder();
        options.followRedirects(true);
        OkHttpClient sourceFactory = options.build();
        final androidx.media3.datasource.okhttp.OkHttpDataSource.Factory playerDataSourceFactory =
                new androidx.media3.datasource.okhttp.OkHttpDataSource.Factory(sourceFactory);
        // The builder is tied to hostActivity, which onViewCreated sets, so the player init
        // methods must not run before the view is created.
        final ExoPlayer.Builder playerBuilder =
                new ExoPlayer.Builder(hostActivity);
        // PlayerUtils assembles the player from the OkHttp source factory and the builder; binding
        // the view right after lets the tile render it.
        topLeftPlayer = PlayerUtils.buildPlayer(playerDataSourceFactory, playerBuilder);
        topLeftPlayerView.setPlayer(topLeftPlayer);

        topLeftPlayer.addListener(new PlayerEventListener(this,5));
    }

    public final void initTopRightPlayer() {
        new SecondLoadErrorPolicy();
        E0.n_2 captionRendererSelector = new E0.n_2();
        captionRendererSelector.e();
        androidx.media3.common.v_2 builder = new androidx.media3.common.v_2();
        builder.m = androidx.media3.common.MimeTypes.normalizeMimeType("application/cea-608");
        captionRendererSelector.f(ImmutableList.of(
                new androidx.media3.common.w_2(builder)));


        OkHttpClient.Builder options = new OkHttpClient.Builder();
        options.followRedirects(true);
        OkHttpClient sourceFactory = options.build();

        final androidx.media3.datasource.okhttp.OkHttpDataSource.Factory playerDataSourceFactory =
                new androidx.media3.datasource.okhttp.OkHttpDataSource.Factory(sourceFactory);
        final ExoPlayer.Builder playerBuilder =
                new ExoPlayer.Builder(hostActivity);
        topRightPlayer = PlayerUtils.buildPlayer(playerDataSourceFactory, playerBuilder);
        topRightPlayerView.setPlayer(topRightPlayer);

        topRightPlayer.addListener(new TopRightPlayerListener(this));
    }

    public final void initBottomLeftPlayer() {
        new ThirdLoadErrorPolicy();
        E0.n_2 captionRendererSelector = new E0.n_2();
        captionRendererSelector.e();
        androidx.media3.common.v_2 builder = new androidx.media3.common.v_2();
        builder.m = androidx.media3.common.MimeTypes.normalizeMimeType("application/cea-608");
        captionRendererSelector.f(ImmutableList.of(
                new androidx.media3.common.w_2(builder)));


        OkHttpClient.Builder options = new OkHttpClient.Builder();
        options.followRedirects(true);
        OkHttpClient sourceFactory = options.build();

        final androidx.media3.datasource.okhttp.OkHttpDataSource.Factory playerDataSourceFactory =
                new androidx.media3.datasource.okhttp.OkHttpDataSource.Factory(sourceFactory);
        final ExoPlayer.Builder playerBuilder =
                new ExoPlayer.Builder(hostActivity);
        bottomLeftPlayer = PlayerUtils.buildPlayer(playerDataSourceFactory, playerBuilder);
        bottomLeftPlayerView.setPlayer(bottomLeftPlayer);

        bottomLeftPlayer.addListener(new BottomLeftPlayerListener(this));
    }

    public final void initBottomRightPlayer() {
        new FourthLoadErrorPolicy();

        E0.n_2 captionRendererSelector = new E0.n_2();
        captionRendererSelector.e();
        androidx.media3.common.v_2 builder = new androidx.media3.common.v_2();
        builder.m = androidx.media3.common.MimeTypes.normalizeMimeType("application/cea-608");
        captionRendererSelector.f(ImmutableList.of(
                new androidx.media3.common.w_2(builder)));


        OkHttpClient.Builder options = new OkHttpClient.Builder();
        options.followRedirects(true);
        OkHttpClient sourceFactory = options.build();

        final androidx.media3.datasource.okhttp.OkHttpDataSource.Factory playerDataSourceFactory =
                new androidx.media3.datasource.okhttp.OkHttpDataSource.Factory(sourceFactory);
        final ExoPlayer.Builder playerBuilder =
                new ExoPlayer.Builder(hostActivity);

        // Overwrites the field without releasing any previous player, so callers release first, as
        // BottomRightPlayerListener does before calling this method and onStop does before the
        // next onStart.
        bottomRightPlayer = PlayerUtils.buildPlayer(playerDataSourceFactory, playerBuilder);
        bottomRightPlayerView.setPlayer(bottomRightPlayer);

        // Each call attaches a new BottomRightPlayerListener, which may call this method again
        // when a live entry ends.
        bottomRightPlayer.addListener(new BottomRightPlayerListener(this));
    }

    public TextView clockText;
    /**
     * The layout is inflated without attaching it, because the fragment manager adds the returned
     * view to container itself.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tv_player_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Captured first because the player builders, the window flags and the receiver
        // registration all go through hostActivity.
        hostActivity = getActivity();

        mainPlayerView = v.findViewById(R.id.primaryPlayer);

        topLeftPlaceholder = v.findViewById(R.id.channelTopLeftPlaceholderBt);
        overlayAnimation = v.findViewById(R.id.overlayAnimation);


        // restore the channels saved for the four tiles
        String aspect = App.getInstance().getSettings().prefs.getString("appfabflix2KEY_M3U_BOTTON_RIGHT", null);
        // Each key is read once with a null default to tell a missing entry from a saved one; a
        // missing key sets the AppState field to null, so a value already held there is not kept
        // for that tile.
        if (aspect != null) {
            AppState.bottomRightEntry = new Gson().fromJson(App.getInstance().getSettings().prefs.getString("appfabflix2KEY_M3U_BOTTON_RIGHT", ""), M3UEntry.class);
        } else {
            AppState.bottomRightEntry = null;
        }
        aspect = App.getInstance().getSettings().prefs.getString("appfabflix2KEY_M3U_BOTTON_LEFT", null);
        if (aspect != null) {
            AppState.bottomLeftEntry = new Gson().fromJson(App.getInstance().getSettings().prefs.getString("appfabflix2KEY_M3U_BOTTON_LEFT", ""), M3UEntry.class);
        } else {
            AppState.bottomLeftEntry = null;
        }
        aspect = App.getInstance().getSettings().prefs.getString("appfabflix2KEY_M3U_TOP_RIGHT", null);
        if (aspect != null) {
            AppState.topRightEntry = new Gson().fromJson(App.getInstance().getSettings().prefs.getString("appfabflix2KEY_M3U_TOP_RIGHT", ""), M3UEntry.class);
        } else {
            AppState.topRightEntry = null;
        }
        aspect = App.getInstance().getSettings().prefs.getString("appfabflix2KEY_M3U_TOP_LEFT", null);
        if (aspect != null) {
            AppState.topLeftEntry = new Gson().fromJson(App.getInstance().getSettings().prefs.getString("appfabflix2KEY_M3U_TOP_LEFT", ""), M3UEntry.class);
        } else {
            AppState.topLeftEntry = null;
        }

        // Click codes: main view 0; placeholders 4, 5, 6 and 7 for top-left, top-right,
        // bottom-left and bottom-right; focus layers 1, 2, 3 and 8 further below.
        mainPlayerView.setOnClickListener(new PlayerClickListener(this,0));


        topLeftPlaceholder.setOnClickListener(new PlayerClickListener(this, 4));
        

        topRightPlaceholder = v.findViewById(R.id.channelTopRightPlaceholderBt);

        topRightPlaceholder.setOnClickListener(new PlayerClickListener(this,5));
        

        bottomLeftPlaceholder = v.findViewById(R.id.channelBottomLeftPlaceholderBt);
        bottomLeftPlaceholder.setOnClickListener(new PlayerClickListener(this, 6));
        

        bottomRightPlaceholder = v.findViewById(R.id.channelBottomRightPlaceholderBt);
        bottomRightPlaceholder.setOnClickListener(new PlayerClickListener(this, 7));
        

        bottomRightLoadingAnimation = v.findViewById(R.id.bottomRightLoadingAnimation);
        topRightLoadingAnimation = v.findViewById(R.id.topRightLoadingAnimation);
        bottomLeftLoadingAnimation = v.findViewById(R.id.bottomLeftLoadingAnimation);
        topLeftLoadingAnimation = v.findViewById(R.id.topLeftLoadingAnimation);




        clockText = v.findViewById(R.id.clock);
        TextView date = v.findViewById(R.id.date);
        // The clock uses the 12-hour hh:mm a pattern, so 14:05 shows as 02:05 PM in an English
        // locale, and the date uses a two-digit year; both are set once here from the current
        // time.
        SimpleDateFormat df2 = new SimpleDateFormat("dd/MM/yy");
        SimpleDateFormat df = new SimpleDateFormat("hh:mm a");


        Calendar calendar = Calendar.getInstance();


        String formattedDate = df2.format(calendar.getTime());

        String formattedTime = df.format(calendar.getTime());
        clockText.setText(formattedTime);
        date.setText(formattedDate);


        // Keeps the screen from sleeping while the host window is shown.
        hostActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);



        topLeftPlayerView = v.findViewById(R.id.topLeftPlayerView);
        topRightPlayerView = v.findViewById(R.id.topRightPlayerView);
        bottomLeftPlayerView = v.findViewById(R.id.bottomLeftPlayerView);
        bottomRightPlayerView = v.findViewById(R.id.bottomRightPlayerView);
        topLeftPlayerView.hideController();
        topRightPlayerView.hideController();
        bottomLeftPlayerView.hideController();
        bottomRightPlayerView.hideController();


        FocusVolumeListener playerFocus1 = new FocusVolumeListener(this, 1);


        FocusVolumeListener playerFocus2 = new FocusVolumeListener(this, 2);
        FocusVolumeListener playerFocus3 = new FocusVolumeListener(this, 3);

        // Focus codes do not follow layer order: the top layer gets 1, bottom 2, right 3 and left
        // 0.
        FocusVolumeListener playerFocus4 = new FocusVolumeListener(this, 0);



        // These lookups go through getView(), which at this point returns the same view as v.
        FrameLayout topFocusLayer = (FrameLayout)getView().findViewById(R.id.tp_focus_layer);
        FrameLayout bottomFocusLayer = (FrameLayout)getView().findViewById(R.id.bt_focus_layer);

        FrameLayout leftFocusLayer = (FrameLayout)getView().findViewById(R.id.lf_focus_layer);
        FrameLayout rightFocusLayer = (FrameLayout)getView().findViewById(R.id.rg_focus_layer);
        // Long-click codes run 0 to 3 for top, bottom, left and right, while the click codes for
        // the same layers are 1, 2, 3 and 8.
        topFocusLayer.setOnLongClickListener(new PlayerLongClickListener(this,0));
        topFocusLayer.setOnFocusChangeListener(playerFocus1);
        topFocusLayer.setOnClickListener(new PlayerClickListener(this, 1));

        bottomFocusLayer.setOnLongClickListener(new PlayerLongClickListener(this,1));
        bottomFocusLayer.setOnFocusChangeListener(playerFocus2);
        bottomFocusLayer.setOnClickListener(new PlayerClickListener(this, 2));

        leftFocusLayer.setOnFocusChangeListener(playerFocus4);
        leftFocusLayer.setOnLongClickListener(new PlayerLongClickListener(this,2));
        leftFocusLayer.setOnClickListener(new PlayerClickListener(this, 3));

        rightFocusLayer.setOnLongClickListener(new PlayerLongClickListener(this,3));
        rightFocusLayer.setOnFocusChangeListener(playerFocus3);
        rightFocusLayer.setOnClickListener(new PlayerClickListener(this,8));

    }

    /**
     * Creates and starts the four players on API 24 and above, then listens for time ticks.
     */
    @Override
    public final void onStart() {
        super.onStart();
        // Players are built before startPlayback because it skips any tile whose player is still
        // null.
        if (x0.J.a > 23) {
            initTopLeftPlayer();
            initTopRightPlayer();
            initBottomLeftPlayer();
            initBottomRightPlayer();
            startPlayback();
        }

        // receives the per-minute time tick broadcast
        timeTickReceiver = new TimeTickReceiver(6, this, false);
        // Registered on every start and unregistered in onStop, so registrations and
        // unregistrations stay paired.
        hostActivity.registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));


    }
    /**
     * Kept so that onStop unregisters the same receiver instance that onStart registered.
     */
    public TimeTickReceiver timeTickReceiver;
    /**
     * Releases the four players on API 24 and above and stops listening for time ticks.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (x0.J.a > 23) {
            // Each player is released and its field set to null, so the null checks elsewhere skip
            // it until onStart builds a new one.
            if (topRightPlayer != null) {
                topRightPlayer.release();
                topRightPlayer = null;
            }

            if (topLeftPlayer != null) {
                topLeftPlayer.release();
                topLeftPlayer = null;
            }
            if (bottomRightPlayer != null) {
                bottomRightPlayer.release();
                bottomRightPlayer = null;
            }
            if (bottomLeftPlayer != null) {
                bottomLeftPlayer.release();
                bottomLeftPlayer = null;
            }
            // Reset so the next startPlayback again makes the first tile it starts the audible
            // one.
            anyPlayerStarted = false;

        }
        if (timeTickReceiver != null) {
            hostActivity.unregisterReceiver(timeTickReceiver);
        }
    }

    /**
     * true shows every tile view, placeholder and loading animation and hides the overlay
     * animation; false does the reverse. Placeholders and spinners are shown whether or not a tile
     * is playing, and the overlay is changed only while animationsEnabled is set.
     */
    public final void setOverlayVisible(boolean visible) {
        if (visible) {
            bottomRightPlayerView.setVisibility(View.VISIBLE);
            bottomLeftPlayerView.setVisibility(View.VISIBLE);
            topRightPlayerView.setVisibility(View.VISIBLE);
            topLeftPlayerView.setVisibility(View.VISIBLE);
            topLeftPlaceholder.setVisibility(View.VISIBLE);
            topRightPlaceholder.setVisibility(View.VISIBLE);
            bottomLeftPlaceholder.setVisibility(View.VISIBLE);
            bottomRightPlaceholder.setVisibility(View.VISIBLE);
            bottomRightLoadingAnimation.setVisibility(View.VISIBLE);
            bottomLeftLoadingAnimation.setVisibility(View.VISIBLE);
            topRightLoadingAnimation.setVisibility(View.VISIBLE);
            topLeftLoadingAnimation.setVisibility(View.VISIBLE);
            if (animationsEnabled) overlayAnimation.setVisibility(View.GONE);
        } else {
            bottomRightPlayerView.setVisibility(View.GONE);
            bottomLeftPlayerView.setVisibility(View.GONE);
            topRightPlayerView.setVisibility(View.GONE);
            topLeftPlayerView.setVisibility(View.GONE);
            topLeftPlaceholder.setVisibility(View.GONE);
            topRightPlaceholder.setVisibility(View.GONE);
            bottomLeftPlaceholder.setVisibility(View.GONE);
            bottomRightPlaceholder.setVisibility(View.GONE);
            bottomRightLoadingAnimation.setVisibility(View.GONE);
            bottomLeftLoadingAnimation.setVisibility(View.GONE);
            topRightLoadingAnimation.setVisibility(View.GONE);
            topLeftLoadingAnimation.setVisibility(View.GONE);
            if (animationsEnabled) overlayAnimation.setVisibility(View.VISIBLE);
        }

    }

}
