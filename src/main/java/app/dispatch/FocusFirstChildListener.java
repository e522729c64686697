package app.dispatch;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.epg_new.ui.EpgActivityNewPhone;
import com.raldelix.appfabflix.epg_new.ui.EpgActivityNewTv;

// Moves focus to the first child of the list whenever a layout pass completes.
public final class FocusFirstChildListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int mode;
    public final RecyclerView view;

    public FocusFirstChildListener(RecyclerView view, int i) {
        this.mode = i;
        this.view = view;
    }

    /**
     * This method never unregisters itself, so it runs again on every layout pass while it stays
     * attached.
     */
    @Override
    public final void onGlobalLayout() {
        // Both modes behave the same: DEFAULT_INDEX is read and the first child gets focus.
        ViewGroup view = this.view;
        switch (mode) {
            case 0: {
                int selected = EpgActivityNewPhone.DEFAULT_INDEX;
                // An empty list leaves focus where it is.
                if (view.getChildCount() > 0) {
                    view.getChildAt(0).requestFocus();
                }
                return;
            }
            default: {
                int selected = EpgActivityNewTv.DEFAULT_INDEX;
                if (view.getChildCount() > 0) {
                    view.getChildAt(0).requestFocus();
                }
                return;
            }
        }
    }
}
