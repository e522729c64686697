/*
 * Reacts to events from the fragment's bottom-left ExoPlayer by reading and changing fields of the
 * TvPlayerFragment it is given, together with the static AppState.bottomLeftEntry. Playback state
 * changes show or hide the loading and overlay views. An ended stream whose entry is neither a
 * movie nor a series is torn down and rebuilt through fragment.initBottomLeftPlayer. A
 * behind-live-window error rewinds to the default position and prepares again.
 * TopRightPlayerListener toggles the same overlay view, so the latest buffering or ready event
 * from either listener decides whether it shows.
 */
package com.raldelix.appfabflix.tv.fragment;

import android.media.MediaParser;
import android.os.Build;
import android.view.View;

import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer.DecoderInitializationException;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil.DecoderQueryException;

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

import reporting.ParsingErrorReporter;

import state.AppState;

import java.util.List;

/**
 * BottomLeftPlayerListener class responsible for listening to player events and updating the UI accordingly.
 */
public final class BottomLeftPlayerListener implements Player.Listener {

    /**
     * Every callback reaches the player, its views and the animations flag through this reference,
     * so those fragment fields must be set before events arrive or the unguarded calls throw.
     */
    public final TvPlayerFragment fragment;

    public BottomLeftPlayerListener(TvPlayerFragment fragment){
        this.fragment = fragment;
    }

    /**
     * Callbacks like this one have empty bodies: Player.Listener supplies default no-op versions,
     * and these overrides only mark them final.
     */
    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {}

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {}

    @Override
    public final void onAvailableCommandsChanged(Player.Commands availableCommands) {}

    @Override
    public final void onCues(CueGroup cueGroup) {}

    @Override
    public final void onCues(List cues) {}

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {}

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {}

    @Override
    public final void onEvents(Player player, Player.Events events) {}

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {}

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {}

    @Override
    public final void onLoadingChanged(boolean isLoading) {}

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {}

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}

    @Override
    public final void onMetadata(Metadata metadata) {}

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

    /**
     * Shows or hides the loading indicators while buffering or ready, and
     * restarts the player when an entry that is neither a movie nor a series ends.
     */
    @Override
    public final void onPlaybackStateChanged(int playbackState) {


        // STATE_IDLE matches none of the branches below and leaves the views as they are.
        if (playbackState == Player.STATE_ENDED) {
            // A restart needs a player view and a non-null entry whose movie and series category
            // are both null. An entry with a movie set therefore ends and stays ended, and a null
            // entry does the same.
            if (fragment.bottomLeftPlayerView != null && (AppState.bottomLeftEntry != null && AppState.bottomLeftEntry.getMovie() == null) && (AppState.bottomLeftEntry != null && AppState.bottomLeftEntry.getSeriesCategory()==null)){
                fragment.bottomLeftLoadingAnimation.setVisibility(View.GONE);
                // Stop and release come before init because a released player cannot be reused.
                // setPlayer below reads fragment.bottomLeftPlayer again after init, so the view
                // gets whatever instance initBottomLeftPlayer left in that field.
                fragment.bottomLeftPlayer.stop();
                fragment.bottomLeftPlayer.release();
                fragment.initBottomLeftPlayer();
                fragment.bottomLeftPlayerView.setPlayer(fragment.bottomLeftPlayer);
                fragment.bottomLeftPlaceholder.setVisibility(View.GONE);
            }
        } else if (playbackState == Player.STATE_BUFFERING) {
            fragment.bottomLeftLoadingAnimation.setVisibility(View.VISIBLE);
            // The shared overlay is only touched when animations are enabled; the per-player
            // loading view is shown either way.
            if (fragment.animationsEnabled)
                fragment.overlayAnimation.setVisibility(View.VISIBLE);
        } else if (playbackState == Player.STATE_READY) {
            fragment.bottomLeftLoadingAnimation.setVisibility(View.GONE);
            if (fragment.animationsEnabled)
                fragment.overlayAnimation.setVisibility(View.GONE);
        }
    }
    @Override
    public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

    @Override
    public final void onPlayerError(PlaybackException error) {

        // getCause may return null, in which case every instanceof test below is false and only
        // the error-code check can act.
        Throwable cause = error.getCause();

        if (cause instanceof DecoderInitializationException) {
            boolean isSpecificMediaException = cause instanceof DecoderQueryException;
        }

        // Jump back to the live edge when playback fell behind the live window.
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            // After an error the player is idle, so prepare must follow the seek for playback to
            // resume.
            fragment.bottomLeftPlayer.seekToDefaultPosition();
            fragment.bottomLeftPlayer.prepare();
        }

        // MediaParser exists only from API level 30, so the version test comes first and the &&
        // keeps older devices from evaluating the instanceof.
        if (Build.VERSION.SDK_INT >= 30 && cause instanceof MediaParser.ParsingException) {

            ParsingErrorReporter.report((MediaParser.ParsingException) cause);
        }
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {}

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {}

    @Override
    public final void onPositionDiscontinuity(int reason) {

        fragment.bottomLeftPlayer.getCurrentWindowIndex();
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {}

    @Override
    public final void onRenderedFirstFrame() {}

    @Override
    public final void onRepeatModeChanged(int repeatMode) {}

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {}

    /**
     * Walks the segments of the current HLS playlist after a source update.
     */
    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {

        // Only source updates are examined; timeline changes for any other reason return at once.
        if (reason == Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE) {
            ExoPlayer player = fragment.bottomLeftPlayer;
            // The player field is checked because calling getCurrentManifest on a null field would
            // throw.
            if (player != null) {
                Object manifest = player.getCurrentManifest();

                // Non-HLS sources and a null manifest both fail this test and are skipped.
                if (manifest instanceof HlsManifest) {
                    HlsMediaPlaylist mediaPlaylist = ((HlsManifest) manifest).mediaPlaylist;
                    for (int i = 0; i < mediaPlaylist.segments.size(); i++) {
                        HlsMediaPlaylist.Segment segment = mediaPlaylist.segments.get(i);
                    }
                }
            }
        }
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {}

    @Override
    public final void onTracksChanged(Tracks tracks) {}

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {}

    @Override
    public final void onVolumeChanged(float volume) {}
}
