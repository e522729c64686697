/*
 * Both modes run the same code: each value is cast to PagingData and submitted only when the
 * activity's adapter exists, so values that arrive before the adapter is set are dropped.
 */
package app.dispatch;

import androidx.lifecycle.Observer;

import com.raldelix.appfabflix.epg_new.ui.MyEpgActivity;

import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;

/**
 * LiveData observer that hands each PagingData to the activity's adapter together with the
 * activity's lifecycle.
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

        PagingDataAdapter playbackCallback;
        switch (this.mode) {
            case 0:
                PagingData playbackEvent = (PagingData) obj;
                playbackCallback = this.activity.adapter;
                // submitData with a Lifecycle ties collection of this paging stream to the
                // activity and replaces whatever stream the adapter was showing before.
                if (playbackCallback != null) {
                    playbackCallback.submitData(this.activity.getLifecycle(), playbackEvent);
                }
                return;
            default:
                PagingData event = (PagingData) obj;
                playbackCallback = this.activity.adapter;
                if (playbackCallback != null) {
                    playbackCallback.submitData(this.activity.getLifecycle(), event);
                }
        }

    }
}
