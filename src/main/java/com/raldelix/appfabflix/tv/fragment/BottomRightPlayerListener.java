/*
 * Reacts to playback events of the bottom-right tile's ExoPlayer by changing tile widgets held on
 * the TvPlayerFragment given at construction. Buffering shows the tile's loading animation and,
 * when animationsEnabled is set, the shared overlay animation, and the ready state hides them
 * again. When a live entry ends, the listener releases the player and builds a new one through the
 * fragment's initBottomRightPlayer, which attaches a new instance of this listener. A stream that
 * falls behind the live window is sent back to its default position and prepared again, and parser
 * failures go to ParsingErrorReporter on API 30 and above.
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
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsManifest;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;

import androidx.media3.common.text.CueGroup;

import com.raldelix.appfabflix.models.M3UEntry;

import java.util.List;

import reporting.ParsingErrorReporter;
import state.AppState;

/**
 * Holds no state beyond the fragment reference, so a fresh instance per player, as
 * initBottomRightPlayer creates, behaves the same as a reused one.
 */
public final class BottomRightPlayerListener implements Player.Listener {
    /**
     * Callbacks read and write the fragment's public view, player and flag fields directly, so
     * those fields must already be set when the player starts sending events.
     */
    public final TvPlayerFragment fragment;

    public BottomRightPlayerListener(TvPlayerFragment tvPlayerFragment) {
        this.fragment = tvPlayerFragment;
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
    public final void onCues(CueGroup cueGroup) {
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
        TvPlayerFragment tvPlayerFragment = this.fragment;
        // 4 is Player.STATE_ENDED. Nothing happens when the tile view is missing, or when the
        // entry has a movie or a series category, so for those entries the ended player is left as
        // it is.
        if (playbackState == 4) {
            if (tvPlayerFragment.bottomRightPlayerView != null) {
                // Taken from the shared AppState rather than from the player, so the decision
                // follows whichever entry is currently assigned to the tile.
                M3UEntry m3UEntry = AppState.bottomRightEntry;
                // a live channel that ended gets a fresh player
                if (m3UEntry != null && m3UEntry.getMovie() == null && AppState.bottomRightEntry.getSeriesCategory() == null) {
                    tvPlayerFragment.bottomRightLoadingAnimation.setVisibility(View.GONE);
                    // The old player is stopped and released before initBottomRightPlayer
                    // overwrites the field; once the field is replaced the old instance can no
                    // longer be reached to release it.
                    tvPlayerFragment.bottomRightPlayer.stop();
                    tvPlayerFragment.bottomRightPlayer.release();
                    tvPlayerFragment.initBottomRightPlayer();
                    tvPlayerFragment.bottomRightPlayerView.setPlayer(tvPlayerFragment.bottomRightPlayer);
                    tvPlayerFragment.bottomRightPlaceholder.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            return;
        }
        // 2 is Player.STATE_BUFFERING: the tile spinner is always shown, the shared overlay only
        // while animations are enabled.
        if (playbackState == 2) {
            tvPlayerFragment.bottomRightLoadingAnimation.setVisibility(View.VISIBLE);
            if (tvPlayerFragment.animationsEnabled) {
                tvPlayerFragment.overlayAnimation.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        // 3 is Player.STATE_READY and hides both again. STATE_IDLE (1) is not handled, so the
        // visibility set by the last buffering or ready event is kept.
        if (playbackState == 3) {
            tvPlayerFragment.bottomRightLoadingAnimation.setVisibility(View.GONE);
            if (tvPlayerFragment.animationsEnabled) {
                tvPlayerFragment.overlayAnimation.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Throwable cause = error.getCause();
        if (cause instanceof A0.w_2) {
            A0.w_2 mediaException = (A0.w_2) cause;
            boolean isSpecificError = mediaException instanceof A0.y_2;
        }
        // 1002 is PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW. An error leaves the player
        // idle, so after seeking to the default live position it must be prepared again before
        // playback can resume.
        if (error.errorCode == 1002) {
            TvPlayerFragment tvPlayerFragment = this.fragment;
            tvPlayerFragment.bottomRightPlayer.seekToDefaultPosition();
            tvPlayerFragment.bottomRightPlayer.prepare();
        }
        // MediaParser and its ParsingException exist only from API 30, so the version test comes
        // first in the condition and older devices never evaluate the instanceof.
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
        this.fragment.bottomRightPlayer.getCurrentWindowIndex();
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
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
        if (reason == 1) {
            ExoPlayer exoPlayer = this.fragment.bottomRightPlayer;
            if (exoPlayer == null) {
                return;
            }
            Object currentManifest = exoPlayer.getCurrentManifest();
            if (currentManifest instanceof HlsManifest) {
                HlsMediaPlaylist hlsMediaPlaylist = ((HlsManifest) currentManifest).mediaPlaylist;
                for (int index = 0; index < hlsMediaPlaylist.segments.size(); index++) {
                    HlsMediaPlaylist.Segment segment = hlsMediaPlaylist.segments.get(index);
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
}
