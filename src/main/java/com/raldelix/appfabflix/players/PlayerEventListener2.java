/*
 * Listens to the ExoPlayer of an ActivityPlayerWithPlayList and mirrors a few player events onto
 * that activity's fields and views; every other callback is left empty. Buffering clears isReady,
 * shows the loading animation and restarts a 9 s watchdog timer kept on the activity, while ready
 * hides the animation and sets isReady. Player errors either restart a live stream that fell
 * behind or hide the animation, and on API 30 and above parsing errors from MediaParser are
 * reported. Legacy position discontinuities copy the current window index onto the activity.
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
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsManifest;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;

import app.dispatch2.DelayedTask;
import reporting.ParsingErrorReporter;
import androidx.media3.datasource.HttpDataSource;

import java.util.List;
import java.util.Timer;

public final class PlayerEventListener2 implements Player.Listener {

    /**
     * Host whose player, timer, isReady, loadingAnimation and currentWindowIndex the callbacks
     * read and write.
     */
    public final ActivityPlayerWithPlayList activity;

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    @Override
    public void onAudioSessionIdChanged(int i) {
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override
    public void onCues(List list) {
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public void onDeviceVolumeChanged(int i, boolean z) {
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
    }

    @Override
    public void onIsLoadingChanged(boolean z) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean z, int i) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int i) {
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean z) {
    }

    @Override
    public void onSurfaceSizeChanged(int i, int i2) {
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public void onVolumeChanged(float f) {
    }

    @Override
    public void onCues(CueGroup cueGroup) {
    }

    @Override
    public void onLoadingChanged(boolean z) {
    }

    @Override
    public void onRepeatModeChanged(int i) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean z) {
    }


    public PlayerEventListener2(ActivityPlayerWithPlayList activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int i) {
    }

    /**
     * Values are Player state constants: 2 buffering, 3 ready, 4 ended; ended and idle (1) change
     * nothing.
     */
    @Override
    public void onPlaybackStateChanged(int i) {
        if (i != 4) {
            if (i == 2) {
                // Buffering: show the loading indicator and restart the watchdog timer
                this.activity.isReady = false;
                this.activity.loadingAnimation.setVisibility(View.VISIBLE);
                // The previous timer is cancelled first so only the latest buffering spell's
                // watchdog can fire; each buffering event starts a fresh 9000 ms wait.
                Timer timer = this.activity.timer;
                if (timer != null) {
                    timer.cancel();
                }
                Timer timer2 = new Timer(false);
                this.activity.timer = timer2;
                // DelayedTask code 3 runs after 9000 ms unless a later buffering event replaces
                // this timer; reaching ready does not cancel it.
                timer2.schedule(new DelayedTask(this, 3), 9000L);
            } else if (i == 3) {
                this.activity.loadingAnimation.setVisibility(View.GONE);
                this.activity.isReady = true;
            }
        }
    }


    @Override
    public void onPlayerStateChanged(boolean z, int i) {
    }

    @Override
    public void onIsPlayingChanged(boolean z) {
    }

    /**
     * Legacy int-reason callback: the activity's currentWindowIndex is updated only when the
     * player's index differs.
     */
    @Override
    public void onPositionDiscontinuity(int i) {
        int currentWindowIndex = this.activity.player.getCurrentWindowIndex();
        ActivityPlayerWithPlayList playerWithPlayList = this.activity;
        if (currentWindowIndex != playerWithPlayList.currentWindowIndex) {
            playerWithPlayList.currentWindowIndex = currentWindowIndex;
        }
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Throwable cause = error.getCause();
        if (cause instanceof HttpDataSource.HttpDataSourceException) {
            boolean isSpecific = (HttpDataSource.HttpDataSourceException) cause instanceof HttpDataSource.InvalidResponseCodeException;
        }
        // 1002 is PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW: a live stream that fell behind
        // is moved to its default position and prepared again, keeping the loading animation; any
        // other error just hides it.
        if (error.errorCode == 1002) {
            this.activity.player.seekToDefaultPosition();
            this.activity.player.prepare();
        } else {
            this.activity.loadingAnimation.setVisibility(View.GONE);
        }
        // MediaParser exists from API 30, so the SDK check comes before the instanceof test to
        // avoid touching the class on older devices.
        if (Build.VERSION.SDK_INT >= 30 && cause instanceof MediaParser.ParsingException) {
            ParsingErrorReporter.report((MediaParser.ParsingException) cause);
        }
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int i) {
        // Only reason 1, TIMELINE_CHANGE_REASON_SOURCE_UPDATE, is handled, and only when the
        // player exists and its current manifest is HLS.
        if (i == 1) {
            ExoPlayer exoPlayer = this.activity.player;
            if (exoPlayer != null) {
                Object currentManifest = exoPlayer.getCurrentManifest();
                if (currentManifest instanceof HlsManifest) {
                    HlsManifest manifest = (HlsManifest) currentManifest;
                    for (int i2 = 0; i2 < manifest.mediaPlaylist.segments.size(); i2++) {
                        HlsMediaPlaylist.Segment segment = manifest.mediaPlaylist.segments.get(i2);
                    }
                }
            }
        }
    }


}
