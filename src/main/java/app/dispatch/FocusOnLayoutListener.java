/*
 * Moves focus to the first shown row of a list after layout, choosing the list by kind. Kind 0
 * uses an EpgActivity's channel list, kinds 1 and 2 use the program lists of two EPG activities,
 * and any other kind uses an EpgFragment's channel list.
 */
package app.dispatch;

import android.view.ViewTreeObserver;

import com.raldelix.appfabflix.epg_new.ui.EpgActivity;
import com.raldelix.appfabflix.epg_new.ui.MyEpgActivity;
import com.raldelix.appfabflix.epg_new.ui.MyEpgActivityTv;
import com.raldelix.appfabflix.tv.fragment.EpgFragment;

public final class FocusOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int kind;

    public FocusOnLayoutListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                // The child count check skips layouts that run before any rows exist. The focus
                // request repeats on every global layout while this listener stays registered.
                if (((EpgActivity) this.target).channelList.getChildCount() > 0) {
                    ((EpgActivity) this.target).channelList.getChildAt(0).requestFocus();
                }
                return;
            case 1:
                if (((MyEpgActivity) this.target).programList.getChildCount() > 0) {
                    ((MyEpgActivity) this.target).programList.getChildAt(0).requestFocus();
                }
                return;
            case 2:
                if (((MyEpgActivityTv) this.target).programList.getChildCount() > 0) {
                    ((MyEpgActivityTv) this.target).programList.getChildAt(0).requestFocus();
                }
                return;
            default:
                if (((EpgFragment) this.target).channelList.getChildCount() > 0) {
                    ((EpgFragment) this.target).channelList.getChildAt(0).requestFocus();
                }
        }
    }
}
