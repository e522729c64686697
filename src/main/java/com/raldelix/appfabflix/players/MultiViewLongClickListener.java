/*
 * Opens the category selection screen for one of the four multi-view panes on a long press,
 * through the activity's result launcher, so the returned choice can be applied to that pane. The
 * pane is named by a boolean extra whose key matches the keys MultiViewSlotClickListener sends.
 */
package com.raldelix.appfabflix.players;

import android.content.Intent;
import android.view.View;

public final class MultiViewLongClickListener implements View.OnLongClickListener {

    public final ActivityMultiView activity;
    /**
     * Slot codes: 0 is top-left, 1 is top-right, 2 is bottom-left and anything else is
     * bottom-right.
     */
    public final int slot;

    public MultiViewLongClickListener(ActivityMultiView activity, int slot) {
        this.slot = slot;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (slot) {

            case 0:
                // Each intent carries exactly one of the four pane keys, set to true.
                Intent selectCategoryTopLeft = new Intent(activity, ActivitySelectCategory.class);
                selectCategoryTopLeft.putExtra("isPlayerTopLeft", true);
                activity.resultLauncher.launch(selectCategoryTopLeft);
                break;

            case 1:
                Intent selectCategoryTopRight = new Intent(activity, ActivitySelectCategory.class);
                selectCategoryTopRight.putExtra("isPlayerTopRight", true);
                activity.resultLauncher.launch(selectCategoryTopRight);
                break;

            case 2:
                Intent selectCategoryBottonLeft = new Intent(activity, ActivitySelectCategory.class);
                selectCategoryBottonLeft.putExtra("isPlayerBottonLeft", true);
                activity.resultLauncher.launch(selectCategoryBottonLeft);
                break;

            default:
                Intent selectCategoryBottonRight = new Intent(activity, ActivitySelectCategory.class);
                selectCategoryBottonRight.putExtra("isPlayerBottonRight", true);
                activity.resultLauncher.launch(selectCategoryBottonRight);
                break;
        }

        // Returning true consumes the long press, so Android does not deliver a click
        // when the press ends.
        return true;
    }
}
