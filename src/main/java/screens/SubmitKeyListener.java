package screens;

import android.view.KeyEvent;
import android.view.View;

import com.raldelix.appfabflix.firstpage.ActivityConnectM3U;

/**
 * D-pad focus movement on the M3U connect form, in the order name, link, load button. Enter in
 * the link field submits the playlist. Only key-down events of the handled keys return true.
 */
public final class SubmitKeyListener implements View.OnKeyListener {
    public final int action;
    public final ActivityConnectM3U activity;

    public SubmitKeyListener(ActivityConnectM3U activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        ActivityConnectM3U activity = this.activity;
        switch (this.action) {
            case 0:
                // The first field: only down is handled.
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    activity.linktextbox.requestFocus();
                    return true;
                }
                return false;
            case 1:
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    activity.mactextbox.requestFocus();
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    activity.loadPlaylistBtn.requestFocus();
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    activity.submitPlaylist();
                    return true;
                }
                return false;
            default:
                // The button is last: only up is handled.
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    activity.linktextbox.requestFocus();
                    return true;
                }
                return false;
        }
    }
}
