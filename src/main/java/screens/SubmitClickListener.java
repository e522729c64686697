package screens;

import android.view.View;

import com.raldelix.appfabflix.firstpage.ActivityConnectM3U;

/**
 * Clicks of the M3U connect screen: 0 the load area and 1 the load button submit the playlist,
 * any other value (the logo) leaves the screen.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityConnectM3U activity;

    public SubmitClickListener(ActivityConnectM3U activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
            case 1:
                this.activity.submitPlaylist();
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
