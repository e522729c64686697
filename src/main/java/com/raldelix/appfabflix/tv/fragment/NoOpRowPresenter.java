/*
 * Subclass that passes its integer to the superclass and makes y() return false.
 */
package com.raldelix.appfabflix.tv.fragment;

import androidx.leanback.widget.Z;

public final class NoOpRowPresenter extends Z {
    public NoOpRowPresenter(int zoomFactor) {
        super(zoomFactor);
    }

    @Override
    public final boolean y() { return false; }
}
