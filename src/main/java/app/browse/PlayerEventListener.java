/*
 * Routes Media3 player callbacks to one of six player screens, choosing the screen from the
 * integer kind given at construction and casting the stored host object to that screen's class.
 * Most callbacks are empty. The work happens in the state-change, error, position and timeline
 * callbacks, which show or hide loading views, print the media duration, re-prepare or replay
 * after errors, and restart or advance playback when it ends. Several branches read and write
 * shared static state in AppState and in SeriesPlayActivity.episodeIndex. The series branch saves
 * watch progress before it builds and starts the next episode's stream.
 */
package app.browse;

import android.view.View;
import android.media.MediaParser;
import android.net.Uri;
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
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;

import app.dispatch2.DelayedTask;

import com.raldelix.appfabflix.models.EpisodeSerieInfo;
import com.raldelix.appfabflix.models.SeriesCategory;
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayListPhone;
import com.raldelix.appfabflix.players.ParadoxVideoPlayer;
import com.raldelix.appfabflix.players.ReplayPlayerActivity;
import com.raldelix.appfabflix.players.SeriesPlayActivity;
import com.raldelix.appfabflix.tv.fragment.TvPlayerFragment;

import reporting.ParsingErrorReporter;

import app.filter.CategoryFilter;

import state.AppState;

