/*
 * Plays the URL from the "url" extra with a media3 ExoPlayer. A horizontal episode list inside the
 * controller shows AppState.pendingList, with clicks routed to a TaskDispatcher. onCreate builds
 * the player immediately; onStart and onResume rebuild one only after a release has nulled it, on
 * any API level. releasePlayer keeps the position in a field and copies it into
 * AppState.currentEntry, and initPlayer starts the next player from that field. Back and the leave
 * hint enter picture-in-picture, and onPictureInPictureModeChanged restores the controls
 * afterwards.
 */
package com.raldelix.appfabflix.players;

import okhttp3.OkHttpClient;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.pm.PackageManager;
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

import com.airbnb.lottie.LottieAnimationView;
import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

import java.util.List;

import app.replay.ReplayAdapter;
import base.BaseActivity;
import app.m3u.query.PlaylistRepository;
import app.dispatch.TaskDispatcher;
import app.browse.PlayerEventListener;
import player.PlayerUtils;
import app.playlist2.DataSourceFactoryWrapper;
import state.AppState;

public class ReplayPlayerActivity extends BaseActivity {
   /**
    * Taken from the "url" extra; initPlayer and onCreate load media only when it is non-null.
    */
   public String mediaUrl;
   public String videoTitle;
   public ExoPlayer player;
   public PlayerView playerView;
   public TextView titleView;
   /**
    * Start offset in milliseconds for initPlayer. It is 0 at first and then holds the position
    * captured by the last releasePlayer.
    */
   public long position = DEFAULT_VALUE;
   public static final int DEFAULT_VALUE = 0;
   public RecyclerView episodeList;
   public ImageButton exitButton;
   public LinearLayout infoLayout;
   public ImageButton optionsButton;
   public ImageButton playPauseButton;
   public ImageButton trackButton;
   public RelativeLayout controlBar;
   public ImageView posterView;
   public LottieAnimationView loadingView;
   /**
    * Bound to the exo_title view and shown or hidden together with the controller in initPlayer.
    */
   public TextView durationView;
   public TextView subtitleView;
   public final int bufferBytesHigh = 2097152;
   public final int bufferBytesMid = 1048576;
   public final int bufferBytesLow = 524288;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_replay_player);
      Bundle bundle = getIntent().getExtras();
      // Both extras are optional; a missing key leaves the matching field null.
      if (bundle.containsKey("url")) {
         mediaUrl = bundle.getString("url");
      }
      if (bundle.containsKey("title")) {
         videoTitle = bundle.getString("title");
      }
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
              WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
      // Every control below is looked up inside playerView, because these views belong to the
      // custom controller layout.
      playerView = findViewById(R.id.player_replay);
      episodeList = playerView.findViewById(R.id.episode_list);
      titleView = playerView.findViewById(R.id.replay_title);
      playPauseButton = playerView.findViewById(R.id.exo_play_pause);
      playPauseButton.setOnClickListener(new ReplayPlayerClickListener(this, 0));
      exitButton = playerView.findViewById(R.id.exo_exit);
      infoLayout = playerView.findViewById(R.id.layout);
      loadingView = playerView.findViewById(R.id.loadingView);
      trackButton = playerView.findViewById(R.id.exo_track_selection_view);
      optionsButton = playerView.findViewById(R.id.options_button);
      controlBar = playerView.findViewById(R.id.controlBar);
      posterView = playerView.findViewById(R.id.exo_poster);
      durationView = playerView.findViewById(R.id.exo_title);
      subtitleView = playerView.findViewById(R.id.exo_subtitle);
      optionsButton.setOnClickListener(new ReplayPlayerClickListener(this, 1));
      if(App.isTv){
         optionsButton.setVisibility(View.GONE);
      }
      exitButton.setOnClickListener(new ReplayPlayerClickListener(this, 2));
      exitButton = findViewById(R.id.exo_exit);
      trackButton = findViewById(R.id.exo_track_selection_view);
      // TV builds hide the exit and track buttons as well as the options button.
      if(App.isTv){
         exitButton.setVisibility(View.GONE);
         trackButton.setVisibility(View.GONE);
      }

      // The list shows AppState.pendingList, with AppState.currentItem passed as the current
      // episode.
      List episodes = AppState.pendingList;
      MyM3UEntry currentPlayingEpisode = AppState.currentItem;
      TaskDispatcher listener = new TaskDispatcher(this, 21);
      ReplayAdapter episodeAdapter = new ReplayAdapter();
      App app = App.instance;
      Context context = app.getApplicationContext();
      context.getSharedPreferences("XtreamIptvPlayer", Context.MODE_PRIVATE);
      // The adapter receives the shared episode list, this activity as context, the current item
      // and the dispatcher as its click callback.
      episodeAdapter.epgList = episodes;
      episodeAdapter.context = this;
      episodeAdapter.entry = currentPlayingEpisode;
      episodeAdapter.replayCallback = listener;
      episodeList.setAdapter(episodeAdapter);
      // Episodes scroll horizontally in one row.
      episodeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
      // The player already exists when onStart and onResume run, so their null checks skip
      // building a second one on first launch.
      initPlayer();
      if(videoTitle != null){
         titleView.setText(videoTitle);
      }
      if(mediaUrl != null) {
         MediaItem mediaItem = MediaItem.fromUri(mediaUrl);

         player.setMediaItem(mediaItem);
         player.prepare();
         player.setPlayWhenReady(true);
      }
   }

   @Override
   public final boolean dispatchKeyEvent(KeyEvent event) {
      // PlayerView handles each key first; only events it does not consume go on to onKeyDown.
      return playerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
   }

   @Override
   public final void onBackPressed() {
      // Non-TV devices with the picture-in-picture feature on API 24+ shrink into a floating
      // window on back. TV and unsupported devices finish normally.
      if(!App.isTv) {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                 getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            enterPictureInPicture();
         } else {
            super.onBackPressed();
         }
      } else{
         super.onBackPressed();
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      // The bars are hidden again on each resume.
      playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE |
              View.SYSTEM_UI_FLAG_FULLSCREEN |
              View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
              View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION  |
              View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
              View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY );
      // A player is built only when none exists.
      if (player == null) {
         initPlayer();
      }
   }

   @Override
   public final void onStart() {
      super.onStart();
      playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE |
              View.SYSTEM_UI_FLAG_FULLSCREEN |
              View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
              View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION  |
              View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
              View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY );
      // Unlike ParadoxVideoPlayer, there is no API split here: whichever of onStart or onResume
      // first finds the player null builds it.
      if (player == null) {
         initPlayer();
      }
   }

   /**
    * Does nothing without a player and only shows a Toast where picture-in-picture is unsupported.
    * Otherwise it hides the controller and control bar before entering, using default params on
    * API 26+.
    */
   public final void enterPictureInPicture() {
      if (player == null) {
         return;
      }
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N ||
              !getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
         Toast.makeText(this, "Your device doesn't support Picture-in-Picture Mode !!", Toast.LENGTH_SHORT).show();
         return;
      }

      long currentPosition = player.getCurrentPosition();
      playerView.setUseController(false);
      controlBar.setVisibility(View.GONE);

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
         enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
      else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
         enterPictureInPictureMode();

   }

   @Override
   public final void onUserLeaveHint() {
      super.onUserLeaveHint();
      // There is no TV check here, so unsupported devices show the Toast whenever the user leaves.
      enterPictureInPicture();

   }

   @Override
   public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
      super.onPictureInPictureModeChanged(isInPictureInPictureMode);
      // Leaving picture-in-picture restores the controller and control bar that
      // enterPictureInPicture hid. Entering needs no work here, because they are already hidden.
      if (!isInPictureInPictureMode) {
         playerView.setUseController(true);
         controlBar.setVisibility(View.VISIBLE);
      }
   }

   @Override
   public final boolean onKeyDown(int keyCode, KeyEvent event) {
      boolean focused = false;
      switch (keyCode){
         case KeyEvent.KEYCODE_BACK:
            // In fullscreen, BACK first restores the system bars; only a later press reaches
            // onBackPressed.
            if((getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN){
               getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            } else {
               onBackPressed();
            }
            return true;
         case KeyEvent.KEYCODE_DPAD_CENTER:
            View focusedView = getCurrentFocus();
            if(focusedView != null) {
               int id = focusedView.getId();
               // CENTER on play/pause toggles playback and consumes the key even when no player
               // exists.
               if(id == R.id.exo_play_pause){
                  if(player != null){
                     if(player.isPlaying()){
                        player.pause();
                     } else{
                        player.play();
                     }
                  }
                  focused = true;
               } else if(id == R.id.exo_fullscreen_button){
                  // Toggles between visible system UI and sticky immersive fullscreen.
                  if((getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN){
                     getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                  } else {
                     getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                             View.SYSTEM_UI_FLAG_FULLSCREEN |
                             View.SYSTEM_UI_FLAG_HIDE_NAVIGATION );
                  }
                  focused = true;
               }
            }
            break;

         case KeyEvent.KEYCODE_DPAD_LEFT:
            View view = getCurrentFocus();
            if(view != null){
               // Moves focus sideways when focusSearch finds a neighbour; otherwise the key stays
               // unhandled.
               View left = view.focusSearch(View.FOCUS_LEFT);
               if(left != null) {
                  left.requestFocus();
                  focused = true;
               }
            }
            break;
         case KeyEvent.KEYCODE_DPAD_RIGHT:
            View cview = getCurrentFocus();
            if(cview != null){
               View right = cview.focusSearch(View.FOCUS_RIGHT);
               if(right != null) {
                  right.requestFocus();
                  focused = true;
               }
            }
            break;
         default:
            return super.onKeyDown(keyCode, event);
      }
      return  focused;
   }

   /**
    * Builds a player on an OkHttp client that follows redirects, wrapped in
    * DataSourceFactoryWrapper, with a default track selector. It attaches the player to the view
    * and, given a URL, loads it.
    */
   public final void initPlayer() {
      OkHttpClient.Builder srcOps = new OkHttpClient.Builder();
      srcOps.followRedirects(true);
      OkHttpClient httpSourceFactory = new OkHttpClient(srcOps);
      DataSourceFactoryWrapper dataSourceFactory = new DataSourceFactoryWrapper(httpSourceFactory);
      DefaultTrackSelector trackSelector = new DefaultTrackSelector(/* context= */ this);
      DefaultTrackSelector.Parameters parameters = trackSelector.buildUponParameters().build();
      trackSelector.setParameters(parameters);
      DefaultTrackSelector finalTrackSelector = trackSelector;
      // The media item is set here, starting from the last saved position.
      player = PlayerUtils.buildPlayer(dataSourceFactory,
              new ExoPlayer.Builder(this).setTrackSelector(finalTrackSelector));
      playerView.setPlayer(player);
      if (mediaUrl != null) {
         // The second argument is the start position in milliseconds: a position of 300000 left by
         // releasePlayer resumes at 5:00.
         player.setMediaItem(MediaItem.fromUri(mediaUrl), position);
         player.prepare();
         player.setPlayWhenReady(true);
      }

      // Read right after prepare. While buffering, the loading animation is shown and the
      // controller hidden.
      int lastState = player.getPlaybackState();
      if(lastState == Player.STATE_BUFFERING){
         loadingView.setVisibility(View.VISIBLE);
         playerView.hideController();
      }
      // Initial visibility only: details show with a fully visible controller, the poster
      // otherwise.
      if(playerView.isControllerFullyVisible()){
         subtitleView.setVisibility(View.VISIBLE);
         durationView.setVisibility(View.VISIBLE);
         infoLayout.setVisibility(View.VISIBLE);
         posterView.setVisibility(View.GONE);
      } else{
         subtitleView.setVisibility(View.GONE);
         durationView.setVisibility(View.GONE);
         infoLayout.setVisibility(View.GONE);
         posterView.setVisibility(View.VISIBLE);
      }
      playerView.setControllerVisibilityListener(new PlayerVisibilityListener(this, 1));
      player.addListener(new PlayerEventListener(this, 3));
      // The controller's track-selection view opens QualityMenuClickListener2, which is given this
      // player's own selector.
      View qualityButton = playerView.findViewById(R.id.exo_track_selection_view);
      qualityButton.setOnClickListener(new QualityMenuClickListener2(this, trackSelector));
   }

   /**
    * Keeps the current position in the field for the next initPlayer. When both AppState entries
    * exist, it marks the item as started and stores the position on AppState.currentEntry before
    * releasing.
    */
   public final void releasePlayer() {
      if (player != null) {
         boolean playWhenReady = player.getPlayWhenReady();
         position = player.getCurrentPosition();
         int windowIndex = player.getCurrentWindowIndex();

         MyM3UEntry mEntry = AppState.currentItem;
         if(mEntry != null && AppState.currentEntry != null){
            mEntry.setWatchStarted(true);
            AppState.currentEntry.setCurrentPlayingPosition(position);
            PlaylistRepository repository = new PlaylistRepository(App.getInstance(), AppState.currentItem);
         }
         player.release();
         player = null;
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Releases a player still alive at destruction; after releasePlayer this is a no-op.
      if (player != null) {
         player.release();
         player = null;
      }
   }

   @Override
   public final void onStop() {
      super.onStop();
      // On N+ release waits for onStop, so a paused picture-in-picture window keeps playing.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         releasePlayer();
      }
   }

   @Override
   public final void onPause() {
      super.onPause();
      if(player != null) {
         long currentPlayingPosition = player.getCurrentPosition();
      }
      // Below N the player is released as soon as the activity pauses.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
         releasePlayer();
      }
   }
}
