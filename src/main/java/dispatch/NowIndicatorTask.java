package dispatch;

import android.os.Handler;

import com.raldelix.appfabflix.epg_new.ui.EpgActivity;
import com.raldelix.appfabflix.epg_new.ui.MyEpgActivityTv;
import com.raldelix.appfabflix.tv.fragment.EpgFragment;

/**
 * Posted once on the EPG screens' main-thread handler when they are built. Kind 0 (EpgActivity)
 * and kind 11 (EpgFragment) move the now-line and post themselves again every minute. Kind 1
 * (MyEpgActivityTv) hands the focus to the programme list once onCreate has returned.
 */
public final class NowIndicatorTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Handler handler;

    public NowIndicatorTask(Object target, int kind, Handler handler) {
        this.target = target;
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EpgActivity.updateNowIndicator((EpgActivity) this.target);
                this.handler.postDelayed(this, 60000L);
                return;
            case 1:
                ((MyEpgActivityTv) this.target).programList.requestFocus();
                return;
            default:
                EpgFragment.updateTimeIndicator((EpgFragment) this.target);
                this.handler.postDelayed(this, 60000L);
                return;
        }
    }
}
