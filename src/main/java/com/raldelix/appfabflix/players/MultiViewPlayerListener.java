/*
 * Keeps the multi-view screen's top-left player and its loading indicator in step. Buffering shows
 * the top-left animation and ready hides it. In fullscreen the shared fullscreen animation follows
 * the same rule. A behind-live-window error seeks to the default position and prepares again, and
 * on API 30 and later a parsing-error cause goes to ParsingErrorReporter. The listener stores only
 * the activity and reads the player, views and fullscreen flag from it on every callback, so those
 * fields must be set before the player reports events. Most overrides are empty.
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

import androidx.media3.datasource.HttpDataSource;
import reporting.ParsingErrorReporter;

// Listener of the multi-view's first player; toggles its loading indicator
public final class MultiViewPlayerListener implements Player.Listener {
    /**
     * Activity whose topLeftPlayer, topLeftAnim, fullscreenAnim and isFullscreen fields every
     * non-empty callback reads; it is set once in the constructor.
     */
    public final ActivityMultiView activity;
    public MultiViewPlayerListener(ActivityMultiView activity) {
        this.activity = activity;
    }

    @Override
    public final void onCues(List unused) {
    }


    @Override
    public final void onCues(CueGroup unused) {
    }

    @Override
    public final void onMetadata(Metadata unused) {
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        // Reason 1 is Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE, so this branch runs when the
        // source refreshes its timeline, such as a reloaded live playlist, and not when the
        // playlist of items changes.
        if (reason == 1) {
            ExoPlayer exoPlayer = activity.topLeftPlayer;
            if (exoPlayer != null) {
                // getCurrentManifest can be null or a non-HLS manifest; instanceof is false for
                // both, so only HLS sources reach the media playlist's segment list.
                Object manifest = exoPlayer.getCurrentManifest();
                if (manifest instanceof HlsManifest) {
                    HlsManifest hlsManifest = (HlsManifest) manifest;
                    List<HlsMediaPlaylist.Segment> segments = hlsManifest.mediaPlaylist.segments;
                    for (int i = 0; i < segments.size(); i++) {
                        HlsMediaPlaylist.Segment segment = segments.get(i);
                    }
                }
            }
        }
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo unused) {
    }

    @Override
    public final void onEvents(Player unused, Player.Events unused2) {
    }

    @Override
    public final void onIsLoadingChanged(boolean unused) {
    }

    @Override
    public final void onIsPlayingChanged(boolean unused) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters unused) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem unused, int unused2) {
    }


    @Override
    public final void onAvailableCommandsChanged(Player.Commands unused) {
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // Only the direct cause is checked, so a parsing exception nested one level deeper is not
        // reported below.
        Throwable cause = error.getCause();
        if (cause instanceof HttpDataSource.HttpDataSourceException) {
            HttpDataSource.HttpDataSourceException mediaException = (HttpDataSource.HttpDataSourceException) cause;
            if (mediaException instanceof HttpDataSource.InvalidResponseCodeException) {
                HttpDataSource.InvalidResponseCodeException specificMediaException = (HttpDataSource.InvalidResponseCodeException) mediaException;
            }
        }
        // Behind the live window: jump back to the default position and prepare again
        if(error.errorCode == 1002) {
            // The seek has to come before prepare so the reload starts at the live edge rather
            // than at the position that fell out of the window; topLeftPlayer must be non-null
            // here because it is used without a check.
            activity.topLeftPlayer.seekToDefaultPosition();
            activity.topLeftPlayer.prepare();
        }
        // MediaParser exists only from API 30, and && evaluates the version test first, so older
        // devices never reach the instanceof check against that class.
        if (Build.VERSION.SDK_INT >= 30 && cause instanceof MediaParser.ParsingException) {
            ParsingErrorReporter.report((MediaParser.ParsingException) cause);
        }
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException unused) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int unused) {
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // Idle and ended states return early and leave both indicators unchanged, so an animation
        // shown while buffering stays visible if the player goes from buffering straight to idle.
        if (state != Player.STATE_BUFFERING && state != Player.STATE_READY) {
            return;
        }

        // Show the loading indicator while buffering, hide it once ready
        boolean show = state == Player.STATE_BUFFERING;
        activity.topLeftAnim.setVisibility(show ? View.VISIBLE : View.GONE);

        // The second and third listeners also write fullscreenAnim, so in fullscreen the last of
        // the three players to switch between buffering and ready sets its visibility.
        if (activity.isFullscreen) activity.fullscreenAnim.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onPlayerStateChanged(boolean unused, int unused2) {
    }

    @Override
    public final void onRepeatModeChanged(int unused) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean unused) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean unused, int unused2) {
    }

    @Override
    public final void onPositionDiscontinuity(int unused) {
        activity.topLeftPlayer.getCurrentWindowIndex();
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata unused) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters unused) {
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes unused) {
    }

    @Override
    public final void onVolumeChanged(float unused) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean unused) {
    }

    @Override
    public final void onDeviceVolumeChanged(int unused, boolean unused2) {
    }

    @Override
    public final void onTracksChanged(Tracks unused) {
    }


    @Override
    public final void onMediaMetadataChanged(MediaMetadata unused) {
    }

    @Override
    public final void onLoadingChanged(boolean unused) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize unused) {
    }

    @Override
    public final void onSurfaceSizeChanged(int unused, int unused2) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo unused, Player.PositionInfo unused2, int unused3) {
    }

    @Override
    public final void onAudioSessionIdChanged(int unused) {
    }
};
