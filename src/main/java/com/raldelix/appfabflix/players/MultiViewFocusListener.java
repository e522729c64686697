/*
 * Mutes every multi-view pane except the focused one, lets the focused pane play at its last
 * audible volume, and marks it with the border_red drawable. Each focus change first saves the
 * current volume of each pane that is above zero into the activity's upX, upY, downX and downY
 * fields. On gaining focus, it then zeroes the other three players and restores the focused one
 * from its saved field. A muted player's zero is never saved, so its field keeps the level it had
 * before muting. Losing focus only clears the border.
 */
package com.raldelix.appfabflix.players;

import android.view.View;

import com.raldelix.appfabflix.R;

public final class MultiViewFocusListener implements View.OnFocusChangeListener {

    public final ActivityMultiView activity;
    /**
     * Slot codes here: 0 is bottom-left, 1 is top-left, 2 is top-right and anything else is
     * bottom-right. The other multi-view listeners number panes differently.
     */
    public final int slot;

    public MultiViewFocusListener(ActivityMultiView activity, int slot) {
        this.slot = slot;
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (slot) {

            case 0:
                // Field pairing used by every case: upX holds bottom-left, upY bottom-right, downX
                // top-left and downY top-right.
                if (activity.bottomLeftPlayer != null && activity.bottomLeftPlayer.getVolume() > 0) {
                    activity.upX = activity.bottomLeftPlayer.getVolume();
                };
                if (activity.bottomRightPlayer != null && activity.bottomRightPlayer.getVolume() > 0) {
                    activity.upY = activity.bottomRightPlayer.getVolume();
                };
                if (activity.topLeftPlayer != null && activity.topLeftPlayer.getVolume() > 0) {
                    activity.downX = activity.topLeftPlayer.getVolume();
                };
                if (activity.topRightPlayer != null && activity.topRightPlayer.getVolume() > 0) {
                    activity.downY = activity.topRightPlayer.getVolume();
                };

                // The variable is declared in the first case but is in scope for the whole switch,
                // which is why later cases assign it without a type. Passing 0 to
                // setBackgroundResource removes the background.
                int drawable = 0;
                if (hasFocus) {
                    if (activity.topRightPlayer != null) activity.topRightPlayer.setVolume(0);
                    if (activity.bottomRightPlayer != null) activity.bottomRightPlayer.setVolume(0);
                    if (activity.topLeftPlayer != null) activity.topLeftPlayer.setVolume(0);
                    // Example: bottom-left was muted when another pane had focus, so its volume
                    // now reads 0 and the snapshot above skipped it. upX still holds the level
                    // saved before muting, and that level comes back here.
                    if (activity.bottomLeftPlayer != null) activity.bottomLeftPlayer.setVolume(activity.upX);
                    drawable = R.drawable.border_red;
                }

                view.setBackgroundResource(drawable);
                break;

            case 1:
                if (activity.bottomLeftPlayer != null && activity.bottomLeftPlayer.getVolume() > 0) {
                    activity.upX = activity.bottomLeftPlayer.getVolume();
                };
                if (activity.bottomRightPlayer != null && activity.bottomRightPlayer.getVolume() > 0) {
                    activity.upY = activity.bottomRightPlayer.getVolume();
                };
                if (activity.topLeftPlayer != null && activity.topLeftPlayer.getVolume() > 0) {
                    activity.downX = activity.topLeftPlayer.getVolume();
                };
                if (activity.topRightPlayer != null && activity.topRightPlayer.getVolume() > 0) {
                    activity.downY = activity.topRightPlayer.getVolume();
                };

                drawable = 0;
                // Unlike the other slots, this one does nothing on focus gain when the top-left
                // player is null: no pane is muted and no border is drawn.
                if (hasFocus && activity.topLeftPlayer != null) {
                    if (activity.bottomRightPlayer != null) activity.bottomRightPlayer.setVolume(0);
                    if (activity.bottomLeftPlayer != null) activity.bottomLeftPlayer.setVolume(0);
                    if (activity.topRightPlayer != null) activity.topRightPlayer.setVolume(0);
                    activity.topLeftPlayer.setVolume(activity.downX);
                    drawable = R.drawable.border_red;
                }

                view.setBackgroundResource(drawable);
                break;

            case 2:
                if (activity.bottomLeftPlayer != null && activity.bottomLeftPlayer.getVolume() > 0) {
                    activity.upX = activity.bottomLeftPlayer.getVolume();
                };
                if (activity.bottomRightPlayer != null && activity.bottomRightPlayer.getVolume() > 0) {
                    activity.upY = activity.bottomRightPlayer.getVolume();
                };
                if (activity.topLeftPlayer != null && activity.topLeftPlayer.getVolume() > 0) {
                    activity.downX = activity.topLeftPlayer.getVolume();
                };;
                if (activity.topRightPlayer != null && activity.topRightPlayer.getVolume() > 0) {
                    activity.downY = activity.topRightPlayer.getVolume();
                };

                drawable = 0;
                if (hasFocus) {
                    if (activity.bottomRightPlayer != null) activity.bottomRightPlayer.setVolume(0);
                    if (activity.bottomLeftPlayer != null) activity.bottomLeftPlayer.setVolume(0);
                    if (activity.topLeftPlayer != null) activity.topLeftPlayer.setVolume(0);
                    // Top-right is restored from downY, which the snapshot just refreshed if that
                    // player was audible.
                    if (activity.topRightPlayer != null) activity.topRightPlayer.setVolume(activity.downY);
                    drawable = R.drawable.border_red;
                }

                view.setBackgroundResource(drawable);
                break;

            default:
                if (activity.bottomLeftPlayer != null && activity.bottomLeftPlayer.getVolume() > 0) {
                    activity.upX = activity.bottomLeftPlayer.getVolume();
                };
                if (activity.bottomRightPlayer != null && activity.bottomRightPlayer.getVolume() > 0) {
                    activity.upY = activity.bottomRightPlayer.getVolume();
                };
                if (activity.topLeftPlayer != null && activity.topLeftPlayer.getVolume() > 0) {
                    activity.downX = activity.topLeftPlayer.getVolume();
                };
                if (activity.topRightPlayer != null && activity.topRightPlayer.getVolume() > 0) {
                    activity.downY = activity.topRightPlayer.getVolume();
                };

                drawable = 0;
                if (hasFocus) {
                    // The default slot covers bottom-right and every slot value above 2.
                    if (activity.bottomLeftPlayer != null) activity.bottomLeftPlayer.setVolume(0);
                    if (activity.topLeftPlayer != null) activity.topLeftPlayer.setVolume(0);
                    if (activity.topRightPlayer != null) activity.topRightPlayer.setVolume(0);
                    if (activity.bottomRightPlayer != null) activity.bottomRightPlayer.setVolume(activity.upY);
                    drawable = R.drawable.border_red;
                }

                view.setBackgroundResource(drawable);
                break;
        }
    }
}
