/*
 * Marks a list adapter as layoutReady on the first global layout pass after registration and then
 * removes itself, so it runs once. Action 0 targets the category adapter and its RecyclerView, and
 * any other value targets the channel adapter and its RecyclerView.
 */
package com.raldelix.appfabflix.players;

import android.view.ViewTreeObserver;

public final class PlayerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int action;
    public final ActivityPlayerWithPlayList activity;

    public PlayerLayoutListener(ActivityPlayerWithPlayList activityPlayerWithPlayList, int i) {
        this.action = i;
        this.activity = activityPlayerWithPlayList;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int i = this.action;
        ActivityPlayerWithPlayList activityPlayerWithPlayList = this.activity;
        switch (i) {
            case 0:
                activityPlayerWithPlayList.categoryAdapter.layoutReady = true;
                // Removing the listener inside the callback keeps later layout passes from setting
                // the flag again.
                activityPlayerWithPlayList.categoryRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
            default:
                activityPlayerWithPlayList.channelAdapter.layoutReady = true;
                activityPlayerWithPlayList.channelRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
        }
    }
}
