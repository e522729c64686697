package screens;

import android.window.SplashScreen;
import android.window.SplashScreenView;

import com.raldelix.appfabflix.firstpage.LandingPageActivity;

/**
 * Ends the system splash screen of LandingPageActivity (API 31+) by removing its view.
 */
public final class SplashExitListener implements SplashScreen.OnExitAnimationListener {
    public final LandingPageActivity activity;

    public SplashExitListener(LandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSplashScreenExit(SplashScreenView view) {
        view.remove();
    }
}
