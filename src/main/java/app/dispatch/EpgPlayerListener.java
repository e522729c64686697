/*
 * Listens to the EPG activity's media player and reacts to a few of its events; the rest of the
 * listener interface is left as empty overrides. Playback state shows or hides the activity's
 * loading animation. An error that puts a live stream behind its window restarts playback at the
 * default position. A media parsing failure on Android 11 and later is passed to a reporter. The
 * reactions go through the activity's player and loadingAnimation fields, so loadingAnimation must
 * exist before the player reports state changes.
 */
package app.dispatch;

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
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsManifest;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;

import com.raldelix.appfabflix.epg_new.ui.EpgActivity;

import app.diagnostics.ParsingErrorReporter;

import java.util.List;

public final class EpgPlayerListener implements Player.Listener {

    /**
     * The activity whose player and loadingAnimation fields the callbacks below read.
     */
    public final EpgActivity activity;

    public EpgPlayerListener(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    @Override
    public final void onAudioSessionIdChanged(int i) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
    }

    @Override
    public final void onCues(List list) {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public final void onDeviceVolumeChanged(int i, boolean z) {
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
    }

    @Override
    public final void onIsLoadingChanged(boolean z) {
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
    }

    @Override
    public final void onLoadingChanged(boolean z) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // State 4 is STATE_ENDED and is ignored. State 2 (STATE_BUFFERING) shows the loading
        // animation and state 3 (STATE_READY) hides it. STATE_IDLE (1) leaves the animation as it
        // is.
        if (playbackState == 4) {
            return;
        }
        if (playbackState == 2) {
            this.activity.loadingAnimation.setVisibility(View.VISIBLE);
        } else if (playbackState == 3) {
            this.activity.loadingAnimation.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i) {
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        Throwable cause = playbackException.getCause();
        if (cause instanceof HttpDataSource.HttpDataSourceException) {
            HttpDataSource.HttpDataSourceException mediaException = (HttpDataSource.HttpDataSourceException) cause;
            if (mediaException instanceof HttpDataSource.InvalidResponseCodeException) {
            }
        }
        // 1002 is ERROR_CODE_BEHIND_LIVE_WINDOW, meaning the live stream has moved past the
        // playback position. Seeking to the default position jumps to the live edge, and prepare
        // is needed to restart the player after the error.
        if (playbackException.errorCode == 1002) {
            this.activity.player.seekToDefaultPosition();
            this.activity.player.prepare();
        }
        // The version check must come first because MediaParser.ParsingException only exists from
        // API 30. Short-circuiting keeps the instanceof from running on older systems.
        if (Build.VERSION.SDK_INT >= 30 && (cause instanceof MediaParser.ParsingException)) {
            ParsingErrorReporter.report((MediaParser.ParsingException) cause);
        }
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException playbackException) {
    }

    @Override
    public final void onPlayerStateChanged(boolean z, int i) {
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onPositionDiscontinuity(int i) {
        this.activity.player.getCurrentWindowIndex();
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onRepeatModeChanged(int i) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean z) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean z) {
    }

    @Override
    public final void onSurfaceSizeChanged(int i, int i2) {
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        // Reason 1 is TIMELINE_CHANGE_REASON_SOURCE_UPDATE. The manifest is read only when the
        // player exists and the manifest is an HLS one.
        if (reason == 1) {
            ExoPlayer exoPlayer = this.activity.player;
            if (exoPlayer != null) {
                Object currentManifest = exoPlayer.getCurrentManifest();
                if (currentManifest instanceof HlsManifest) {
                    HlsManifest hlsManifest = (HlsManifest) currentManifest;
                    for (int i = 0; i < hlsManifest.mediaPlaylist.segments.size(); i++) {
                        HlsMediaPlaylist.Segment segment = hlsManifest.mediaPlaylist.segments.get(i);
                    }
                }
            }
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
    public final void onVolumeChanged(float f) {
    }
}
