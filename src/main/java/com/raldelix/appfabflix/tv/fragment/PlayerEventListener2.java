/*
 * Reacts to Media3 player events on behalf of TvBrowseFragment2, mostly through empty callbacks.
 * Playback state drives the fragment's loading animation. The ended state stops and releases the
 * player, then calls initPlayer and playChannel to restart AppState.currentEntry at the fragment's
 * selectedIndex. Errors either re-prepare the stream from its default position or hide the
 * animation, and position discontinuities copy the player's current window index into the
 * fragment.
 */
package com.raldelix.appfabflix.tv.fragment;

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

import java.util.List;

import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer.DecoderInitializationException;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil.DecoderQueryException;
import reporting.ParsingErrorReporter;
import state.AppState;

public final class PlayerEventListener2 implements Player.Listener {
    /**
     * All of this listener's state lives on the fragment; the handlers read and write its player,
     * loadingAnimation and currentWindowIndex fields directly.
     */
    public final TvBrowseFragment2 fragment;

    /**
     * This and the other empty overrides ignore their events; the handled ones are playback state,
     * player errors, single-argument position discontinuities and timeline changes.
     */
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
    public final void onCues(List list) {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public final void onDeviceVolumeChanged(int i, boolean muted) {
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
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int i) {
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
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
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
    public final void onCues(CueGroup captionGroup) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
    }

    public PlayerEventListener2(TvBrowseFragment2 fragment) {
        this.fragment = fragment;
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
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // The values are Player's state constants: 2 is buffering, 3 is ready and 4 is ended,
        // while 1 (idle) matches no branch and leaves the animation as it was.
        TvBrowseFragment2 fragment = this.fragment;
        // Ended: rebuild the player and play the current entry again.
        if (playbackState == 4) {
            fragment.loadingAnimation.setVisibility(View.GONE);
            // A released ExoPlayer cannot be prepared again, so initPlayer runs to build a new one
            // before the current entry is replayed at selectedIndex.
            fragment.player.stop();
            fragment.player.release();
            fragment.initPlayer();
            fragment.playChannel(AppState.currentEntry, fragment.selectedIndex);
            return;
        }
        // Buffering shows the loading animation, ready hides it.
        if (playbackState == 2) {
            fragment.loadingAnimation.setVisibility(View.VISIBLE);
        } else if (playbackState == 3) {
            fragment.loadingAnimation.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Throwable cause = error.getCause();
        if (cause instanceof DecoderInitializationException) {
            boolean isSpecific = cause instanceof DecoderQueryException;
        }
        int i = error.errorCode;
        TvBrowseFragment2 fragment = this.fragment;
        // Fell behind the live window: restart from the default position.
        if (i == 1002) {
            // Seeking to the default position of a live stream moves back to its live edge, and
            // prepare is needed because the error has left the player idle.
            fragment.player.seekToDefaultPosition();
            fragment.player.prepare();
        } else {
            // Any other error only hides the loading animation and does not retry playback.
            fragment.loadingAnimation.setVisibility(View.GONE);
        }
        // MediaParser exists only from API 30, and the short-circuit && keeps the instanceof test
        // from running on older devices.
        if (Build.VERSION.SDK_INT >= 30 && (cause instanceof MediaParser.ParsingException)) {
            ParsingErrorReporter.report((MediaParser.ParsingException) cause);
        }
    }

    @Override
    public final void onPositionDiscontinuity(int i) {
        TvBrowseFragment2 fragment = this.fragment;
        // Keeps the fragment's currentWindowIndex in step with the player after seeks or item
        // transitions; the comparison skips the write when the index is unchanged.
        int currentWindowIndex = fragment.player.getCurrentWindowIndex();
        if (currentWindowIndex != fragment.currentWindowIndex) {
            fragment.currentWindowIndex = currentWindowIndex;
        }
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        // Reason 1 is a source update, such as a refreshed live HLS playlist; playlist changes
        // (reason 0) are ignored here.
        if (reason == 1) {
            ExoPlayer exoPlayer = this.fragment.player;
            if (exoPlayer != null) {
                // The manifest is null before preparation and a non-HLS object for other stream
                // types, and the instanceof test filters out both.
                Object obj = exoPlayer.getCurrentManifest();
                if (obj instanceof HlsManifest) {
                    HlsManifest hlsManifest = (HlsManifest) obj;
                    int playlistSize;
                    for( playlistSize = 0; playlistSize < hlsManifest.mediaPlaylist.segments.size(); ++playlistSize) {
                        HlsMediaPlaylist.Segment segment = hlsManifest.mediaPlaylist.segments.get(playlistSize);
                    }
                }
            }
        }
    }
}
