/*
 * A single global-layout callback shared by several screens, where flag decides what object is
 * cast to and how it is handled. Flags 0 and 3–5 run once: they unregister themselves from the
 * list view's observer after the first layout, and flags 4 and 5 also mark the adapter
 * layoutReady. Flags 1 and 2 keep non-modal popup menus tied to their anchor, dismissing them when
 * the anchor is gone or hidden and showing them again otherwise. Any other flag works out
 * NavigationView inset foregrounds from the view's screen position and the window bounds.
 */
package app.dispatch3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.WindowMetrics;

import menus.CascadingMenuPopup;
import menus.StandardMenuPopup;

import com.raldelix.appfabflix.players.ActivityPlayerWithPlayListPhone;
import com.raldelix.appfabflix.players.ActivitySelectCategory;
import com.raldelix.appfabflix.players.ActivitySelectChannel;
import com.raldelix.appfabflix.ui.SettingsPageActivity;
import app.navigation.NavigationView;

import java.util.ArrayList;

import app.navigation.NavigationPresenter;
import app.navigation.WindowBoundsHelper;

public class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {


    public final int flag;
    /**
     * object must have the type that matches flag, or the cast in onGlobalLayout throws
     * ClassCastException.
     */
    public final Object object;

    public LayoutChangeListener(Object object, int flag) {
        this.flag = flag;
        this.object = object;
    }

