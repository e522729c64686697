/*
 * Plays one stream full screen with a media3 ExoPlayer. The title comes from the "name" extra, and
 * the URL comes from the "link" extra or, when that extra is absent, from AppState.currentEntry.
 * Player creation and release follow API level: on N and above the player is built in onStart and
 * released in onStop, so it survives the onPause that picture-in-picture causes; below N it is
 * built in onResume and released in onPause. The fields position, windowIndex and playWhenReady
 * carry playback state from releasePlayer to the next initPlayer, and saveProgress copies position
 * and duration into the shared AppState entries. D-pad keys drive focus and play/pause for TV use.
 */
package com.raldelix.appfabflix.players;

import okhttp3.OkHttpClient;
import android.app.PictureInPictureParams;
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.mvp.entity.ChannelWatchHistory;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

import base.BaseActivity;
import app.filter.CategoryFilter;
import app.m3u.query.ImdbLookupTask;
import app.m3u.query.PlaylistRepository;
import app.m3u.query.DelegatingHandler;
import app.browse.PlayerEventListener;
import player.PlayerUtils;
import app.playlist2.DataSourceFactoryWrapper;
import state.AppState;

public class ParadoxVideoPlayer extends BaseActivity {
   /**
    * Filled from the "name" extra in onCreate and written into titleView only when non-null.
    */
   public String title;
   public ExoPlayer player;
   /**
    * Saved from the live player by releasePlayer and reapplied by initPlayer, so a player that was
    * paused when released is rebuilt paused.
    */
   public boolean playWhenReady = true;
   /**
    * Passed with position to seekTo in initPlayer; releasePlayer stores the player's current
    * window here.
    */
   public int windowIndex = 0;
   /**
    * Start offset in milliseconds for initPlayer. It is 0 at first, then set by releasePlayer, but
    * initPlayer overwrites it with AppState.currentEntry's saved position whenever that entry
    * exists.
    */
   public long position = DEFAULT_VALUE;
   public static final int DEFAULT_VALUE = 0;
   public PlayerView playerView;
   /**
    * Self reference set in onCreate; enterPictureInPicture uses it as the Toast context.
    */
   public ParadoxVideoPlayer activity;
   public ImageButton exitButton;
   public LinearLayout infoLayout;
   public ImageButton optionsButton;
   public ImageButton playPauseButton;
   public ImageButton trackButton;
   public RelativeLayout controlBar;
   public ImageView posterView;
   public LottieAnimationView loadingView;
   public TextView titleView;
   public TextView subtitleView;
   public final int bufferBytesHigh = 2097152;
   public final int bufferBytesMid = 1048576;
   public final int bufferBytesLow = 524288;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_player);
      // FLAG_LAYOUT_NO_LIMITS lets the window lay out past the screen decorations, so video can
      // fill the area under the system bars.
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
              WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
      playerView = findViewById(R.id.player_view);
      activity = this;
      exitButton = findViewById(R.id.exo_exit);
      trackButton = findViewById(R.id.exo_track_selection_view);
      // TV builds hide the exit and track buttons; the options button gets the same treatment
      // further down.
      if(App.isTv){
         exitButton.setVisibility(View.GONE);
         trackButton.setVisibility(View.GONE);
      }
      infoLayout = findViewById(R.id.layout);
      // The play/pause button lives inside the PlayerView controller layout, so it is looked up
      // through playerView, and its default click handling is replaced by
      // PlayerControlClickListener.
      playPauseButton = playerView.findViewById(R.id.exo_play_pause);
      playPauseButton.setOnClickListener(new PlayerControlClickListener(this, 0));

      // Keeps the display awake for as long as this window is shown.
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      loadingView = findViewById(R.id.loadingView);
      optionsButton = findViewById(R.id.options_button);
      controlBar = findViewById(R.id.controlBar);
      // If the controller layout has no episode_list, findViewById returns null and setVisibility
      // throws; the catch lets the activity open anyway.
      try {
         RecyclerView episodeList = playerView.findViewById(R.id.episode_list);
         MyM3UEntry myM3UEntry = AppState.currentItem;
         // the episode list is only shown for replays
         if(myM3UEntry == null || !myM3UEntry.isReplay()) {
            episodeList.setVisibility(View.GONE);
         }
      }catch(Exception e){
         // ignored
      }
      // Only the title is used from these extras here; the stream itself is read from the "link"
      // extra inside initPlayer.
      title = getIntent().getStringExtra("name");
      String imdb_id = getIntent().getStringExtra("imdbid");
      String url =  getIntent().getStringExtra("url");
      posterView = findViewById(R.id.exo_poster);
      titleView = findViewById(R.id.exo_title);
      subtitleView = findViewById(R.id.exo_subtitle);
      if(title != null) {
         titleView.setText(title);
      }
      optionsButton.setOnClickListener(new PlayerControlClickListener(this, 1));
      if(App.isTv){
         optionsButton.setVisibility(View.GONE);
      }
      exitButton.setOnClickListener(new PlayerControlClickListener(this, 2));
   }

   @Override
   public final boolean onKeyDown(int keyCode, KeyEvent event) {
      boolean focused = false;
      switch (keyCode){
         case KeyEvent.KEYCODE_BACK:
            // A BACK press while fullscreen only restores the system bars; a second press, now
            // outside fullscreen, reaches onBackPressed.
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
               // CENTER on play/pause toggles playback directly. The key counts as handled even
               // when there is no player yet, so the press is swallowed.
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
                  if((getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN){
                     getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                  } else {
                     getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                             View.SYSTEM_UI_FLAG_FULLSCREEN |
                             View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                  }
                  focused = true;
               }
            }
            break;
         case KeyEvent.KEYCODE_DPAD_LEFT:
            View view = getCurrentFocus();
            if(view != null){
               // Moves focus to the nearest view on the left; when focusSearch finds none, the key
               // stays unhandled.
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

   @Override
   public final boolean dispatchKeyEvent(KeyEvent event) {
      // PlayerView gets each key first, since its controller reacts to media keys and shows
      // itself. Only events it does not consume reach normal activity dispatch and onKeyDown.
      return playerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
   }

   /** Called when leaving the activity. */
   @Override
   public final void onBackPressed() {
      // On non-TV devices with the picture-in-picture feature on API 24+, back shrinks playback
      // into a floating window instead of finishing. TV and unsupported devices finish normally.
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
   public final void onDestroy() {
      super.onDestroy();
      // Releases a player that is still alive. After releasePlayer has run, player is null and
      // this does nothing.
      if (player != null) {
         player.release();
         player = null;
      }
   }

   @Override
   public final void onUserLeaveHint() {
      super.onUserLeaveHint();
      // Fires when the user leaves the activity, for example with Home. There is no TV check here,
      // so a device without picture-in-picture gets the Toast from enterPictureInPicture.
      enterPictureInPicture();
   }

   @Override
   public final void onRestart() {
      super.onRestart();
      // The same immersive flag set is applied in onStart, onRestart and onResume, so each return
      // to the foreground hides the bars again.
      playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE |
              View.SYSTEM_UI_FLAG_FULLSCREEN |
              View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
              View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION  |
              View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
              View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY );
   }

   @Override
   public final void onResume() {
      super.onResume();
      playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE |
              View.SYSTEM_UI_FLAG_FULLSCREEN |
              View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
              View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION  |
              View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
              View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY );
      // Controls hidden for picture-in-picture come back once the activity is full screen again.
      playerView.setUseController(true);
      controlBar.setVisibility(View.VISIBLE);
      // Below N this is where the player is built, pairing with the release in onPause. On N+ a
      // player is built here only if onStart left none.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || player == null) {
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
      // On N+ the player is built here, pairing with the release in onStop.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && player == null) {
         initPlayer();
      }
   }

   /**
    * Does nothing without a player. On devices lacking API 24 or the picture-in-picture feature it
    * only shows a Toast. Otherwise it hides the controller and control bar, so the small window
    * shows bare video, then enters picture-in-picture. API 26+ uses default PictureInPictureParams
    * and API 24–25 the parameterless call.
    */
   public final void enterPictureInPicture() {
      if (player == null) {
         return;
      }
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N ||
              !getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
         Toast.makeText(activity, "Your device doesn't support Picture-in-Picture Mode !!", Toast.LENGTH_SHORT).show();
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

   /**
    * Builds a player on an OkHttp client that follows redirects, wrapped in
    * DataSourceFactoryWrapper, with a default track selector, then loads the stream and wires the
    * UI. The same trackSelector is given to the quality button listener, so quality choices act on
    * this player.
    */
   public final void initPlayer() {
      String url =  getIntent().getStringExtra("link");
      String manufacturer = android.os.Build.MANUFACTURER.toLowerCase();
      String model = android.os.Build.MODEL.toLowerCase();

      OkHttpClient.Builder srcOps = new OkHttpClient.Builder();
      srcOps.followRedirects(true);
      OkHttpClient httpSourceFactory = new OkHttpClient(srcOps);
      DataSourceFactoryWrapper dataSourceFactory = new DataSourceFactoryWrapper(httpSourceFactory);
      DefaultTrackSelector trackSelector = new DefaultTrackSelector(/* context= */ this);
      DefaultTrackSelector.Parameters parameters = trackSelector.buildUponParameters().build();
      trackSelector.setParameters(parameters);
      DefaultTrackSelector finalTrackSelector = trackSelector;

      player = PlayerUtils.buildPlayer(dataSourceFactory,
              new ExoPlayer.Builder(this).setTrackSelector(finalTrackSelector));

      // A saved entry position wins over the field. For example, an entry saved at 125000 makes
      // seekTo(0, 125000) start playback at 2:05.
      M3UEntry currentEntry = AppState.currentEntry;
      if(currentEntry != null) {
         position = currentEntry.getCurrentPlayingPosition();
      }
      playerView.setPlayer(player);

      // Falls back to AppState.currentEntry's URL only when the "link" extra is missing, so at
      // least one of the two must be present.
      MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url != null? url : AppState.currentEntry.getUrl()));

      // Set the media item to be played.
      player.setMediaItem(mediaItem);
      // Play-when-ready and the seek are set before prepare, so the first load starts at the saved
      // offset and playback begins as soon as enough is buffered.
      player.setPlayWhenReady(playWhenReady);
      player.seekTo(windowIndex, position);
      player.prepare();

      MyM3UEntry myM3UEntry = AppState.currentItem;

      // Marks the current playlist item as started, but only when both shared AppState entries
      // exist.
      if(myM3UEntry != null && AppState.currentEntry != null){
         myM3UEntry.setWatchStarted(true);
         new PlaylistRepository(App.getInstance(), AppState.currentItem);
      }
      // Checked right after prepare. While buffering, the Lottie loading animation is shown and
      // the controller hidden.
      int lastState = player.getPlaybackState();

      if(lastState == Player.STATE_BUFFERING){
         loadingView.setVisibility(View.VISIBLE);
         playerView.hideController();
      }
      // The title, subtitle and info layout appear only while the controller is fully visible;
      // otherwise the poster is shown in their place. This sets only the initial state before the
      // visibility listener is attached.
      if(playerView.isControllerFullyVisible()){
         subtitleView.setVisibility(View.VISIBLE);
         titleView.setVisibility(View.VISIBLE);
         infoLayout.setVisibility(View.VISIBLE);
         posterView.setVisibility(View.GONE);
      } else{
         subtitleView.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         infoLayout.setVisibility(View.GONE);
         posterView.setVisibility(View.VISIBLE);
      }
      playerView.setControllerVisibilityListener(new PlayerVisibilityListener(this, 0));
      player.addListener(new PlayerEventListener(this, 2));
      // quality_button is looked up in the activity layout, not inside the controller.
      View qualityButton = findViewById(R.id.quality_button);
      qualityButton.setOnClickListener(new QualityMenuClickListener(this, trackSelector));
   }

   /**
    * Captures play state, position and window from the live player before releasing it, so the
    * next initPlayer can restore them. When a current item exists, it also records a
    * ChannelWatchHistory row. The player is then released and nulled, which lets onStart or
    * onResume build a fresh one.
    */
   public final void releasePlayer() {
      if (player != null) {
         playWhenReady = player.getPlayWhenReady();
         position = player.getCurrentPosition();
         windowIndex = player.getCurrentWindowIndex();
         // Must run before release, since saveProgress reads the duration from the live player,
         // and before the entry is stored below, so that the stored row holds the position.
         saveProgress(position);
         MyM3UEntry mEntry = AppState.currentItem;
         if(mEntry != null){
            PlaylistRepository repository = new PlaylistRepository(App.getInstance(), AppState.currentItem);
            int episodeId = AppState.currentItem.getId();

            // store the current position as channel watch history
            long playerPos = player.getCurrentPosition();
            // The stored watchDuration is the playback position, not elapsed viewing time:
            // stopping at 90 seconds stores 90000.
            Long watchTime = playerPos;
            DelegatingHandler myUserDao = App.getInstance().getDatabase().getEpgDao();
            ChannelWatchHistory watchHistory = new ChannelWatchHistory();
            watchHistory.userId = 0;
            watchHistory.channelId = episodeId;
            watchHistory.watchDuration = watchTime;
            watchHistory.watchedAt = CategoryFilter.currentTimestamp();
            ImdbLookupTask lookupTask = new ImdbLookupTask(0);
            lookupTask.client = myUserDao;
            // SERIAL_EXECUTOR runs the history writes one at a time on a background thread, in
            // submission order.
            lookupTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new ChannelWatchHistory[]{watchHistory});
         }
         player.release();
         player = null;
      }
   }

   /**
    * Writes only when both AppState.currentEntry and AppState.currentItem exist. Duration is taken
    * only from a live player, and ExoPlayer reports C.TIME_UNSET while it is unknown, as with live
    * streams. The updated entry is then set back on the item.
    */
   public final void saveProgress(long playingPosition) {
      M3UEntry m3UEntry = AppState.currentEntry;
      if(m3UEntry != null) {
         MyM3UEntry myM3UEntry = AppState.currentItem;
         if(myM3UEntry != null){
            m3UEntry.setCurrentPlayingPosition(playingPosition);
            if(player != null){
               m3UEntry.setDuration(player.getDuration());
            }
            myM3UEntry.setM3UEntry(m3UEntry);
         }
      }
   }
   @Override
   public final void onStop() {
      super.onStop();
      // On N+ release waits until onStop, because picture-in-picture leaves the activity paused
      // but not stopped. Below N, onPause has already released the player.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         releasePlayer();
      }
   }

   @Override
   public final void onPause() {
      super.onPause();
      // Progress is saved on every pause, including entry into picture-in-picture, even when the
      // player itself stays alive.
      if(player != null) {
         long currentPlayingPosition = player.getCurrentPosition();
         saveProgress(currentPlayingPosition);
      }
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
         releasePlayer();
      }
   }
}
