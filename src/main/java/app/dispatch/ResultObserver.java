package app.dispatch;

import androidx.lifecycle.Observer;

import com.raldelix.appfabflix.epg_new.ui.MyEpgActivity;

import playback.PlaybackCallback;
import playback.PlaybackEvent;

/**
 * LiveData observer that hands each PlaybackEvent to the activity's adapter together with
 * activity.c.
 */
public final class ResultObserver implements Observer {

    public final int mode;
    public final MyEpgActivity activity;

    public ResultObserver(MyEpgActivity myEpgActivity, int i) {
        this.mode = i;
        this.activity = myEpgActivity;
    }

    @Override
    public final void onChanged(Object obj) {

        PlaybackCallback playbackCallback;
        // Both modes do the same thing.
        switch (this.mode) {
            case 0:
                PlaybackEvent playbackEvent = (PlaybackEvent) obj;
                playbackCallback = this.activity.adapter;
                // With no adapter yet the event is dropped, not queued.
                if (playbackCallback != null) {
                    playbackCallback.onEvent(this.activity.c, playbackEvent);
                }
                return;
            default:
                PlaybackEvent event = (PlaybackEvent) obj;
                playbackCallback = this.activity.adapter;
                if (playbackCallback != null) {
                    playbackCallback.onEvent(this.activity.c, event);
                }
        }

    }
}
