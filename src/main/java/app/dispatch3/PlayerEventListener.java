/*
 * Media3 Player.Listener whose overrides replace the interface's default no-op methods. Only
 * onPlayerError, onTracksChanged and onMediaMetadataChanged read from their arguments; every other
 * override has an empty body. Media3 delivers these callbacks on the player's application thread,
 * so any work added to them runs there.
 */
package app.dispatch3;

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

import java.util.List;

import mediaerrors.MediaException;
import mediaerrors.SpecificMediaException;
import androidx.media3.common.text.CueGroup;

public class PlayerEventListener implements Player.Listener {


    /**
     * Both onCues forms are overridden; Media3 calls the older List form alongside the CueGroup
     * form.
     */
    @Override
    public void onCues(List cues) {

    }

    @Override
    public void onCues(CueGroup cueGroup) {

    }

    @Override
    public void onMetadata(Metadata metadata) {

    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {

    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    /**
     * Media3 calls this older combined callback alongside the separate onPlaybackStateChanged and
     * onPlayWhenReadyChanged callbacks.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    /**
     * playbackState is one of Player.STATE_IDLE, STATE_BUFFERING, STATE_READY or STATE_ENDED.
     */
    @Override
    public void onPlaybackStateChanged(@Player.State int playbackState) {
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // getCause() may be null, in which case the instanceof test below is false and nothing
        // else happens.
        Throwable throwable = error.getCause();



        if (throwable instanceof MediaException) {
            MediaException mediaException = (MediaException) throwable;
            // SpecificMediaException is tested only after the cause is known to be a
            // MediaException, so the narrower check is reached only for that family.
            if (mediaException instanceof SpecificMediaException) {
            }

        }

    }

    /**
     * Unlike onPlayerError, this can be called with null when the error is cleared.
     */
    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    /**
     * Media3 calls this three-argument form alongside the older single-reason form.
     */
    @Override
    public void onPositionDiscontinuity(
            Player.PositionInfo oldPosition, Player.PositionInfo newPosition, @Player.DiscontinuityReason int reason) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, @Player.PlayWhenReadyChangeReason int reason) {
    }

    @Override
    public void onRepeatModeChanged(@Player.RepeatMode int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }


    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

    }

    @Override
    public void onVolumeChanged(float volume) {

    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {

    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    /**
     * onEvents comes after the individual callbacks for the same batch, with every event that
     * changed in that batch.
     */
    @Override
    public void onEvents(Player player, Player.Events events) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public void onTracksChanged(Tracks tracks) {

        // Tracks are grouped, and every track in a group has the media type read from the group's
        // media track group.
        for (Tracks.Group group : tracks.getGroups()) {

            int trackType = group.getMediaTrackGroup().type;

            group.isSupported();
            group.isSelected();

            // Indices run from 0 up to group.length - 1, and each track's format, selection state
            // and support are read by index.
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {

                group.getTrackFormat(trackIndex);

                final boolean isSelected = group.isTrackSelected(trackIndex);

                group.isTrackSupported(trackIndex);

            }
        }
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
    }



    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        // title may be null when the item has no title metadata.
        CharSequence title = mediaMetadata.title;

    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
    }


}
