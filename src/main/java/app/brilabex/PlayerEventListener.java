/*
 * Reacts to the EPG screen's player; most callbacks are empty. On buffering it shows the loading
 * animation, cancels any earlier Timer on the activity and schedules a DelayedTask for 9000 ms
 * later. On the ready state it hides the animation and sets loadingStarted. A behind-live-window
 * error is recovered by seeking to the default position and preparing again; other errors only
 * hide the animation, and MediaParser parse failures are reported on API 30 and later. A position
 * discontinuity copies the current window index into the activity's retryCount.
 */
package app.brilabex;

import mediaerrors.MediaException;
import mediaerrors.SpecificMediaException;

import android.media.MediaParser;
import android.os.Build;
import android.view.View;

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

import com.raldelix.appfabflix.epg.EpgActivity;

import reporting.ParsingErrorReporter;

import java.util.List;
import java.util.Timer;

/** Player listener for the EPG screen: tracks buffering state and recovers from playback errors. */
public final class PlayerEventListener implements Player.Listener {
    public final EpgActivity activity;

    public PlayerEventListener(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }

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
    public final void onCues(List list) {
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
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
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
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Both the ended state (4) and the idle state (1) leave the activity unchanged.
        if (playbackState != 4) { // STATE_ENDED
            EpgActivity epgActivity = activity;
            if (playbackState == 2) { // STATE_BUFFERING
                // loadingStarted goes false on every buffering event and true once ready, so it
                // tells whether the ready state has been reached since the last buffering.
                epgActivity.loadingStarted = false;
                epgActivity.loadingAnimation.setVisibility(View.VISIBLE);
                Timer timer = epgActivity.timer;
                // Cancelling the previous timer first means that back-to-back buffering events
                // restart the 9000 ms countdown instead of stacking several pending tasks.
                if (timer != null) {
                    timer.cancel();
                }
                // A non-daemon Timer; the DelayedTask runs once, 9000 ms after this buffering
                // event, unless a later buffering event cancels it.
                epgActivity.timer = new Timer(false);
                epgActivity.timer.schedule(new DelayedTask(this, 6), 9000L);
            } else if (playbackState == 3) { // STATE_READY
                epgActivity.loadingAnimation.setVisibility(View.GONE);
                epgActivity.loadingStarted = true;
            }
        }
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int suppressionReason) {
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Throwable cause = error.getCause();
        if (cause instanceof MediaException) {
            boolean isSpecific = (MediaException) cause instanceof SpecificMediaException;
        }
        // Falling behind the live window can be recovered: seekToDefaultPosition returns to the
        // default (live) position and prepare restarts loading. The animation is left visible for
        // the next state change to hide.
        if (error.errorCode == 1002) { // ERROR_CODE_BEHIND_LIVE_WINDOW
            activity.player.seekToDefaultPosition();
            activity.player.prepare();
        } else {
            activity.loadingAnimation.setVisibility(View.GONE);
        }
        // MediaParser exists only from API 30, so the SDK check short-circuits before the
        // instanceof test on older devices.
        if (Build.VERSION.SDK_INT >= 30 && (cause instanceof MediaParser.ParsingException)) {
            ParsingErrorReporter.report((MediaParser.ParsingException) cause);
        }
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata playlistMetadata) {
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
        EpgActivity epgActivity = activity;
        // retryCount is overwritten with the index of the current item whenever the two differ,
        // whatever the discontinuity reason.
        int newWindowIndex = epgActivity.player.getCurrentWindowIndex();
        if (newWindowIndex != epgActivity.retryCount) {
            epgActivity.retryCount = newWindowIndex;
        }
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
        // Only reason 1 (a source update, such as a refreshed live playlist) goes further.
        // Playlist changes and a missing player or a non-HLS manifest return early.
        if (reason != 1) {
            return;
        }
        ExoPlayer player = activity.player;
        if (player == null) {
            return;
        }
        Object manifest = player.getCurrentManifest();
        if (!(manifest instanceof HlsManifest)) {
            return;
        }
        HlsManifest hlsManifest = (HlsManifest) manifest;
        for (int i = 0; i < hlsManifest.mediaPlaylist.segments.size(); i++) {
            HlsMediaPlaylist.Segment segment = hlsManifest.mediaPlaylist.segments.get(i);
        }
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public final void onVolumeChanged(float f10) {
    }

    @Override
    public final void onCues(CueGroup cues) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }
}