import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerEventListener implements Player.Listener {
    // Selects the host: 0 movie detail, 1 playlist player, 2 Paradox player,
    // 3 replay, 4 series; any other value is the TV player fragment.
    public final int playerKind;
    /**
     * Held as Object and cast on each callback to the class that playerKind selects. If a host
     * does not match its kind, the cast throws ClassCastException on the first callback that
     * reaches that branch.
     */
    public final Object playerHost;

    /**
     * The pair must agree: for example, kind 4 needs a SeriesPlayActivity host, and any kind
     * outside 0–4 needs a TvPlayerFragment.
     */
    public PlayerEventListener(Object host, int kind) {
        playerHost = host;
        playerKind = kind;
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    /**
     * Only the playlist-phone kind and the TV kind do anything here. Kinds 0, 2, 3 and 4 return at
     * the range guard.
     */
    @Override
    public void onPositionDiscontinuity(int reason) {
        if (playerKind == 1) {
            ActivityPlayerWithPlayListPhone activity = (ActivityPlayerWithPlayListPhone) playerHost;
            ExoPlayer exoPlayer = activity.player;
            if (exoPlayer != null) {
                // The window index is the position of the current item in the player's playlist.
                // When playback moves to another item, the new index is stored in the activity's
                // retryCount.
                int currentWindowIndex = exoPlayer.getCurrentWindowIndex();
                if (currentWindowIndex != activity.retryCount) {
                    activity.retryCount = currentWindowIndex;
                    return;
                }
                return;
            }
            return;
        }
        // Kind 1 has already returned above, so this guard stops kinds 0, 2, 3 and 4. Only values
        // outside 0–4 go on to the TV fragment.
        if (playerKind >= 0 && playerKind <= 4) {
            return;
        }

        ((TvPlayerFragment) playerHost).topLeftPlayer.getCurrentWindowIndex();
    }

    /**
     * Only the playlist-phone kind and the TV kind handle errors. The other kinds ignore them.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        if (playerKind == 1) {
            Throwable cause = error.getCause();
            if (cause instanceof HttpDataSource.HttpDataSourceException) {
                boolean isSpecific = cause instanceof HttpDataSource.InvalidResponseCodeException;
            }
            int errorCode = error.errorCode;
            ActivityPlayerWithPlayListPhone activity = (ActivityPlayerWithPlayListPhone) playerHost;
            // Error code 0 with a live player replays the current AppState entry at the activity's
            // selected index.
            if (errorCode == 0 && activity.player != null) {
                activity.playEntry(AppState.currentEntry, activity.selectedIndex);
            } else if (errorCode == 1002) { // behind the live window
                ExoPlayer exoPlayer = activity.player;
                if (exoPlayer != null) {
                    // After an error the player is idle, so seeking back to the default position
                    // alone does not restart playback. prepare() must follow to load the stream
                    // again.
                    exoPlayer.seekToDefaultPosition();
                    activity.player.prepare();
                } else {
                    // Any unrecoverable case only hides the progress bar, leaving the player
                    // stopped.
                    activity.progressBar.setVisibility(View.GONE);
                }
            } else {
                activity.progressBar.setVisibility(View.GONE);
            }
            // MediaParser exists only from API 30, so the SDK check must run before the instanceof
            // test touches that class. Parser failures are then passed to ParsingErrorReporter.
            if (Build.VERSION.SDK_INT >= 30 && cause instanceof MediaParser.ParsingException) {
                ParsingErrorReporter.report((MediaParser.ParsingException) cause);
                return;
            }

            return;
        }

        if (playerKind >= 0 && playerKind <= 4) {
            return;
        }

        Throwable cause = error.getCause();
        if (cause instanceof HttpDataSource.HttpDataSourceException) {
            boolean isSpecific = cause instanceof HttpDataSource.InvalidResponseCodeException;
        }
        // The TV pane recovers from this code the same way as the phone player, with a seek to the
        // default position followed by prepare. Other error codes are not retried here.
        if (error.errorCode == 1002) {
            TvPlayerFragment tvPlayerFragment = (TvPlayerFragment) playerHost;
            tvPlayerFragment.topLeftPlayer.seekToDefaultPosition();
            tvPlayerFragment.topLeftPlayer.prepare();
        }
        if (Build.VERSION.SDK_INT >= 30) {
            if (cause instanceof MediaParser.ParsingException) {
                ParsingErrorReporter.report((MediaParser.ParsingException) cause);
            }
        }
    }

    /**
     * Media3 state values used below: 1 idle, 2 buffering, 3 ready, 4 ended. Each kind's branch
     * returns right after handling its state.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playerKind == 0) {
            MovieDetailFragment movieDetailFragment = (MovieDetailFragment) playerHost;
            // For the movie detail kind, buffering only hides the controller. No loading view is
            // toggled.
            if (playbackState == 2) {
                movieDetailFragment.playerView.hideController();
                return;
            } else if (playbackState != 3) {
                return;
            } else {
                long duration = movieDetailFragment.player.getDuration();
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                String.valueOf(timeUnit.toHours(duration));
                String.valueOf(timeUnit.toMinutes(duration));
                return;
            }
        } else if (playerKind != 1) {
            if (playerKind == 2) {
                ParadoxVideoPlayer paradoxVideoPlayer = (ParadoxVideoPlayer) playerHost;
                if (playbackState == 1) {
                    paradoxVideoPlayer.loadingView.setVisibility(View.GONE);
                    return;
                }
                if (playbackState == 2) {
                    paradoxVideoPlayer.loadingView.setVisibility(View.VISIBLE);
                    paradoxVideoPlayer.playerView.hideController();
                    return;
                } else if (playbackState == 3) {
                    paradoxVideoPlayer.loadingView.setVisibility(View.GONE);
                    long duration = paradoxVideoPlayer.player.getDuration();
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    long hours = timeUnit.toHours(duration);
                    long minutes = timeUnit.toMinutes(duration) % 60;
                    String durationText = String.valueOf(hours) + " hr " + String.valueOf(minutes) + " min";
                    paradoxVideoPlayer.subtitleView.setText("Duration : " + durationText);
                    return;
                } else if (playbackState != 4) {
                    return;
                } else {
                    // When the Paradox player ends, it only hides the loading view and stays on
                    // screen.
                    paradoxVideoPlayer.loadingView.setVisibility(View.GONE);

                    return;
                }
            } else if (playerKind == 3) {
                ReplayPlayerActivity replayPlayerActivity = (ReplayPlayerActivity) playerHost;
                if (playbackState == 1) {
                    replayPlayerActivity.loadingView.setVisibility(View.GONE);
                    return;
                }
                if (playbackState == 2) {
                    replayPlayerActivity.loadingView.setVisibility(View.VISIBLE);
                    replayPlayerActivity.playerView.hideController();
                    return;
                } else if (playbackState == 3) {
                    replayPlayerActivity.loadingView.setVisibility(View.GONE);
                    long duration = replayPlayerActivity.player.getDuration();
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    long hours = timeUnit.toHours(duration);
                    long minutes = timeUnit.toMinutes(duration) % 60;
                    String durationText = String.valueOf(hours) + " hr " + String.valueOf(minutes) + " min";
                    replayPlayerActivity.durationView.setText("Duration : " + durationText);
                    return;
                } else if (playbackState != 4) {
                    return;
                } else {
                    replayPlayerActivity.loadingView.setVisibility(View.GONE);
                    // When a replay ends, the activity closes itself.
                    replayPlayerActivity.finish();
                    return;
                }
            } else if (playerKind == 4) {
                SeriesPlayActivity seriesPlayActivity = (SeriesPlayActivity) playerHost;
                if (playbackState == 1) {
                    seriesPlayActivity.loadingView.setVisibility(View.GONE);
                    return;
                }
                String season;
                if (playbackState == 2) {
                    seriesPlayActivity.loadingView.setVisibility(View.VISIBLE);
                    seriesPlayActivity.playerView.hideController();
                    return;
                } else if (playbackState == 3) {
                    seriesPlayActivity.loadingView.setVisibility(View.GONE);
                    long duration = seriesPlayActivity.player.getDuration();
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    long hours = timeUnit.toHours(duration);
                    long minutes = timeUnit.toMinutes(duration) % 60;
                    String durationText = String.valueOf(hours) + " hr " + String.valueOf(minutes) + " min";
                    seriesPlayActivity.episodeView.setText("Duration : " + durationText);
                    return;
                } else if (playbackState != 4) {
                    return;
                } else {
                    seriesPlayActivity.loadingView.setVisibility(View.GONE);

                    // The static index is advanced before any check, so it moves forward even when
                    // no next episode exists or the entry is null below.
                    int previousIndex = SeriesPlayActivity.episodeIndex;
                    SeriesPlayActivity.episodeIndex = previousIndex + 1;
                    // save current progress to appstate
                    if(AppState.episodeInfos != null && AppState.episodeInfos.size() > 0 && AppState.currentEpisode != null){
                        // The bounds check keeps the set() call below within the list.
                        // indexPosition must be a valid slot in AppState.episodeInfos.
                        if(AppState.currentEpisode.indexPosition < AppState.episodeInfos.size()){
                            long duration = seriesPlayActivity.player.getDuration();
                            long currentPosition = seriesPlayActivity.player.getCurrentPosition();
                            // The percentage is taken in long arithmetic before the cast. For
                            // example, a position of 1,200,000 ms in a 2,400,000 ms episode gives
                            // 120,000,000 / 2,400,000 = 50.
                            int percentWatched = (int) ((currentPosition * 100L) / duration);
                            AppState.currentEpisode.watchProgress = percentWatched;
                            // The updated episode is written back into the shared list. The list
                            // is then put into the entry's series category, which is set on the
                            // entry again, and CategoryFilter.saveCurrentEntry is called.
                            AppState.episodeInfos.set(AppState.currentEpisode.indexPosition, AppState.currentEpisode);
                            SeriesCategory currentSeriesCategor = AppState.currentEntry.getSeriesCategory();
                            currentSeriesCategor.setEpisodeSerieInfos(AppState.episodeInfos);
                            AppState.currentEntry.setSeriesCategory(currentSeriesCategor);
                            CategoryFilter.saveCurrentEntry();
                        }
                    }

                    // Start next episode
                    if (seriesPlayActivity.episodeList != null && seriesPlayActivity.episodeList.size() > previousIndex + 1){
                        // A null entry returns here, leaving the index advanced but starting no
                        // episode.
                        if(AppState.currentEntry==null){ return;}
                        try {
                            // Each list element is turned back into text and parsed again, so its
                            // toString must yield a JSON object. getInt and getString throw
                            // JSONException when a key is missing, while the opt calls below fall
                            // back to null or 0.
                            JSONObject episodeObj = new JSONObject( seriesPlayActivity.episodeList.get(previousIndex+1).toString());
                            int episodeNumber = episodeObj.getInt("episode_num");
                            String episodeTitle = episodeObj.getString("title");
                            season = episodeObj.getString("season");
                            String container_extension = episodeObj.getString("container_extension");
                            JSONObject infoObj = episodeObj.optJSONObject("info");
                            JSONObject videoInfo = infoObj != null ? infoObj.optJSONObject("video") : null;
                            String codec = videoInfo != null ? videoInfo.optString("codec_name") : null;
                            int width = videoInfo != null ? videoInfo.optInt("width") : 0;
                            int height = videoInfo != null ? videoInfo.optInt("height") : 0;
                            Uri videoUri = Uri.parse("https://your_video_source.com/video." + container_extension);

                            // Build the episode stream URL
                            String videoUrlForTryExternalPlayer =
                                    AppState.currentEntry.getSeriesCategory().getXstreamHost() + "/series" + "/"
                                            + AppState.currentEntry.getSeriesCategory().getXstreamUsername()+ "/"
                                            + AppState.currentEntry.getSeriesCategory().getXstreamPassword()+ "/"
                                            + episodeObj.getString("id")  + "."+  episodeObj.getString("container_extension");

                            // Save current season episode to appstate
                            SeriesCategory seriesCategory = AppState.currentEntry.getSeriesCategory();
                            // The next season, episode number and URL are stored on the entry and
                            // saved before playback starts. The URL has the form
                            // host/series/username/password/id.extension.
                            seriesCategory.setCurrentSeason(season);
                            seriesCategory.setCurrentEpisodeNum(episodeNumber);
                            seriesCategory.setCurrentEpisodeUrl(videoUrlForTryExternalPlayer);
                            AppState.currentEntry.setSeriesCategory(seriesCategory);
                            CategoryFilter.saveCurrentEntry();

                            // For example, season "2" and episode 5 give the title "Season 2,
                            // Ep:5".
                            String episodeTitle2 = "Season " + season + ", Ep:"+episodeNumber  ;
                            if(AppState.currentEpisode==null){ AppState.currentEpisode=new EpisodeSerieInfo(); }
                            // The episode is taken from episodeInfos at the same index only when
                            // both lists have the same size, which means they line up index by
                            // index. Otherwise AppState.currentEpisode keeps its previous value or
                            // a fresh EpisodeSerieInfo.
                            if(AppState.episodeInfos != null && seriesPlayActivity.episodeList.size() == AppState.episodeInfos.size()){
                                AppState.currentEpisode = AppState.episodeInfos.get(previousIndex+1);
                            }
                            seriesPlayActivity.playEpisodeUrl(videoUrlForTryExternalPlayer,episodeTitle2);

                        } catch (JSONException e) {
                            // A malformed episode object is rethrown unchecked, so it escapes the
                            // listener callback.
                            throw new RuntimeException(e);
                        }
                    }


                    return;
                }
            }
        } else if (playbackState == 1) {
            ((ActivityPlayerWithPlayListPhone) playerHost).loadingAnimation.setVisibility(View.GONE);
            return;
        } else if (playbackState == 2) {
            // In this kind's buffering state the controller is hidden so it does not cover the
            // loading animation.
            ActivityPlayerWithPlayListPhone activityPlayerWithPlayListPhone = (ActivityPlayerWithPlayListPhone) playerHost;
            activityPlayerWithPlayListPhone.loadingAnimation.setVisibility(View.VISIBLE);
            activityPlayerWithPlayListPhone.mainPlayerView.hideController();
            return;
        } else if (playbackState == 3) {
            ActivityPlayerWithPlayListPhone activityPlayerWithPlayListPhone = (ActivityPlayerWithPlayListPhone) playerHost;
            activityPlayerWithPlayListPhone.loadingAnimation.setVisibility(View.GONE);
            long duration = activityPlayerWithPlayListPhone.player.getDuration();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            long hours = timeUnit.toHours(duration);
            long minutes = timeUnit.toMinutes(duration);
            String.valueOf(hours);
            String.valueOf(minutes);
            return;
        } else if (playbackState != 4) {
            return;
        } else {
            ActivityPlayerWithPlayListPhone activityPlayerWithPlayListPhone = (ActivityPlayerWithPlayListPhone) playerHost;
            activityPlayerWithPlayListPhone.loadingAnimation.setVisibility(View.GONE);

            // The ended player is stopped and released before a new one is built. A released
            // player cannot be reused, so initPlayer must run before playEntry replays the current
            // entry at the selected index.
            activityPlayerWithPlayListPhone.player.stop();
            activityPlayerWithPlayListPhone.player.release();
            activityPlayerWithPlayListPhone.initPlayer();
            activityPlayerWithPlayListPhone.playEntry(AppState.currentEntry, activityPlayerWithPlayListPhone.selectedIndex);
            return;
        }
    }


    /**
     * The overrides from here on have empty bodies, so these events have no effect on any host.
     */
    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }

    @Override
    public void onCues(CueGroup cueGroup) {
    }

    @Override
    public void onCues(List<Cue> cues) {
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
    }


    @Override
    public void onEvents(Player player, Player.Events events) {
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
    }


    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    /**
     * For the playlist-phone kind this callback drives the progress bar and the initial-load flag,
     * while onPlayerStateChanged drives its loading animation. The ended state is left to
     * onPlayerStateChanged.
     */
    @Override
    public void onPlaybackStateChanged(int state) {
        if (playerKind == 1) {
            if (state == 4) {
                return;
            }
            ActivityPlayerWithPlayListPhone activityPlayerWithPlayListPhone = (ActivityPlayerWithPlayListPhone) playerHost;
            if (state == 2) {
                // The flag is false while buffering and becomes true once the player is ready
                // again.
                activityPlayerWithPlayListPhone.hasInitialLoad = false;
                activityPlayerWithPlayListPhone.progressBar.setVisibility(View.VISIBLE);
                Timer timer = activityPlayerWithPlayListPhone.overlayTimer;
                if (timer != null) {
                    // A cancelled Timer cannot schedule new tasks, so any pending timer is
                    // cancelled and replaced. This leaves at most one delayed task waiting per
                    // buffering spell.
                    timer.cancel();
                }
                activityPlayerWithPlayListPhone.overlayTimer = new Timer(false);
                // The new timer runs as a non-daemon thread. It fires DelayedTask with this
                // listener and the value 4 after 9000 ms unless another buffering state replaces
                // the timer first.
                activityPlayerWithPlayListPhone.overlayTimer.schedule(new DelayedTask(this, 4), 9000L);
                return;
            }
            if (state == 3) {
                activityPlayerWithPlayListPhone.progressBar.setVisibility(View.GONE);
                activityPlayerWithPlayListPhone.hasInitialLoad = true;
                return;
            }
            return;
        }
        if (playerKind >= 0 && playerKind <= 4) {
            return;
        }

        TvPlayerFragment tvPlayerFragment = (TvPlayerFragment) playerHost;
        if (state == 4) {
            // The TV player is rebuilt only when the top-left pane's entry has neither a movie nor
            // a series category. After release the old instance is unusable, so the view must be
            // pointed at the new player that initTopLeftPlayer creates.
            if (tvPlayerFragment.topLeftPlayerView != null && AppState.topLeftEntry != null && AppState.topLeftEntry.getMovie() == null && AppState.topLeftEntry.getSeriesCategory() == null) {
                tvPlayerFragment.topLeftLoadingAnimation.setVisibility(View.GONE);
                tvPlayerFragment.topLeftPlayer.stop();
                tvPlayerFragment.topLeftPlayer.release();
                tvPlayerFragment.initTopLeftPlayer();
                tvPlayerFragment.topLeftPlayerView.setPlayer(tvPlayerFragment.topLeftPlayer);
                tvPlayerFragment.topLeftPlaceholder.setVisibility(View.GONE);
            }
        } else if (state == 2) {
            // The overlay animation follows the loading animation only while the fragment's
            // animationsEnabled flag is true.
            tvPlayerFragment.topLeftLoadingAnimation.setVisibility(View.VISIBLE);
            if (tvPlayerFragment.animationsEnabled) {
                tvPlayerFragment.overlayAnimation.setVisibility(View.VISIBLE);
            }
        } else if (state == 3) {
            // Ready hides both views again, under the same animationsEnabled rule as in the
            // buffering branch.
            tvPlayerFragment.topLeftLoadingAnimation.setVisibility(View.GONE);
            if (tvPlayerFragment.animationsEnabled) {
                tvPlayerFragment.overlayAnimation.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
    }



    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
    }



    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
    }



    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }


    /**
     * Only the playlist-phone kind and the TV kind pass the range guard. Kinds 0, 2, 3 and 4
     * ignore timeline changes.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        if (playerKind == 1) {
            ((ActivityPlayerWithPlayListPhone) playerHost).player.getCurrentManifest();
            return;
        }
        if (playerKind >= 0 && playerKind <= 4) {
            return;
        }

        if (reason == 1) {
            ExoPlayer player = ((TvPlayerFragment) playerHost).topLeftPlayer;
        }
    }

    /**
     * Track selection, track and volume changes are ignored for every kind.
     */
    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
    }

    @Override
    public void onVolumeChanged(float volume) {
    }

}
