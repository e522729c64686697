/*
 * Drives a FullScreenPlayer's state from player events by writing straight into its public fields:
 * progressBar visibility, the fullScreen flag, timer, pendingIndex and counter. Buffering shows
 * the progress bar, clears fullScreen and restarts a single 9 second timer that runs DelayedTask
 * mode 5. Ready hides the bar and sets fullScreen again. Errors raise pendingIndex, and on API 30
 * and above the third one finishes the activity. The single-argument position discontinuity keeps
 * counter equal to the current window index, and most remaining callbacks ignore their events.
 */
package com.raldelix.appfabflix.players;

import android.media.MediaParser;
import android.os.Build;
import android.view.View;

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
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsManifest;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;

import app.dispatch2.DelayedTask;
import reporting.ParsingErrorReporter;

import java.util.List;
import java.util.Timer;

public final class FullScreenPlayerListener implements Player.Listener {
    public final FullScreenPlayer fullScreenPlayer;

    public FullScreenPlayerListener(FullScreenPlayer fullScreenPlayer) {
        this.fullScreenPlayer = fullScreenPlayer;
    }

    @Override
    public void onPlaybackStateChanged(@Player.State int playbackState) {
        // Ended does nothing here, and idle falls into the inner branch and returns with no
        // change.
        if (playbackState != Player.STATE_ENDED) {
            if (playbackState != Player.STATE_BUFFERING) {
                if (playbackState == Player.STATE_READY) {
                    fullScreenPlayer.progressBar.setVisibility(View.GONE);
                    fullScreenPlayer.fullScreen = true;
                }
                return;
            }
            fullScreenPlayer.fullScreen = false;
            fullScreenPlayer.progressBar.setVisibility(View.VISIBLE);
            // Any earlier pending task is cancelled so only the latest buffering start schedules
            // one. A cancelled Timer can't take new tasks, so a new one is built each time.
            if (fullScreenPlayer.timer != null) {
                fullScreenPlayer.timer.cancel();
            }
            // A non-daemon timer thread runs the task after 9000 ms unless another buffering event
            // or error path cancels it first.
            fullScreenPlayer.timer = new Timer(false);
            fullScreenPlayer.timer.schedule(new DelayedTask(this, 5), 9000);
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Player.TimelineChangeReason int reason) {
        // Only source updates are handled, and the instanceof test keeps non-HLS manifests away
        // from the cast.
        if (reason == Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE) {
            ExoPlayer player = fullScreenPlayer.player;
            if (player != null && player.getCurrentManifest() instanceof HlsManifest) {
                HlsManifest manifest = (HlsManifest) player.getCurrentManifest();
                HlsMediaPlaylist mediaPlaylist = manifest.mediaPlaylist;
                for (int i = 0; i < mediaPlaylist.segments.size(); i++) {
                    HlsMediaPlaylist.Segment segment = mediaPlaylist.segments.get(i);
                }
            }
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Throwable throwable = error.getCause();
        // Counted first and on every error, whatever its cause or the API level.
        fullScreenPlayer.pendingIndex++;
        if (throwable instanceof HttpDataSource.HttpDataSourceException) {
            HttpDataSource.HttpDataSourceException sourceException = (HttpDataSource.HttpDataSourceException) throwable;
            if (sourceException instanceof HttpDataSource.InvalidResponseCodeException) {
            }
        }
        int errorCode = error.errorCode;
        int behindLiveWindowCode = 1002;

        // For error code 1002, named behind-live-window here, the player seeks to its default
        // position and prepares again, since a failed player needs prepare before it loads. Other
        // errors only hide the progress bar.
        if (errorCode == behindLiveWindowCode) {
            fullScreenPlayer.player.seekToDefaultPosition();
            fullScreenPlayer.player.prepare();
        } else {
            fullScreenPlayer.progressBar.setVisibility(View.GONE);
        }

        // MediaParser exists from API 30, so both the parse-error report and the give-up check run
        // only on 30 and above.
        if (Build.VERSION.SDK_INT >= 30) {
            if (throwable instanceof MediaParser.ParsingException) {
                MediaParser.ParsingException parsingException = (MediaParser.ParsingException) throwable;
                ParsingErrorReporter.report(parsingException);
            }

            // Give up after the third error
            if (fullScreenPlayer.pendingIndex == 3) {
                fullScreenPlayer.finish();
            }
        }

    }

    /**
     * This and the other empty overrides ignore their events.
     */
    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onVolumeChanged(float volume) {
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, @Player.State int playbackState) {
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(@Player.PlaybackSuppressionReason int playbackSuppressionReason) {
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public void onCues(CueGroup cues) {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, @Player.PlayWhenReadyChangeReason int reason) {
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onRepeatModeChanged(@Player.RepeatMode int repeatMode) {
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, @Player.MediaItemTransitionReason int reason) {
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    }

    @Override
    public void onPositionDiscontinuity(@Player.DiscontinuityReason int reason) {
        // Keeps counter equal to the index of the window now playing.
        int currentWindowIndex = fullScreenPlayer.player.getCurrentWindowIndex();
        if (currentWindowIndex != fullScreenPlayer.counter) {
            fullScreenPlayer.counter = currentWindowIndex;
        }
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, @Player.DiscontinuityReason int reason) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onTracksChanged(Tracks tracks) {

    }


    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onCues(List cues) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
    }

}
