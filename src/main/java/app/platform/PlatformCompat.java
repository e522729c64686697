/*
 * Gathers thin static wrappers over Android platform calls for audio focus, broadcast receiver
 * registration, picture-in-picture, job constraints and notification channels. Each method
 * forwards its arguments straight to one platform call or constructor and holds no state of its
 * own; callers keep ownership of the objects they pass in.
 */
package app.platform;

import receivers.TimeTickReceiver;

import app.net.TvFocusListener;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PictureInPictureParams;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import com.raldelix.appfabflix.players.ClockReceiver;
import com.raldelix.appfabflix.players.ClockUpdateReceiver;
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayList;
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayListPhone;
import com.raldelix.appfabflix.players.ActivitySelectCategory;
import com.raldelix.appfabflix.players.ActivitySelectChannel;
import com.raldelix.appfabflix.players.MovieDetailActivityNew;

import java.time.Duration;

public abstract class PlatformCompat {

    public static void doNothing() {}

    /**
     * Builds a new thirty-minute Duration on each call.
     */
    public static Duration getHalfHourDuration() {
        return Duration.ofMinutes(30);
    }

    public static AudioFocusRequest.Builder newAudioFocusBuilder(int gain) {
        return new AudioFocusRequest.Builder(gain);
    }

    /**
     * Starts a builder that carries over the settings of an existing request, so one attribute can
     * be changed without rebuilding the rest.
     */
    public static AudioFocusRequest.Builder newAudioFocusBuilderFrom(AudioFocusRequest prev) {
        return new AudioFocusRequest.Builder(prev);
    }

    /**
     * RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from the receiver; the three
     * methods below register the same way for their own activity and receiver types.
     */
    public static void registerChannelReceiver(ActivitySelectChannel activity, TimeTickReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerCategoryReceiver(ActivitySelectCategory activity, TimeTickReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerPhonePlaylistReceiver(ActivityPlayerWithPlayListPhone activity, ClockReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerPlaylistReceiver(ActivityPlayerWithPlayList activity, ClockUpdateReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Pass the same request object that was used to gain focus, since the platform matches on that
     * request when releasing it.
     */
    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest request) {
        audioManager.abandonAudioFocusRequest(request);
    }

    public static void enterPipMode(MovieDetailActivityNew activity, PictureInPictureParams params) {
        activity.enterPictureInPictureMode(params);
    }

    /**
     * Unlike setJobStorageNotLow, this always sets the constraint to true.
     */
    public static void requireStorageNotLow(JobInfo.Builder builder) {
        builder.setRequiresStorageNotLow(true);
    }

    /**
     * Reads TvFocusListener.interval at each call, so later changes to that field show up in the
     * result.
     */
    public static long getIntervalMillis() {
        return TvFocusListener.interval.toMillis();
    }

    public static void setJobBatteryNotLow(JobInfo.Builder builder, boolean enabled) {
        builder.setRequiresBatteryNotLow(enabled);
    }

    public static void setJobStorageNotLow(JobInfo.Builder builder, boolean enabled) {
        builder.setRequiresStorageNotLow(enabled);
    }

    /**
     * The channel takes effect only after it is passed to
     * NotificationManager.createNotificationChannel, and notifications must use the id
     * update_channel to land in it.
     */
    public static NotificationChannel createUpdateChannel() {
        return new NotificationChannel("update_channel", "App Updates", NotificationManager.IMPORTANCE_HIGH);
    }
}
