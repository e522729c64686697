/*
 * Moves focus between the API login screen's controls on D-pad up and down presses, which lets the
 * form be used with a remote. The focus targets follow the order host, port, user, password, then
 * load button, each action handling one link of that chain. Only key-down events are acted on; a
 * handled key returns true to consume the event.
 */
package app.dispatch2;

import android.view.KeyEvent;
import android.view.View;

import com.raldelix.appfabflix.firstpage.ActivityConnectAPI;

public final class FocusKeyListener implements View.OnKeyListener {
    public final int action;
    public final ActivityConnectAPI activity;

    public FocusKeyListener(ActivityConnectAPI activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Action 1 only moves up to the password field and action 2 only moves down to the port
        // field; the other actions handle both directions.
        switch (this.action) {
            case 0:
                // Key-up events and keys other than up and down return false, so the system's own
                // key handling still runs for them.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    ActivityConnectAPI activity = this.activity;
                    View next;
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        next = activity.loadBtn;
                    } else {
                        if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
                            return false;
                        }
                        next = activity.userText;
                    }
                    // Returning true below consumes the press even if requestFocus fails, so the
                    // default focus search does not move focus as well.
                    next.requestFocus();
                    return true;
                }
                return false;
            case 1:
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    this.activity.passwordText.requestFocus();
                    return true;
                }
                return false;
            case 2:
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    this.activity.portText.requestFocus();
                    return true;
                }
                return false;
            case 3:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    ActivityConnectAPI activity = this.activity;
                    View next;
                    // Down goes to the user field and up to the host field, placing this link
                    // between them in the chain.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        next = activity.userText;
                    } else {
                        if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
                            return false;
                        }
                        next = activity.hostText;
                    }
                    next.requestFocus();
                    return true;
                }
                return false;
            default:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    ActivityConnectAPI activity = this.activity;
                    View next;
                    // Down goes to the password field and up to the port field.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        next = activity.passwordText;
                    } else {
                        if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
                            return false;
                        }
                        next = activity.portText;
                    }
                    next.requestFocus();
                    return true;
                }
                return false;
        }
    }
}
