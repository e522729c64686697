/*
 * Player.Listener for MovieDetailActivity that acts on two events and leaves every other callback
 * empty, keeping the interface's no-op behaviour. On a playback error, a stream that fell behind
 * the live window restarts at the live default position, and on API 30 and up MediaParser parsing
 * failures are reported. On a source timeline update, it fetches the player's manifest and, for
 * HLS sources, walks the media playlist segments.
 */
package com.raldelix.appfabflix.players;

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
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsManifest;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;

import java.util.List;

import reporting.ParsingErrorReporter;

public final class LegacyPlayerListener implements Player.Listener {
    /**
     * onPlayerError dereferences activity.player without a null check, so the activity must have
     * created its player before errors can arrive.
     */
    public final MovieDetailActivity activity;

    public LegacyPlayerListener(MovieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands playerCommands) {

    }

    @Override
    public final void onCues(List cues) {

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
    public final void onPlaybackStateChanged(int playbackState) {

    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public final void onPlayerError(final PlaybackException error) {
        Throwable cause = error.getCause();
        if (cause instanceof HttpDataSource.HttpDataSourceException) {
            boolean matchesSubtype = cause instanceof HttpDataSource.InvalidResponseCodeException;
        }
        // BEHIND_LIVE_WINDOW means playback fell behind the range the live stream still offers.
        // The player is idle after the error, so prepare must run again after the seek to the
        // default position (the live edge) for playback to resume.
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            // Re-initialize player at the current live window default position.
            this.activity.player.seekToDefaultPosition();
            this.activity.player.prepare();
        }

        // The version check must come first because MediaParser and its ParsingException exist
        // only from API 30, and this keeps the instanceof test off older devices.
        if (Build.VERSION.SDK_INT >= 30) {
            if (cause instanceof MediaParser.ParsingException) {
                ParsingErrorReporter.report((MediaParser.ParsingException) cause);
            }
        }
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
    public final void onCues(CueGroup cues) {

    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {

    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {

    }

    /**
     * This deprecated combined callback is still called by Player alongside onPlaybackStateChanged
     * and onPlayWhenReadyChanged.
     */
    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {


    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem,
                                            int reason) {

    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {

    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        // SOURCE_UPDATE fires when the current source reports new timeline data, such as a
        // refreshed live HLS playlist. It does not fire when items are added or removed, which is
        // PLAYLIST_CHANGED.
        if (reason == Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE) {
            // Player's timeline has been updated with loaded data.
            ExoPlayer exoPlayer = activity.player;
            // The null check lets this callback arrive while the activity has no player.
            if (exoPlayer != null) {
                Object manifest = exoPlayer.getCurrentManifest();
                // For non-HLS sources the manifest is null or of another type, so the instanceof
                // check guards the cast.
                if (manifest instanceof HlsManifest) {
                    HlsManifest hlsManifest = (HlsManifest) manifest;
                    for (int i3 = 0; i3 < hlsManifest.mediaPlaylist.segments.size(); i3++) {
                        HlsMediaPlaylist.Segment hlsSegments = hlsManifest.mediaPlaylist.segments.get(i3);
                    }
                }
            }
        }
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {

    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {

    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {

    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {

    }

    /**
     * onEvents is called after the individual callbacks with every event changed in the same
     * iteration, and it is left empty here.
     */
    @Override
    public final void onEvents(Player player, Player.Events events) {

    }
}
