/*
 * Maps a long click on one of the four player views to an Intent for ActivitySelectCategory,
 * created from the fragment's host activity, and passes it to the fragment's
 * activityResultLauncher. The position fixed at construction picks which boolean extra the intent
 * carries.
 */
package com.raldelix.appfabflix.tv.fragment;

import android.content.Intent;
import android.view.View;

import com.raldelix.appfabflix.players.ActivitySelectCategory;

/**
 * PlayerLongClickListener opens the category selection for one of the
 * four players when its view is long clicked.
 *
 * Positions:
 * <ul>
 *     <li>0 — top-left player</li>
 *     <li>1 — top-right player</li>
 *     <li>2 — bottom-left player</li>
 *     <li>any other value — bottom-right player</li>
 * </ul>
 */
public final class PlayerLongClickListener implements View.OnLongClickListener {

    public final int position;

    public final TvPlayerFragment fragment;

    public PlayerLongClickListener(TvPlayerFragment fragment, int position){
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view){

        switch (position){
            case 0:
                // Each case builds a new Intent with a single extra set to true. The key strings
                // are sent exactly as spelled, so changing one changes the extra the receiving
                // activity gets.
                Intent selectCategoryTopLeftIntent = new Intent(fragment.hostActivity, ActivitySelectCategory.class);
                selectCategoryTopLeftIntent.putExtra("isPlayerTopLeft", true);
                fragment.activityResultLauncher.a(selectCategoryTopLeftIntent);
                // Returning false tells the framework that the long click was not consumed.
                return false;
            case 1:
                Intent selectCategoryTopRightIntent = new Intent(fragment.hostActivity, ActivitySelectCategory.class);
                selectCategoryTopRightIntent.putExtra("isPlayerTopRight", true);
                fragment.activityResultLauncher.a(selectCategoryTopRightIntent);
                return false;
            case 2:
                Intent selectCategoryBottomLeftIntent = new Intent(fragment.hostActivity, ActivitySelectCategory.class);
                selectCategoryBottomLeftIntent.putExtra("isPlayerBottonLeft", true);
                fragment.activityResultLauncher.a(selectCategoryBottomLeftIntent);
                return false;
            // Catches 3 and every other value, so -1 or 7 also opens the bottom-right selection.
            default:
                Intent selectCategoryBottomRightIntent = new Intent(fragment.hostActivity, ActivitySelectCategory.class);
                selectCategoryBottomRightIntent.putExtra("isPlayerBottonRight", true);
                fragment.activityResultLauncher.a(selectCategoryBottomRightIntent);
                return false;
        }
    }
}
