package com.raldelix.appfabflix.players;

import android.view.ViewTreeObserver;

// Layout listener that does nothing
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Empty body, so registering it only adds a call on each layout pass.
     */
    @Override
    public final void onGlobalLayout() {
    }
}
