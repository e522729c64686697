/*
 * Handles clicks on the quad-player screen of a TvPlayerFragment, with action choosing the effect.
 * Enlarge actions move one slot's player into mainPlayerView and hide the overlay, or, when
 * AppState has no entry for that slot, launch ActivitySelectCategory through the fragment's result
 * launcher with a boolean extra naming the slot. Picker actions always launch that screen for
 * their slot, and action 0 undoes an enlarge.
 */
package com.raldelix.appfabflix.tv.fragment;

import android.content.Intent;
import android.view.View;

import state.AppState;

import com.raldelix.appfabflix.players.ActivitySelectCategory;

public final class PlayerClickListener implements View.OnClickListener {

    /**
     * 1, 2, 3 and any value not listed enlarge top-left, top-right, bottom-left and bottom-right;
     * 4 to 7 open the picker for the same slots in that order.
     */
    public final int action;
    public final TvPlayerFragment owner;



    public PlayerClickListener(TvPlayerFragment owner, int action) {
        this.action = action;
        this.owner = owner;

    }

    @Override
    public final void onClick(final View view) {

       switch(action) {

           case 0: {
                owner.mainPlayerView.setVisibility(View.GONE);
                // Reverses the enlarge step: the main view is hidden and the overlay shown again.
                this.owner.setOverlayVisible(true);
                break;
           }
           case 1: {
               final TvPlayerFragment fragment = owner;

               if (AppState.topLeftEntry == null) {
                   // The slot is empty, so the picker is launched instead; the extra key names the
                   // slot being chosen for.
                   Intent  intent = new Intent(fragment.hostActivity, ActivitySelectCategory.class);
                   intent.putExtra("isPlayerTopLeft", true);
                   fragment.activityResultLauncher.a(intent);                } else {
                   fragment.animationsEnabled = true;
                   fragment.mainPlayerView.setVisibility(View.VISIBLE);
                   // The player is moved, not copied: it is detached from its small view right
                   // after, so it is attached to the main view only.
                   fragment.mainPlayerView.setPlayer(fragment.topLeftPlayer);
                   fragment.topLeftPlayerView.setPlayer(null);
                   fragment.setOverlayVisible(false);
               }
               break;
           }
           case 2: {
               final TvPlayerFragment fragment = owner;

               if (AppState.topRightEntry == null) {
                   Intent intent = new Intent(fragment.hostActivity, ActivitySelectCategory.class);
                   intent.putExtra("isPlayerTopRight", true);
                   fragment.activityResultLauncher.a(intent);                } else {
                   fragment.animationsEnabled = true;
                   fragment.mainPlayerView.setVisibility(View.VISIBLE);
                   fragment.mainPlayerView.setPlayer(fragment.topRightPlayer);
                   fragment.topRightPlayerView.setPlayer(null);
                   fragment.setOverlayVisible(false);
               }
               break;
           }
           case 3: {
               final TvPlayerFragment fragment = owner;

               if (AppState.bottomLeftEntry == null) {
                   Intent intent = new Intent(fragment.hostActivity, ActivitySelectCategory.class);
                   intent.putExtra("isPlayerBottonLeft", true);
                   fragment.activityResultLauncher.a(intent);                } else {
                   fragment.animationsEnabled = true;
                   fragment.mainPlayerView.setVisibility(View.VISIBLE);
                   fragment.mainPlayerView.setPlayer(fragment.bottomLeftPlayer);
                   fragment.bottomLeftPlayerView.setPlayer(null);
                   fragment.setOverlayVisible(false);
               }
               break;
           }
           // Unlike actions 1 to 3 and the default, these open the picker even when the slot
           // already has an entry.
           case 4: {
               final TvPlayerFragment fragment = owner;

               Intent intent = new Intent(fragment.hostActivity, ActivitySelectCategory.class);
               intent.putExtra("isPlayerTopLeft", true);
               fragment.activityResultLauncher.a(intent);
               break;
           }

           case 5: {
               final TvPlayerFragment fragment = owner;

               Intent intent = new Intent(fragment.hostActivity, ActivitySelectCategory.class);
               intent.putExtra("isPlayerTopRight", true);
               fragment.activityResultLauncher.a(intent);
               break;
           }
           case 6: {
               final TvPlayerFragment fragment = owner;

               Intent intent = new Intent(fragment.hostActivity, ActivitySelectCategory.class);
               intent.putExtra("isPlayerBottonLeft", true);
               fragment.activityResultLauncher.a(intent);
               break;
           }
           case 7: {
               final TvPlayerFragment fragment = owner;

               Intent intent = new Intent(fragment.hostActivity, ActivitySelectCategory.class);
               intent.putExtra("isPlayerBottonRight", true);
               fragment.activityResultLauncher.a(intent);
               break;
           }
           default: {

               final TvPlayerFragment fragment = owner;

               // Reached for any action not matched above, which covers the bottom-right enlarge.
               if (AppState.bottomRightEntry == null) {
                   Intent intent = new Intent(fragment.hostActivity, ActivitySelectCategory.class);
                   intent.putExtra("isPlayerBottonRight", true);
                   fragment.activityResultLauncher.a(intent);                } else {
                   fragment.animationsEnabled = true;
                   fragment.mainPlayerView.setVisibility(View.VISIBLE);
                   fragment.mainPlayerView.setPlayer(fragment.bottomRightPlayer);
                   fragment.bottomRightPlayerView.setPlayer(null);
                   fragment.setOverlayVisible(false);
               }
           }
       }

    }
}
