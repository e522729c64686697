package com.raldelix.appfabflix.tv.fragment;

import androidx.leanback.widget.ListRowPresenter;

/**
 * The constructor argument is passed to the superclass unchanged.
 */
public final class NoOpRowPresenter extends ListRowPresenter {
    public NoOpRowPresenter(int zoomFactor) {
        super(zoomFactor);
    }

    @Override
    public final boolean isUsingDefaultShadow() { return false; }
}
