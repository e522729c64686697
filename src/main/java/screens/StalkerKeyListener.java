package screens;

import android.view.KeyEvent;
import android.view.View;

import com.raldelix.appfabflix.firstpage.ActivityConnectMacStalker;

/**
 * D-pad focus movement on the Stalker portal form, in the order name, portal link, MAC address,
 * load button. Only key-down events of the handled keys return true.
 */
public final class StalkerKeyListener implements View.OnKeyListener {
    public final int action;
    public final ActivityConnectMacStalker activity;

    public StalkerKeyListener(ActivityConnectMacStalker activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        ActivityConnectMacStalker activity = this.activity;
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
                    activity.mactextbox2.requestFocus();
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    activity.macText.requestFocus();
                    return true;
                }
                return false;
            default:
                // The button is last: only up is handled.
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    activity.macText.requestFocus();
                    return true;
                }
                return false;
        }
    }
}
