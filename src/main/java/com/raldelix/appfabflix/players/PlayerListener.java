/*
 * Player.Listener for MovieDetailActivityNew that drives its loading animation, controller and
 * replay button from player state. The combined state callback hides the animation when idle,
 * shows it and hides the controller while buffering, hides it once ready, and finishes the
 * activity when playback ends. onIsPlayingChanged relabels the next button when playback starts.
 * Error and timeline handling match LegacyPlayerListener, and every other callback is empty.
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

import com.raldelix.appfabflix.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import reporting.ParsingErrorReporter;

public final class PlayerListener implements Player.Listener {
    /**
     * The handlers dereference player, loadingAnimation, playerView and nextButton on this
     * activity, so it must have set them before the player emits events.
     */
    public final MovieDetailActivityNew activity;

    public PlayerListener(MovieDetailActivityNew activity) {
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
        // STATE_READY is reached each time buffering completes, not only once, so anything here
        // runs after every rebuffer.
        if (playbackState == Player.STATE_READY) {
            long lastPostition = activity.lastPosition;
        }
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
        // The player is idle after this error; seeking to the default position (the live edge) and
        // preparing again resumes the stream without a new media item.
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            // Re-initialize player at the current live window default position.
            activity.player.seekToDefaultPosition();
            activity.player.prepare();
        }

        // MediaParser exists only from API 30, so the version check must come before the
        // instanceof test.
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

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // States are checked in the order idle, buffering, ready, ended, and a state outside these
        // four changes nothing.
        if (playbackState != Player.STATE_IDLE) {
            if (playbackState != Player.STATE_BUFFERING) {
                if (playbackState != Player.STATE_READY) {
                    if (playbackState == Player.STATE_ENDED) {
                        activity.loadingAnimation.setVisibility(View.GONE);
                        // Finishing on STATE_ENDED closes the activity as soon as the item plays
                        // to its end.
                        activity.finish();
                    }
                } else {
                    activity.loadingAnimation.setVisibility(View.GONE);
                    // getDuration returns C.TIME_UNSET when the length is unknown, as it often is
                    // for live streams.
                    long videoDuration = activity.player.getDuration();

                    // toMinutes gives total minutes, not minutes past the hour, so 5,400,000 ms
                    // gives 1 hour and 90 minutes.
                    long hours = TimeUnit.MILLISECONDS.toHours(videoDuration);
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(videoDuration);
                    String video_duration = String.valueOf(hours);
                    String video_duration2 = String.valueOf(minutes);
                }
            } else {
                activity.loadingAnimation.setVisibility(View.VISIBLE);
                // The controller is hidden on every buffering state, including rebuffering in the
                // middle of playback.
                activity.playerView.hideController();
            }
        } else {
            activity.loadingAnimation.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        // Only the start of playback changes the label; pausing leaves the replay text in place.
        if (isPlaying) {
            activity.nextButton.setText(activity.getResources().getString(R.string.lbl_replay));
        }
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
        // SOURCE_UPDATE marks new timeline data from the current source, such as a refreshed live
        // HLS playlist.
        if (reason == Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE) {
            // Player's timeline has been updated with loaded data.
            ExoPlayer exoPlayer = activity.player;
            if (exoPlayer != null) {
                Object manifest = exoPlayer.getCurrentManifest();
                // Non-HLS sources give null or another manifest type, so the instanceof check
                // guards the cast.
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
     * Called after the individual callbacks with all events from one iteration, and left empty
     * here.
     */
    @Override
    public final void onEvents(Player player, Player.Events events) {

    }
}
