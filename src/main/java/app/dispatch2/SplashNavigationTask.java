/*
 * Moves on from the splash screen once run, choosing the next screen by device type and connection
 * state and then finishing the splash activity. On phones the channel list always opens; on TV the
 * landing page opens unless the active connection is null, in which case the connect screen opens.
 * actionId 0 starts the chosen screen directly. Any other value wraps the start in a try block
 * and, on an exception, rebuilds the same choice and starts it again.
 */
package app.dispatch2;

import android.content.Intent;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.firstpage.ActivityConnect;
import com.raldelix.appfabflix.firstpage.LandingPageActivityNew;
import com.raldelix.appfabflix.firstpage.SplashScreenActivity;
import com.raldelix.appfabflix.phone.ui.ActivityChannels;

/**
 * Leaves the splash screen for the landing page (TV), the channel list
 * (phone) or the connect screen when no connection is configured.
 */
public final class SplashNavigationTask implements Runnable {
    /**
     * 0 for the direct start, every other value for the start with a retry on failure.
     */
    public final int actionId;
    public final SplashScreenActivity activity;

    public SplashNavigationTask(SplashScreenActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 0: {  // navigate directly
                SplashScreenActivity splashScreenActivity = activity;
                Intent intent = new Intent(splashScreenActivity, LandingPageActivityNew.class);
                // Phones skip the connection check entirely.
                if (!App.isTv) {
                    intent = new Intent(splashScreenActivity, ActivityChannels.class);
                } else if (App.getInstance().getSettings().getActiveConnection() == null || App.getInstance().getSettings().getActiveConnection() == null) {
                    intent = new Intent(splashScreenActivity, ActivityConnect.class);
                }
                splashScreenActivity.startActivity(intent);
                splashScreenActivity.overridePendingTransition(R.anim.stay, R.anim.activity_fade_out);
                // finish removes the splash so Back from the next screen does not return to it.
                splashScreenActivity.finish();
                return;
            }

            default: {  // navigate with a fallback if starting the activity fails
                SplashScreenActivity splashScreenActivity2 = activity;
                try {
                    Intent intent2 = new Intent(splashScreenActivity2, LandingPageActivityNew.class);
                    if (App.isTv) {
                        if (App.getInstance().getSettings().getActiveConnection() == null || App.getInstance().getSettings().getActiveConnection() == null) {
                            intent2 = new Intent(splashScreenActivity2, ActivityConnect.class);
                        }
                    } else {
                        intent2 = new Intent(splashScreenActivity2, ActivityChannels.class);
                    }
                    splashScreenActivity2.startActivity(intent2);
                    splashScreenActivity2.overridePendingTransition(R.anim.stay, R.anim.activity_fade_out);
                } catch (Exception e) {
                    // The fallback repeats the same rules with a single connection check; an
                    // exception here is not caught, and finish is then skipped.
                    Intent intent3 = new Intent(splashScreenActivity2, LandingPageActivityNew.class);
                    Intent intent4 = App.getInstance().getSettings().getActiveConnection() == null ? new Intent(splashScreenActivity2, ActivityConnect.class) : intent3;
                    splashScreenActivity2.startActivity(App.isTv ? intent4 : new Intent(splashScreenActivity2, ActivityChannels.class));
                    splashScreenActivity2.overridePendingTransition(R.anim.stay, R.anim.activity_fade_out);
                }
                // Reached after either the first start or the fallback succeeds.
                splashScreenActivity2.finish();
                return;
            }
        }
    }
}
