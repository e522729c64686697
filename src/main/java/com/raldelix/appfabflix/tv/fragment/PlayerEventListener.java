/*
 * Player.Listener attached to EpgFragment's player. Most callbacks are empty. Errors are handled
 * two ways: a behind-live-window error restarts playback at the default position, and on API 30+ a
 * MediaParser parsing cause is handed to ParsingErrorReporter. Buffering and ready states show and
 * hide the fragment's loading animation. A source-update timeline change reads the HLS media
 * playlist. Every handler reads the fragment's fields on each call, so they must be set before the
 * listener is added, as onViewCreated does.
 */
package com.raldelix.appfabflix.tv.fragment;

import android.view.View;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer.DecoderInitializationException;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil.DecoderQueryException;
import reporting.ParsingErrorReporter;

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

import java.util.List;

public final class PlayerEventListener implements Player.Listener {
    /**
     * The fragment's player and loadingAnimation are read on every event.
     */
    public final EpgFragment fragment;

    /**
     * No-op, as are the other empty callbacks below.
     */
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
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean z) {
    }

    @Override
    public final void onSurfaceSizeChanged(int i, int i2) {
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
    public final void onVolumeChanged(float f) {
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onPlayerStateChanged(boolean z, int i) {
    }

    @Override
    public final void onRepeatModeChanged(int i) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean z) {
    }

    public PlayerEventListener(EpgFragment epgFragment) {
        this.fragment = epgFragment;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // The cause may be null. Each instanceof test is then false and only the error code is
        // checked.
        Throwable cause = error.getCause();
        if (cause instanceof DecoderInitializationException) {
            boolean z = cause instanceof DecoderQueryException;
        }
        // 1002: playback fell behind the live window, so restart at the default position
        if (error.errorCode == 1002) {
            // After an error the player sits idle, so prepare is needed to start again. The seek
            // comes first so preparation begins at the default position.
            this.fragment.player.seekToDefaultPosition();
            this.fragment.player.prepare();
        }
        // MediaParser exists only from API 30. The && short-circuit keeps older devices from
        // evaluating the instanceof on it.
        if (Build.VERSION.SDK_INT >= 30 && (cause instanceof MediaParser.ParsingException)) {
            MediaParser.ParsingException parsingException = (MediaParser.ParsingException) cause;
            ParsingErrorReporter.report(parsingException);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Player states: 2 (buffering) shows the loading animation and 3 (ready) hides it. 4
        // (ended) and 1 (idle) leave it as it is.
        if (playbackState != 4) {
            if (playbackState != 3) {
                if (playbackState == 2) {
                    this.fragment.loadingAnimation.setVisibility(View.VISIBLE);
                }
                return;
            }
            this.fragment.loadingAnimation.setVisibility(View.GONE);
            return;
        }
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
        this.fragment.player.getCurrentWindowIndex();
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int i) {
        // Reason 1 is a source update, the case where a fresh manifest may be available.
        // getCurrentManifest can be null, and the instanceof then fails.
        if (i == 1) {
            ExoPlayer exoPlayer = this.fragment.player;
            if (exoPlayer != null && (exoPlayer.getCurrentManifest() instanceof HlsManifest)) {
                HlsMediaPlaylist playlist = ((HlsManifest) this.fragment.player.getCurrentManifest()).mediaPlaylist;
                for (int i2 = 0; i2 < playlist.segments.size(); i2++) {
                    HlsMediaPlaylist.Segment segment = playlist.segments.get(i2);
                }
            }
        }
    }
}
