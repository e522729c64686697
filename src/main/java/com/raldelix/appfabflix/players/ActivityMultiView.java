/*
 * Shows up to four live streams at once in a landscape two-by-two grid, plus a full-screen view.
 * onCreate loads each pane's saved entry from JSON preferences into the static AppState fields,
 * then wires the pane frames, icons and full-screen view to listener objects that each receive
 * this activity and an index. On API levels above 23, onStart builds one ExoPlayer per pane and
 * then calls restoreStreams, which plays the panes that have entries, lets one of them keep its
 * sound and writes the entries back. onStop releases every player, so each start rebuilds them.
 * Back leaves full-screen mode by reattaching the pane players, and only otherwise closes the
 * activity.
 */
package com.raldelix.appfabflix.players;

import com.raldelix.appfabflix.R;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

import app.dispatch4.MultiTargetAdapter;
import app.playlist2.DataSourceFactoryWrapper;
import player.PlayerUtils;
import receivers.TimeTickReceiver;
import state.AppState;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;
import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.helpers.SessionPrefs;
import com.raldelix.appfabflix.models.M3UEntry;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import okhttp3.OkHttpClient;

public class ActivityMultiView extends AppCompatActivity {

    // PlayerView instances
    public PlayerView fullscreenView, topLeftView, topRightView, bottomLeftView, bottomRightView;

    // ImageView icons
    public ImageView  topLeftIcon, topRightIcon, bottomLeftIcon, bottomRightIcon;

    // ExoPlayer instances
    public ExoPlayer topLeftPlayer,topRightPlayer, bottomLeftPlayer, bottomRightPlayer;

    /**
     * Lottie loading animations, one per pane plus one for the full-screen view;
     * setControlsVisible and onBackPressed switch them together with the grid.
     */
    public LottieAnimationView fullscreenAnim, topLeftAnim, topRightAnim, bottomLeftAnim, bottomRightAnim;

    /**
     * audioClaimed becomes true in restoreStreams once a pane has kept its sound, so later panes
     * leave the other volumes alone; isFullscreen is read by setControlsVisible and onBackPressed
     * and set back to false by onBackPressed.
     */
    public boolean audioClaimed, isFullscreen;

    public static final int DEFAULT_PANE = 0;
    public TimeTickReceiver timeReceiver;
    public TextView timeText;

