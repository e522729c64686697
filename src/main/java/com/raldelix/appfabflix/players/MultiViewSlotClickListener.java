/*
 * Handles clicks on the multi-view screen's panes and picker controls, using the slot code fixed
 * at construction. A pane click opens the category selector for that pane when AppState holds no
 * entry for it. Otherwise it moves the pane's player into the shared fullscreen view and hides the
 * grid controls. The picker codes always open the selector to replace a pane's stream, and slot 0
 * leaves fullscreen through the activity's back handling.
 */
package com.raldelix.appfabflix.players;

import android.content.Intent;
import android.view.View;

import state.AppState;

public final class MultiViewSlotClickListener implements View.OnClickListener {

    public final ActivityMultiView activity;
    /**
     * Slot codes: 0 is back. 1, 2, 3 and any value outside 0 to 7 are the top-left, top-right,
     * bottom-left and bottom-right panes. 4 to 7 open the selector for those same panes in that
     * order.
     */
    public final int slot;

    public MultiViewSlotClickListener(ActivityMultiView activity, int slot) {
        this.slot = slot;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (slot) {

            // Leaves fullscreen as Back does: the player goes back to its pane.
            case 0:
                activity.onBackPressed();
                break;

            case 1:
                // An empty pane has nothing to enlarge, so the click picks a stream for it
                // instead.
                if (AppState.topLeftEntry == null) {
                    Intent selectCategory = new Intent(activity, ActivitySelectCategory.class);
                    selectCategory.putExtra("isPlayerTopLeft", true);
                    activity.resultLauncher.launch(selectCategory);
                } else {
                    // Order: the flag marks fullscreen on the activity, the fullscreen view is
                    // shown and given the player, and then the pane view releases it so only one
                    // view shows that player.
                    activity.isFullscreen = true;
                    activity.fullscreenView.setVisibility(View.VISIBLE);
                    activity.fullscreenView.setPlayer(activity.topLeftPlayer);
                    activity.topLeftView.setPlayer(null);
                    activity.setControlsVisible(false);
                }
                break;

            case 2:
                if (AppState.topRightEntry == null) {
                    Intent selectCategory = new Intent(activity, ActivitySelectCategory.class);
                    selectCategory.putExtra("isPlayerTopRight", true);
                    activity.resultLauncher.launch(selectCategory);
                } else {
                    activity.isFullscreen = true;
                    activity.fullscreenView.setVisibility(View.VISIBLE);
                    activity.fullscreenView.setPlayer(activity.topRightPlayer);
                    activity.topRightView.setPlayer(null);
                    activity.setControlsVisible(false);
                }
                break;

            case 3:
                if (AppState.bottomLeftEntry == null) {
                    Intent selectCategory = new Intent(activity, ActivitySelectCategory.class);
                    selectCategory.putExtra("isPlayerBottonLeft", true);
                    activity.resultLauncher.launch(selectCategory);
                } else {
                    activity.isFullscreen = true;
                    activity.fullscreenView.setVisibility(View.VISIBLE);
                    activity.fullscreenView.setPlayer(activity.bottomLeftPlayer);
                    activity.bottomLeftView.setPlayer(null);
                    activity.setControlsVisible(false);
                }
                break;

            case 4:
                // Cases 4 to 7 skip the entry check, so they also work on a pane that is already
                // playing.
                Intent selectCategoryTopLeft = new Intent(activity, ActivitySelectCategory.class);
                selectCategoryTopLeft.putExtra("isPlayerTopLeft", true);
                activity.resultLauncher.launch(selectCategoryTopLeft);
                break;

            case 5:
                Intent selectCategoryTopRight = new Intent(activity, ActivitySelectCategory.class);
                selectCategoryTopRight.putExtra("isPlayerTopRight", true);
                activity.resultLauncher.launch(selectCategoryTopRight);
                break;

            case 6:
                Intent selectCategoryBottonLeft = new Intent(activity, ActivitySelectCategory.class);
                selectCategoryBottonLeft.putExtra("isPlayerBottonLeft", true);
                activity.resultLauncher.launch(selectCategoryBottonLeft);
                break;

            case 7:
                Intent selectCategoryBottonRight = new Intent(activity, ActivitySelectCategory.class);
                selectCategoryBottonRight.putExtra("isPlayerBottonRight", true);
                activity.resultLauncher.launch(selectCategoryBottonRight);
                break;

            default:
                // Same steps as the other panes, for bottom-right. This branch also catches slot 8
                // and any unlisted value.
                if (AppState.bottomRightEntry == null) {
                    Intent selectCategoryDefault = new Intent(activity, ActivitySelectCategory.class);
                    selectCategoryDefault.putExtra("isPlayerBottonRight", true);
                    activity.resultLauncher.launch(selectCategoryDefault);
                } else {
                    activity.isFullscreen = true;
                    activity.fullscreenView.setVisibility(View.VISIBLE);
                    activity.fullscreenView.setPlayer(activity.bottomRightPlayer);
                    activity.bottomRightView.setPlayer(null);
                    activity.setControlsVisible(false);
                }
                break;
        }
    }
}