    @Override
    public void onGlobalLayout() {
        int flagVal;
        switch (flag) {
            case 0:
                SettingsPageActivity settingsPageActivity = (SettingsPageActivity) object;
                // The observer is fetched fresh from the view rather than kept, because an earlier
                // ViewTreeObserver can stop being alive. Removing the listener inside the callback
                // makes it run only once.
                ViewTreeObserver observer_3 = settingsPageActivity.recyclerView.getViewTreeObserver();
                observer_3.removeOnGlobalLayoutListener(this);
                break;
            case 1:
                CascadingMenuPopup menuPopup = (CascadingMenuPopup) object;
                if (menuPopup.isShowing()) {
                    ArrayList<CascadingMenuPopup.CascadingMenuInfo> bdmAppWallpaper = menuPopup.G;
                    // Only the first cascaded entry's modality is checked. An empty list leaves
                    // the popup as it is.
                    if (bdmAppWallpaper.size() > 0 && !bdmAppWallpaper.get(0).a.isModal()) {
                        View bdmNavigationView = menuPopup.N;
                        // If anchor N is null or not on screen, the whole popup is dismissed.
                        if (bdmNavigationView == null || !bdmNavigationView.isShown()) {
                            menuPopup.dismiss();
                        } else {
                            // While the anchor is still visible, show() is called again on every
                            // cascaded entry, not only the first.
                            for (CascadingMenuPopup.CascadingMenuInfo bdmAppItem : bdmAppWallpaper) {
                                bdmAppItem.a.show();
                            }
                        }
                    }
                }
                break;
            case 2:
                StandardMenuPopup bdmBaseMenuPopup = (StandardMenuPopup) object;
                // A modal popup is left as it is. A non-modal one follows anchor L in the same way
                // as flag 1.
                if (bdmBaseMenuPopup.isShowing() && !bdmBaseMenuPopup.G.isModal()) {
                    View bdmNavigationView = bdmBaseMenuPopup.L;
                    if (bdmNavigationView == null || !bdmNavigationView.isShown()) {
                        bdmBaseMenuPopup.dismiss();
                    } else {
                        bdmBaseMenuPopup.G.show();
                    }
                }
                break;
            case 3:
                ActivityPlayerWithPlayListPhone activityPlayerWithPlayListPhone = (ActivityPlayerWithPlayListPhone) object;
                if (activityPlayerWithPlayListPhone.channelAdapter != null) {
                }
                ViewTreeObserver observer = activityPlayerWithPlayListPhone.channelList.getViewTreeObserver();
                observer.removeOnGlobalLayoutListener(this);
                break;
            case 4:
                ActivitySelectCategory selectCategory = (ActivitySelectCategory) object;
                // layoutReady is set before the listener removes itself, so the adapter sees the
                // flag from the first completed layout on.
                selectCategory.categoryAdapter.layoutReady = true;
                ViewTreeObserver observer_1 = selectCategory.categoryList.getViewTreeObserver();
                observer_1.removeOnGlobalLayoutListener(this);
                break;
            case 5:
                ActivitySelectChannel activitySelectChannel = (ActivitySelectChannel) object;
                activitySelectChannel.channelAdapter.layoutReady = true;
                ViewTreeObserver observer_2 = activitySelectChannel.channelList.getViewTreeObserver();
                observer_2.removeOnGlobalLayoutListener(this);
                break;
            default:
                NavigationView navigationView = (NavigationView) object;
                // J receives the view's screen x in J[0] and y in J[1]. A y of 0 means the view
                // starts at the top of the screen, behind the status bar.
                navigationView.getLocationOnScreen(navigationView.J);
                boolean isTopInsetScrim = navigationView.J[1] == 0;
                NavigationPresenter bdmAppWallpaper = navigationView.G;
                // The menu padding is recomputed only when behindStatusBar actually changes, not
                // on every layout.
                if (bdmAppWallpaper.behindStatusBar != isTopInsetScrim) {

                    bdmAppWallpaper.behindStatusBar = isTopInsetScrim;

                    // Top padding is 0 when the header has children or the view is not behind the
                    // status bar. Otherwise it is topPaddingDefault: no header children and y == 0
                    // gives topPaddingDefault, say 24, so the menu gets 24 on top.
                    flagVal = bdmAppWallpaper.headerLayout.getChildCount() > 0 || !bdmAppWallpaper.behindStatusBar ? 0 : bdmAppWallpaper.topPaddingDefault;
                    View bdmAppUri = bdmAppWallpaper.menuView;
                    int paddingBottom = bdmAppUri.getPaddingBottom();

                    bdmAppUri.setPadding(0, flagVal, 0, paddingBottom);
                }

                // The top foreground needs both the screen-top position and navigationView.M.
                boolean drawTopInsetForeground = isTopInsetScrim && navigationView.M;

                navigationView.setDrawTopInsetForeground(drawTopInsetForeground);

                // The left edge counts when x is 0, or when x + width is 0, the view sitting just
                // off-screen to the left (for example x -300 with width 300).
                boolean isLeftInsetForeground = navigationView.J[0] == 0 || navigationView.J[0] + navigationView.getWidth() == 0;

                navigationView.setDrawLeftInsetForeground(isLeftInsetForeground);

                // Walk up the context wrappers to find the hosting activity
                Context context = navigationView.getContext();
                Activity activity;
                while (true) {
                    // A context that is not a ContextWrapper ends the search with null. Activity
                    // is itself a ContextWrapper, so it passes this test and is caught by the next
                    // one.
                    if (!(context instanceof ContextWrapper)) {
                        activity = null;
                        break;
                    }
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (activity != null) {
                    Rect rect;
                    int sdkInt = Build.VERSION.SDK_INT;
                    int helperMode = WindowBoundsHelper.mode;

                    WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                    // From API 30 the current window bounds are used. Older versions use the real
                    // display size with its origin at 0,0, which includes the system bars.
                    if (sdkInt >= 30) {

                        WindowMetrics currentWindowMetrics = windowManager.getCurrentWindowMetrics();
                        rect = currentWindowMetrics.getBounds();

                    } else {
                        Display defaultDisplay = windowManager.getDefaultDisplay();
                        Point point = new Point();
                        defaultDisplay.getRealSize(point);
                        rect = new Rect();
                        rect.right = point.x;
                        rect.bottom = point.y;
                    }
                    // For example, a window 2400 high and a view 2000 high count as at the bottom
                    // only when y is 400.
                    boolean isAtBottom = rect.height() - navigationView.getHeight() == navigationView.J[1];
                    // A fully transparent navigation bar color (alpha 0) turns the bottom
                    // foreground off.
                    boolean hasNavigationBarColor = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
                    boolean drawBottomInsetForeground = isAtBottom && hasNavigationBarColor && navigationView.N;
                    navigationView.setDrawBottomInsetForeground(drawBottomInsetForeground);
                    // The right edge counts when x equals the window width, or when x + width
                    // equals it; with width 1080 and a view 300 wide, that means x is 780.
                    boolean drawRightInsetForeground = rect.width() == navigationView.J[0] || rect.width() - navigationView.getWidth() == navigationView.J[0];
                    navigationView.setDrawRightInsetForeground(drawRightInsetForeground);
                }
                break;
        }

    }
}
