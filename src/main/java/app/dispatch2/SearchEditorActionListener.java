package app.dispatch2;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SearchBarInternals;
import androidx.leanback.widget.z0_2;

import com.raldelix.appfabflix.firstpage.RegistrationLogin;

/**
 * Editor action handler shared by the registration form (actionId 0) and
 * the leanback search bar (any other actionId).
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int actionId;
    public final KeyEvent.Callback target;

    public SearchEditorActionListener(KeyEvent.Callback target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean returnValue = true;
        switch (this.actionId) {
            case 0:  // registration submit
                // Only IME_ACTION_SEND (4) submits. Returning false tells the framework the action
                // was not handled.
                if (actionId == 4) {
                    ((RegistrationLogin) target).submitRegistration();
                    break;
                }
                returnValue = false;
                break;
            default:  // leanback search submit
                SearchBar b = (SearchBar) target;
                // IME_ACTION_SEARCH (3) and IME_ACTION_UNSPECIFIED (0) are handled only when the bar has
                // a listener. Otherwise they fall to the checks below.
                if (3 != actionId && actionId != 0 || SearchBarInternals.listener(b) == null) {
                    // IME_ACTION_NONE (1) also needs the listener; IME_ACTION_GO (2) does not.
                    if (1 == actionId && SearchBarInternals.listener(b) != null) {
                        SearchBarInternals.hideNativeKeyboard(b);
                        // The follow-up runs 500 ms later on the bar's handler, tagged 1 here, 2 for GO and 0
                        // for search.
                        SearchBarInternals.handler(b).postDelayed(new z0_2(this, 1), 500L);
                        break;
                    } else if (2 == actionId) {
                        SearchBarInternals.hideNativeKeyboard(b);
                        SearchBarInternals.handler(b).postDelayed(new z0_2(this, 2), 500L);
                        break;
                    } else {
                        returnValue = false;
                        break;
                    }
                } else {
                    SearchBarInternals.hideNativeKeyboard(b);
                    SearchBarInternals.handler(b).postDelayed(new z0_2(this, 0), 500L);
                    break;
                }
        }
        return returnValue;
    }
}
