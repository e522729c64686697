/*
 * Turns a click into one navigation step on the host activity, chosen by the action index fixed at
 * construction. Index 0 opens a popup menu whose item clicks go to PopupActionListener. Indexes 1
 * to 6 each put a specific fragment in place through showFragment, and any other index shows the
 * player fragment. The activity is only stored here and is used when the click arrives.
 */
package app.tv.listeners;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.tv.fragment.EpgFragment;
import com.raldelix.appfabflix.tv.fragment.HomeFragment;
import com.raldelix.appfabflix.tv.fragment.MovieLookupFragment;
import com.raldelix.appfabflix.tv.fragment.TvBrowseFragment2;
import com.raldelix.appfabflix.tv.fragment.TvPlayerFragment;
import com.raldelix.appfabflix.tv.ui.MainTvActivity;

public final class NavClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 6 have their own cases, and every other value, negative
     * ones included, falls to the default.
     */
    public final int actionIndex;
    public final MainTvActivity activity;

    public NavClickListener(MainTvActivity activity, int i) {
        this.actionIndex = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainTvActivity activity = this.activity;
        switch (this.actionIndex) {
            case 0: {
                int defaultIndex = MainTvActivity.DEFAULT_INDEX;
                activity.getClass();
                // The clicked view is the anchor, so the menu opens next to the control that was
                // pressed.
                PopupMenu popup = new PopupMenu(activity, view);
                popup.getMenuInflater().inflate(R.menu.tv_top_menu, popup.getMenu());
                // The index passed here does not affect menu clicks, because PopupActionListener
                // reads its index only in onSuccess.
                popup.setOnMenuItemClickListener(new PopupActionListener(activity, 0));
                popup.show();
                return;
            }
            case 1: {
                int defaultIndex = MainTvActivity.DEFAULT_INDEX;
                activity.getClass();
                activity.showFragment(new HomeFragment());
                return;
            }
            case 2: {
                int defaultIndex = MainTvActivity.DEFAULT_INDEX;
                activity.getClass();
                // One factory serves three listings, told apart by the key: "vod" here, "series"
                // for index 4 and "favorite" for index 5.
                activity.showFragment(MovieLookupFragment.newInstance("vod"));
                return;
            }
            case 3: {
                int defaultIndex = MainTvActivity.DEFAULT_INDEX;
                activity.getClass();
                activity.showFragment(new TvBrowseFragment2());
                return;
            }
            case 4: {
                int defaultIndex = MainTvActivity.DEFAULT_INDEX;
                activity.getClass();
                activity.showFragment(MovieLookupFragment.newInstance("series"));
                return;
            }
            case 5: {
                int defaultIndex = MainTvActivity.DEFAULT_INDEX;
                activity.getClass();
                activity.showFragment(MovieLookupFragment.newInstance("favorite"));
                return;
            }
            case 6: {
                int defaultIndex = MainTvActivity.DEFAULT_INDEX;
                activity.getClass();
                activity.showFragment(new EpgFragment());
                return;
            }
            // Catches 7 and above as well as negative indexes, so an unmapped index opens the
            // player and does not do nothing.
            default: {
                int defaultIndex = MainTvActivity.DEFAULT_INDEX;
                activity.getClass();
                activity.showFragment(new TvPlayerFragment());
                return;
            }
        }
    }
}