    /**
     * Formatter kept on the activity for clock updates; onCreate uses its own separate formatters
     * for the first date and time text.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm a");
    // Remembered volumes of the panes (MultiViewFocusListener): upX bottom-left, upY bottom-right,
    // downX top-left, downY top-right. They start at full volume: a pane muted at start has never
    // been heard, and focus must still give it sound.
    public float upX = 1.0F;
    public float upY = 1.0F;
    public float downX = 1.0F;
    public float downY = 1.0F;
    /**
     * Created as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the activity reaches STARTED; the adapter receives this activity and its own
     * index.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiTargetAdapter(this, 17));


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // We initialize the screen orientation to landscape.
        setContentView(R.layout.activity_multi_view);
        setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);

        // We get a reference for the the different layout objects.
        this.fullscreenView = (PlayerView) this.findViewById(R.id.player_fullscreen);

        this.topLeftIcon = (ImageView) this.findViewById(R.id.icon_top_left);
        this.fullscreenAnim = (LottieAnimationView) this.findViewById(R.id.loading_fullscreen);

        M3UEntry bLeftEntry, bRightEntry, tRightEntry, tLeftEntry;
        // Each pane's entry is stored as Gson JSON under its own key. A missing key yields null,
        // so that pane stays empty. Stored text that is not valid JSON makes fromJson throw here,
        // inside onCreate.
        SharedPreferences prefFLSONBR = App.getInstance().getSettings().prefs;
        String strFLSONBR = prefFLSONBR.getString("appfabflix2KEY_M3U_BOTTON_RIGHT", null);
        bRightEntry = strFLSONBR != null ? new Gson().fromJson(prefFLSONBR.getString("appfabflix2KEY_M3U_BOTTON_RIGHT", ""), M3UEntry.class) : null;
        // The entries go into static AppState fields, which restoreStreams and onBackPressed read
        // instead of these locals.
        AppState.bottomRightEntry = bRightEntry;


        SharedPreferences prefFLSONBL = App.getInstance().getSettings().prefs;
        String strFLSONBL = prefFLSONBL.getString("appfabflix2KEY_M3U_BOTTON_LEFT", null);
        bLeftEntry = strFLSONBL != null ? new Gson().fromJson(prefFLSONBL.getString("appfabflix2KEY_M3U_BOTTON_LEFT", ""), M3UEntry.class) : null;
        AppState.bottomLeftEntry = bLeftEntry;


        SharedPreferences prefFLSONTR = App.getInstance().getSettings().prefs;
        String strFLSONTR = prefFLSONTR.getString("appfabflix2KEY_M3U_TOP_RIGHT", null);
        tRightEntry = strFLSONTR != null ? new Gson().fromJson(prefFLSONTR.getString("appfabflix2KEY_M3U_TOP_RIGHT", ""), M3UEntry.class) : null;
        AppState.topRightEntry = tRightEntry;


        SharedPreferences prefFLSONTL = App.getInstance().getSettings().prefs;
        String strFLSONTL = prefFLSONTL.getString("appfabflix2KEY_M3U_TOP_LEFT", null);
        tLeftEntry = strFLSONTL != null ? new Gson().fromJson(prefFLSONTL.getString("appfabflix2KEY_M3U_TOP_LEFT", ""), M3UEntry.class) : null;
        AppState.topLeftEntry = tLeftEntry;



        // Every click, long-click and focus listener gets this activity and an index; click
        // indices are 0 for the full-screen view, 4 to 7 for the icons and 1, 2, 3 and 8 for the
        // frames.
        this.fullscreenView.setOnClickListener(new MultiViewSlotClickListener(this, 0));
        topLeftIcon.setOnClickListener(new MultiViewSlotClickListener(this, 4));

        this.topRightIcon = (ImageView) this.findViewById(R.id.icon_top_right);
        topRightIcon.setOnClickListener(new MultiViewSlotClickListener(this, 5));

        this.bottomLeftIcon = (ImageView) this.findViewById(R.id.icon_bottom_left);
        bottomLeftIcon.setOnClickListener(new MultiViewSlotClickListener(this, 6));

        this.bottomRightIcon = (ImageView) this.findViewById(R.id.icon_bottom_right);
        bottomRightIcon.setOnClickListener(new MultiViewSlotClickListener(this, 7));

        this.bottomRightAnim = (LottieAnimationView) this.findViewById(R.id.loading_bottom_right);
        this.bottomLeftAnim = (LottieAnimationView) this.findViewById(R.id.loading_bottom_left);
        this.topRightAnim = (LottieAnimationView) this.findViewById(R.id.loading_top_right);
        this.topLeftAnim = (LottieAnimationView) this.findViewById(R.id.loading_top_left);

        timeText = (TextView) findViewById(R.id.time_view);
        final TextView dateText = (TextView) findViewById(R.id.date);
        // The date and time are written once here because ACTION_TIME_TICK, which onStart listens
        // for, is only sent when the minute changes; until then this text is what shows.
        Calendar c = Calendar.getInstance();
        String date = new SimpleDateFormat("dd/MM/yy").format(c.getTime());
        String time = new SimpleDateFormat("hh:mm a").format(c.getTime());
        timeText.setText(time);
        dateText.setText(date);

        this.getWindow().addFlags(128);// Obtain references for the player views.
        topLeftView = (PlayerView) this.findViewById(R.id.player_top_left);
        topRightView = (PlayerView) this.findViewById(R.id.player_top_right);
        bottomLeftView = (PlayerView) this.findViewById(R.id.player_bottom_left);
        bottomRightView = (PlayerView) this.findViewById(R.id.player_bottom_right);

        // Pane controllers start hidden so the grid shows video without playback controls.
        topLeftView.hideController();
        topRightView.hideController();
        bottomLeftView.hideController();
        bottomRightView.hideController();

        // Focus listener indices are bottom-left 0, top-left 1, top-right 2 and bottom-right 3,
        // unlike the long-click indices below, which run top-left 0 to bottom-right 3.
        final MultiViewFocusListener topLeftFocusListener = new MultiViewFocusListener(this, 1);
        final MultiViewFocusListener topRightFocusListener = new MultiViewFocusListener(this, 2);
        final MultiViewFocusListener bLeftFocusListener = new MultiViewFocusListener(this, 0);
        final MultiViewFocusListener bRightFocusListener = new MultiViewFocusListener(this, 3);

        FrameLayout topLeftFrame = (FrameLayout)findViewById(R.id.frame_top_left);
        FrameLayout topRightFrame = (FrameLayout)findViewById(R.id.frame_top_right);
        FrameLayout bottomLeftFrame = (FrameLayout)findViewById(R.id.frame_bottom_left);
        FrameLayout bottomRightFrame = (FrameLayout)findViewById(R.id.frame_bottom_right);

        topLeftFrame.setOnLongClickListener(new MultiViewLongClickListener(this, 0));
        topLeftFrame.setOnFocusChangeListener(topLeftFocusListener);
        topLeftFrame.setOnClickListener(new MultiViewSlotClickListener(this, 1));
        topRightFrame.setOnLongClickListener(new MultiViewLongClickListener(this, 1));
        topRightFrame.setOnFocusChangeListener(topRightFocusListener);
        topRightFrame.setOnClickListener(new MultiViewSlotClickListener(this, 2));

        bottomLeftFrame.setOnFocusChangeListener(bLeftFocusListener);
        bottomLeftFrame.setOnLongClickListener(new MultiViewLongClickListener(this, 2));
        bottomLeftFrame.setOnClickListener(new MultiViewSlotClickListener(this, 3));

        bottomRightFrame.setOnLongClickListener(new MultiViewLongClickListener(this, 3));
        bottomRightFrame.setOnFocusChangeListener(bRightFocusListener);
        bottomRightFrame.setOnClickListener(new MultiViewSlotClickListener(this, 8));
    }

    @Override
    public final void onStart() {
        super.onStart();
        int sdkVersion = Build.VERSION.SDK_INT;
        // Players exist only on API levels above 23. At 23 and below no player is built,
        // restoreStreams never runs and the panes stay empty, while the clock receiver is still
        // registered.
        if (sdkVersion > 23) {

            RetryPolicy retryPolicy = new RetryPolicy();
            DefaultExtractorsFactory captionRenderer = new DefaultExtractorsFactory();
            captionRenderer.setTextTrackTranscodingEnabled(true);
            Format.Builder formatBuilder = new Format.Builder();
            formatBuilder.setSampleMimeType(MimeTypes.APPLICATION_CEA608);
            captionRenderer.setTsSubtitleFormats(ImmutableList.of(formatBuilder.build()));

            // Each player gets its own OkHttp client that follows redirects, wrapped by
            // DataSourceFactoryWrapper and handed to PlayerUtils.buildPlayer with a fresh
            // ExoPlayer builder.
            OkHttpClient.Builder options = new OkHttpClient.Builder();
            options.followRedirects(true);
            topLeftPlayer = PlayerUtils.buildPlayer(new DataSourceFactoryWrapper(new OkHttpClient(options)),new ExoPlayer.Builder(ActivityMultiView.this));
            topLeftView.setPlayer(topLeftPlayer);
            // Each pane's player gets a different listener class built with this activity;
            // bottom-right uses PlayerEventListener.
            topLeftPlayer.addListener(new MultiViewPlayerListener(this));

            RetryLimitLoadErrorPolicy retryPolicy2 = new RetryLimitLoadErrorPolicy();
            DefaultExtractorsFactory captionRenderer2 = new DefaultExtractorsFactory();
            captionRenderer2.setTextTrackTranscodingEnabled(true);
            Format.Builder formatBuilder2 = new Format.Builder();
            formatBuilder2.setSampleMimeType(MimeTypes.APPLICATION_CEA608);
            captionRenderer2.setTsSubtitleFormats(ImmutableList.of(formatBuilder2.build()));

            OkHttpClient.Builder options2 = new OkHttpClient.Builder();
            options2.followRedirects(true);
            topRightPlayer = PlayerUtils.buildPlayer(new DataSourceFactoryWrapper(new OkHttpClient(options2)),new ExoPlayer.Builder(ActivityMultiView.this));
            topRightView.setPlayer(topRightPlayer);
            topRightPlayer.addListener(new MultiViewSecondPlayerListener(this));

            RetryLimitLoadErrorPolicy2 retryPolicy3 = new RetryLimitLoadErrorPolicy2();
            DefaultExtractorsFactory captionRenderer3 = new DefaultExtractorsFactory();
            captionRenderer3.setTextTrackTranscodingEnabled(true);
            Format.Builder formatBuilder3 = new Format.Builder();
            formatBuilder3.setSampleMimeType(MimeTypes.APPLICATION_CEA608);
            captionRenderer3.setTsSubtitleFormats(ImmutableList.of(formatBuilder3.build()));

            OkHttpClient.Builder options3 = new OkHttpClient.Builder();
            options3.followRedirects(true);
            bottomLeftPlayer = PlayerUtils.buildPlayer(new DataSourceFactoryWrapper(new OkHttpClient(options3)),new ExoPlayer.Builder(ActivityMultiView.this));
            bottomLeftView.setPlayer(bottomLeftPlayer);
            bottomLeftPlayer.addListener(new MultiViewThirdPlayerListener(this));

            RetryLimitLoadErrorPolicy3 retryPolicy4 = new RetryLimitLoadErrorPolicy3();
            DefaultExtractorsFactory captionRenderer4 = new DefaultExtractorsFactory();
            captionRenderer4.setTextTrackTranscodingEnabled(true);
            Format.Builder formatBuilder4 = new Format.Builder();
            formatBuilder4.setSampleMimeType(MimeTypes.APPLICATION_CEA608);
            captionRenderer4.setTsSubtitleFormats(ImmutableList.of(formatBuilder4.build()));

            OkHttpClient.Builder options4 = new OkHttpClient.Builder();
            options4.followRedirects(true);
            bottomRightPlayer = PlayerUtils.buildPlayer(new DataSourceFactoryWrapper(new OkHttpClient(options4)),new ExoPlayer.Builder(ActivityMultiView.this));
            bottomRightView.setPlayer(bottomRightPlayer);
            bottomRightPlayer.addListener(new PlayerEventListener(this));

            // Must run after all four players exist, because restoreStreams mutes the other panes
            // through null checks; a player built afterwards would be skipped and keep full
            // volume.
            restoreStreams();
        }
        // A new receiver is made on every start and unregistered in onStop, so each start and stop
        // pair registers exactly once.
        timeReceiver = new TimeTickReceiver(3, this, false);
        registerReceiver(timeReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    public final void onStop() {
        super.onStop();

        int sdkVersion = Build.VERSION.SDK_INT;
        // Mirrors the version check in onStart. Each field is nulled after release so that the
        // null checks in restoreStreams never reach a released player.
        if (sdkVersion > 23) {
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

        }
        // timeReceiver stays non-null after this, but onStart replaces it before registering
        // again.
        if (timeReceiver != null) {
            unregisterReceiver(timeReceiver);
        }
    }

    // Starts every pane that has a saved entry and stores the entry again;
    // the first pane started keeps its sound and the other players are muted.
    public final void restoreStreams() {
        // All four pane views are made visible first, undoing setControlsVisible(false). Icons are
        // only hidden below, pane by pane, so a pane without an entry keeps its current icon
        // state.
        bottomRightView.setVisibility(View.VISIBLE);
        bottomLeftView.setVisibility(View.VISIBLE);
        topRightView.setVisibility(View.VISIBLE);
        topLeftView.setVisibility(View.VISIBLE);

        // Panes are tried in a fixed order: top-left, top-right, bottom-left, bottom-right. The
        // first one with both a player and an entry keeps its volume and mutes the other three.
        // Example: with entries only for top-right and bottom-right, top-left is skipped.
        // Top-right then claims the sound and mutes bottom-right, bottom-left and top-left.
        // Bottom-right starts with audioClaimed already true and stays at the 0.0 set earlier.
        // With no entries nothing plays and no volume changes.
        audioClaimed = false;
        if (topLeftPlayer != null && AppState.topLeftEntry != null) {
            audioClaimed = true;
            MediaItem mediaItem = MediaItem.fromUri(AppState.topLeftEntry.url);
            topLeftView.setVisibility(View.VISIBLE);
            topLeftIcon.setVisibility(View.GONE);
            topLeftPlayer.setMediaItem(mediaItem);
            topLeftPlayer.prepare();
            topLeftPlayer.play();
            if (bottomRightPlayer != null) {
                // Muting a player that has not started yet still holds, because the volume is a
                // player setting that applies when it later plays.
                bottomRightPlayer.setVolume(0.0f);
            }
            if (bottomLeftPlayer != null) {
                bottomLeftPlayer.setVolume(0.0f);
            }
            if (topRightPlayer != null) {
                topRightPlayer.setVolume(0.0f);
            }

            // Each started entry is serialized back under the same key onCreate reads, using
            // commit, which writes synchronously on this thread.
            SessionPrefs prefsHelper = App.getInstance().getSettings();
            String json = new Gson().toJson(AppState.topLeftEntry);
            SharedPreferences.Editor editor = prefsHelper.editor;
            editor.putString("appfabflix2KEY_M3U_TOP_LEFT", json);
            editor.commit();

        }

        if (topRightPlayer != null && AppState.topRightEntry != null) {
            MediaItem mediaItem = MediaItem.fromUri(AppState.topRightEntry.url);
            topRightView.setVisibility(View.VISIBLE);
            topRightIcon.setVisibility(View.GONE);
            topRightPlayer.setMediaItem(mediaItem);
            topRightPlayer.prepare();
            topRightPlayer.play();
            SessionPrefs prefsHelper = App.getInstance().getSettings();
            String json = new Gson().toJson(AppState.topRightEntry);
            SharedPreferences.Editor editor = prefsHelper.editor;
            editor.putString("appfabflix2KEY_M3U_TOP_RIGHT", json);
            editor.commit();

            // Only claims the sound if top-left did not; that happens only when top-left had no
            // entry or no player, which is why top-left is in the mute list.
            if (!audioClaimed) {
                audioClaimed = true;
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
            bottomLeftView.setVisibility(View.VISIBLE);
            bottomLeftIcon.setVisibility(View.GONE);
            bottomLeftPlayer.setMediaItem(mediaItem);
            bottomLeftPlayer.prepare();
            bottomLeftPlayer.play();
            SessionPrefs prefsHelper = App.getInstance().getSettings();
            String json = new Gson().toJson(AppState.bottomLeftEntry);
            SharedPreferences.Editor editor = prefsHelper.editor;
            editor.putString("appfabflix2KEY_M3U_BOTTON_LEFT", json);
            editor.commit();

            if (!audioClaimed) {
                audioClaimed = true;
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
            bottomRightView.setVisibility(View.VISIBLE);
            bottomRightIcon.setVisibility(View.GONE);
            bottomRightPlayer.setMediaItem(mediaItem);
            bottomRightPlayer.prepare();
            bottomRightPlayer.play();
            SessionPrefs prefsHelper = App.getInstance().getSettings();
            String json = new Gson().toJson(AppState.bottomRightEntry);
            SharedPreferences.Editor editor = prefsHelper.editor;
            editor.putString("appfabflix2KEY_M3U_BOTTON_RIGHT", json);
            editor.commit();
            if (!audioClaimed) {
                audioClaimed = true;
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

    /**
     * Switches the grid as a whole. true shows all four panes, their icons and their loading
     * animations, and false hides them. The full-screen animation is set the opposite way, but
     * only while isFullscreen is true; otherwise it is left as it is.
     */
    public final void setControlsVisible(boolean visible) {
        if (visible) {
            bottomRightView.setVisibility(View.VISIBLE);
            bottomLeftView.setVisibility(View.VISIBLE);
            topRightView.setVisibility(View.VISIBLE);
            topLeftView.setVisibility(View.VISIBLE);

            this.topLeftIcon.setVisibility(View.VISIBLE);
            this.topRightIcon.setVisibility(View.VISIBLE);
            this.bottomRightIcon.setVisibility(View.VISIBLE);
            this.bottomLeftIcon.setVisibility(View.VISIBLE);

            this.topLeftAnim.setVisibility(View.VISIBLE);
            this.topRightAnim.setVisibility(View.VISIBLE);
            this.bottomLeftAnim.setVisibility(View.VISIBLE);
            this.bottomRightAnim.setVisibility(View.VISIBLE);

            if (isFullscreen) {
                this.fullscreenAnim.setVisibility(View.GONE);
            }
        } else {
            bottomRightView.setVisibility(View.GONE);
            bottomLeftView.setVisibility(View.GONE);
            topRightView.setVisibility(View.GONE);
            topLeftView.setVisibility(View.GONE);

            this.topLeftIcon.setVisibility(View.GONE);
            this.topRightIcon.setVisibility(View.GONE);
            this.bottomRightIcon.setVisibility(View.GONE);
            this.bottomLeftIcon.setVisibility(View.GONE);

            this.topLeftAnim.setVisibility(View.GONE);
            this.topRightAnim.setVisibility(View.GONE);
            this.bottomLeftAnim.setVisibility(View.GONE);
            this.bottomRightAnim.setVisibility(View.GONE);

            if (isFullscreen) {
                this.fullscreenAnim.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back first leaves full-screen mode; only when the grid is already showing does it close
        // the activity.
        if (isFullscreen) {
            fullscreenView.setVisibility(View.GONE);
            // isFullscreen is still true during this call, so it hides fullscreenAnim and shows
            // every icon and pane animation. The lines below then hide the pane animations and
            // show fullscreenAnim again.
            setControlsVisible(true);
            // The player is detached from the full-screen view before the panes get their players
            // back, so no player stays attached to two views.
            fullscreenView.setPlayer(null);

            this.topLeftAnim.setVisibility(View.GONE);
            this.bottomLeftAnim.setVisibility(View.GONE);
            this.bottomRightAnim.setVisibility(View.GONE);
            this.topRightAnim.setVisibility(View.GONE);

            if (isFullscreen) {
                this.fullscreenAnim.setVisibility(View.VISIBLE);
            }
            // A pane gets its player back and loses its icon only when its AppState entry is set;
            // panes without one keep the icon that setControlsVisible(true) showed.
            if (bottomLeftView != null) {
                if (AppState.bottomLeftEntry != null) {
                    bottomLeftView.setPlayer(bottomLeftPlayer);
                    this.bottomLeftIcon.setVisibility(View.GONE);
                }
            }
            if (bottomRightView != null) {
                if (AppState.bottomRightEntry != null) {
                    bottomRightView.setPlayer(bottomRightPlayer);
                    this.bottomRightIcon.setVisibility(View.GONE);
                }
            }
            if (topRightView != null) {
                if (AppState.topRightEntry != null) {
                    topRightView.setPlayer(topRightPlayer);
                    this.topRightIcon.setVisibility(View.GONE);
                }
            }
            if (topLeftView != null) {
                if (AppState.topLeftEntry != null) {
                    topLeftView.setPlayer(topLeftPlayer);
                    this.topLeftIcon.setVisibility(View.GONE);
                }
            }
            // Cleared last because the checks above rely on it still being true.
            isFullscreen = false;
        } else {
            // Outside full-screen, back runs the default handling and then calls finish().
            super.onBackPressed();
            finish();
        }
    }
}
