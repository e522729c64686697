package screens;

import android.view.View;

import com.raldelix.appfabflix.firstpage.ActivityConnectMacStalker;

/**
 * Clicks of the Stalker portal connect screen: 0 the load area and 1 the load button submit the
 * portal, any other value (the logo) leaves the screen.
 */
public final class StalkerClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityConnectMacStalker activity;

    public StalkerClickListener(ActivityConnectMacStalker activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
            case 1:
                this.activity.submitStalker();
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
