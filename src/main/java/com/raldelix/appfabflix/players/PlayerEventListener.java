/*
 * Shares the multi-view activity with its players. Playback state changes drive the bottom-right
 * loading animation, and the fullscreen animation follows it only while the activity is
 * fullscreen. An error that means playback fell behind the live window re-prepares the
 * bottom-right player. On Android 11 or later, a media parsing cause is also passed to a reporter.
 * Apart from the activity it reads and writes, the listener keeps no state.
 */
package com.raldelix.appfabflix.players;

import android.view.View;
import android.media.MediaParser;
import android.os.Build;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsManifest;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;

import java.util.List;

/**
 * Reacts to playback state and errors of the activity's bottom-right player. Every callback with an
 * empty body ignores its event.
 */
public final class PlayerEventListener implements Player.Listener {
   /**
    * The activity whose views and players the callbacks read and change, set once in the
    * constructor.
    */
   public final ActivityMultiView activity;

   @Override
   public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
   }

   @Override
   public final void onAudioSessionIdChanged(int audioSessionId) {
   }

   @Override
   public final void onAvailableCommandsChanged(Player.Commands availableCommands) {
   }

   @Override
   public final void onCues(List cues) {
   }

   @Override
   public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
   }

   @Override
   public final void onDeviceVolumeChanged(int volume, boolean muted) {
   }

   @Override
   public final void onEvents(Player player, Player.Events events) {
   }

   @Override
   public final void onIsLoadingChanged(boolean isLoading) {
   }

   @Override
   public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
   }

   @Override
   public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
   }

   @Override
   public final void onMetadata(Metadata metadata) {
   }

   @Override
   public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
   }

   @Override
   public final void onPlaybackStateChanged(int playbackState) {
      // State 4 is Player.STATE_ENDED and is skipped, and so is state 1 (idle), so the animations
      // keep whatever visibility they had.
      if (playbackState != 4) {
         ActivityMultiView activity = this.activity;
         // State 2 is STATE_BUFFERING, so the loading animation appears while data is being
         // fetched.
         if (playbackState == 2) {
            activity.bottomRightAnim.setVisibility(View.VISIBLE);
            // The fullscreen animation is touched only while isFullscreen is true.
            if (activity.isFullscreen) {
               activity.fullscreenAnim.setVisibility(View.VISIBLE);
            }
         } else if (playbackState == 3) {
            // State 3 is STATE_READY: enough data is buffered, so the animations hide.
            activity.bottomRightAnim.setVisibility(View.GONE);
            if (activity.isFullscreen) {
               activity.fullscreenAnim.setVisibility(View.GONE);
            }
         }
      }
   }

   @Override
   public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
   }

   @Override
   public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
   }

   @Override
   public final void onPlayerError(PlaybackException error) {
      // The underlying cause decides below whether a parsing report is sent.
      Throwable cause = error.getCause();
      if (cause instanceof HttpDataSource.HttpDataSourceException) {
         boolean matchesSubtype = (HttpDataSource.HttpDataSourceException)cause instanceof HttpDataSource.InvalidResponseCodeException;
      }

      // 1002: playback fell behind the live window, restart at the default position
      if (error.errorCode == 1002) {
         // Seeking before prepare makes the retry start from the live edge instead of the position
         // that fell out of the window; prepare is needed because a player error leaves the player
         // idle.
         this.activity.bottomRightPlayer.seekToDefaultPosition();
         this.activity.bottomRightPlayer.prepare();
      }

      // MediaParser and its ParsingException exist only from API 30, so the type check must stay
      // inside this version guard.
      if (Build.VERSION.SDK_INT >= 30) {
         if (cause instanceof MediaParser.ParsingException) {
            // Only parsing failures reach the reporter; other causes are not reported here.
            reporting.ParsingErrorReporter.report((MediaParser.ParsingException)cause);
         }
      }

   }

   @Override
   public final void onPlayerErrorChanged(PlaybackException error) {
   }

   @Override
   public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
   }

   @Override
   public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
   }

   @Override
   public final void onPositionDiscontinuity(int reason) {
      this.activity.topLeftPlayer.getCurrentWindowIndex();
   }

   @Override
   public final void onRenderedFirstFrame() {
   }

   @Override
   public final void onRepeatModeChanged(int repeatMode) {
   }

   @Override
   public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
   }

   @Override
   public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
   }

   @Override
   public final void onSurfaceSizeChanged(int width, int height) {
   }

   @Override
   public final void onTimelineChanged(Timeline timeline, int reason) {
      // Reason 1 is TIMELINE_CHANGE_REASON_SOURCE_UPDATE, which is raised when the source
      // refreshes, as a live playlist does.
      if (reason == 1) {
         ExoPlayer player = this.activity.topLeftPlayer;
         // topLeftPlayer may be null, and the manifest is an HlsManifest only while an HLS source
         // plays, so other streams pass straight through.
         if (player != null) {
            Object manifest = player.getCurrentManifest();
            if (manifest instanceof HlsManifest) {
               HlsManifest hlsManifest = (HlsManifest)manifest;
               int i = 0;

               for(int count = hlsManifest.mediaPlaylist.segments.size(); i < count; ++i) {
                  HlsMediaPlaylist.Segment segment = hlsManifest.mediaPlaylist.segments.get(i);
               }
            }
         }
      }

   }

   @Override
   public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
   }

   @Override
   public final void onTracksChanged(Tracks tracks) {
   }

   @Override
   public final void onVideoSizeChanged(VideoSize videoSize) {
   }

   @Override
   public final void onVolumeChanged(float volume) {
   }

   @Override
   public final void onCues(androidx.media3.common.text.CueGroup cueGroup) {
   }

   @Override
   public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
   }

   /**
    * Every callback uses this same activity reference, so it must not be null when a callback that
    * reads it fires.
    */
   public PlayerEventListener(ActivityMultiView activity) {
      this.activity = activity;
   }

   @Override
   public final void onIsPlayingChanged(boolean isPlaying) {
   }

   @Override
   public final void onLoadingChanged(boolean isLoading) {
   }
}
