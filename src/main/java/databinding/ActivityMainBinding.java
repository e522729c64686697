/*
 * Holds the root ConstraintLayout of the main screen layout with its browse frame, six menu
 * TextViews and content FrameLayout as final fields. Callers reach the views through these fields
 * instead of looking them up, and getRoot returns the root given to the constructor.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BrowseFrameLayout;

/**
 * The views of R.layout.activity_main (MainNewActivity's side menu and content frame), held the
 * way a generated view binding holds them.
 */
public final class ActivityMainBinding {
    /**
     * The root is private and reached only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final BrowseFrameLayout browseFrame;
    public final TextView btnHome;
    public final TextView btnLanguage;
    public final TextView btnMovie;
    public final TextView btnSearch;
    public final TextView btnSettings;
    public final TextView btnTv;
    public final FrameLayout contentFrame;

    /**
     * Each argument is stored as given, without null checks, so the caller's argument order must
     * match the parameter order.
     */
    public ActivityMainBinding(ConstraintLayout rootView, BrowseFrameLayout browseFrame, TextView btnHome,
            TextView btnLanguage, TextView btnMovie, TextView btnSearch, TextView btnSettings,
            TextView btnTv, FrameLayout contentFrame) {
        this.rootView = rootView;
        this.browseFrame = browseFrame;
        this.btnHome = btnHome;
        this.btnLanguage = btnLanguage;
        this.btnMovie = btnMovie;
        this.btnSearch = btnSearch;
        this.btnSettings = btnSettings;
        this.btnTv = btnTv;
        this.contentFrame = contentFrame;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
