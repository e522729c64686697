/*
 * Handles each click in the Real-Debrid TV shell by its action number. The two premium-dialog
 * buttons first close the dialog, then either open the premium page in the in-app web view or
 * finish the screen. The navigation items replace the content fragment, toggle the search box, or
 * start the settings or accounts screen.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.rd.RealDebridActivityTv;
import com.raldelix.appfabflix.settings.SettingsActivity;
import com.raldelix.appfabflix.ui.ActivityUsers;
import com.raldelix.appfabflix.ui.WebViewActivity;

import fragments.ChannelFragment;

/**
 * Clicks of the Real-Debrid TV shell: 0 / 1 the OK / cancel buttons of the "premium required"
 * dialog (OK opens the premium page, cancel closes the screen); 2 to 5 the four navigation items:
 * channels, search, settings, accounts.
 */
public final class NavClickListener implements View.OnClickListener {
    public final RealDebridActivityTv activity;
    public final int action;

    public NavClickListener(RealDebridActivityTv activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        RealDebridActivityTv screen = this.activity;
        switch (this.action) {
            case 0: {
                dismissDialog(screen);
                Intent intent = new Intent(screen, WebViewActivity.class);
                // The premium URL passes through App.route before it goes into the extra that
                // WebViewActivity is given.
                intent.putExtra("url_adress", App.route("https://real-debrid.com/premium"));
                intent.putExtra("title", "Real Debrid");
                screen.startActivity(intent);
                return;
            }
            case 1:
                dismissDialog(screen);
                screen.finish();
                return;
            case 2:
                // A new fragment is built on every click, so the connection text is read again
                // each time.
                screen.showFragment(new ChannelFragment());
                return;
            case 3:
                // Hides a visible box and shows it otherwise; focus is requested only once it is
                // visible, because a gone view cannot take focus.
                screen.searchView.setVisibility(screen.searchView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                if (screen.searchView.getVisibility() == View.VISIBLE) {
                    screen.searchView.requestFocus();
                }
                return;
            case 4:
                screen.startActivity(new Intent(screen, SettingsActivity.class));
                return;
            // Action 5, or any other number not matched above, opens the accounts screen.
            default:
                screen.startActivity(new Intent(screen, ActivityUsers.class));
        }
    }

    /**
     * premiumDialog may be null, so it is dismissed only when set.
     */
    private static void dismissDialog(RealDebridActivityTv screen) {
        if (screen.premiumDialog != null) {
            screen.premiumDialog.dismiss();
        }
    }
}
