/*
 * A one-shot global layout callback that sets layoutReady on one of the two adapters of
 * TvBrowseFragment2 after the matching list view's layout pass. Mode 0 targets filterAdapter and
 * leftList; every other mode value targets itemAdapter and itemsRecycler, so one class serves both
 * lists.
 */
package com.raldelix.appfabflix.tv.fragment;

import android.view.ViewTreeObserver;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TvBrowseFragment2 fragment;
    public final int mode;

    public LayoutReadyListener(TvBrowseFragment2 fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        // Marks the matching adapter as laid out once, then stops listening.
        switch (mode) {
            case 0:
                TvBrowseFragment2 fragment = this.fragment;
                fragment.filterAdapter.layoutReady = true;
                fragment.leftList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            default:
                TvBrowseFragment2 fragment2 = this.fragment;
                fragment2.itemAdapter.layoutReady = true;
                fragment2.itemsRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
