/*
 * Receives an image loaded by a Glide request and sets it as the background of one of three views,
 * chosen by the integer passed at construction. The caller supplies the object that owns the view
 * as refInstance and must pair it with the matching target code, because onResourceReady casts
 * refInstance according to that code.
 */
package com.raldelix.appfabflix.players;

import android.graphics.drawable.Drawable;

import app.dispatch4.MultiHandler;
import app.dispatch4.MultiTargetAdapter;
import app.listing.CastingViewHolder;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BackgroundTarget extends SimpleTarget {

    /**
     * Target code: 0 and 1 send the image to an AboutMovieActivity's backgroundView, and any other
     * value sends it to a CastingViewHolder's containerView.
     */
    public final int target;
    public final Object refInstance;

    public BackgroundTarget(Object refInstance, int target) {
        this.target = target;
        this.refInstance = refInstance;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // ðŸ“˜ Assign the resource to the appropriate background based on the target constant
        switch (target) {
            // refInstance must be a MultiTargetAdapter whose target field holds an
            // AboutMovieActivity, or this cast throws ClassCastException.
            case TARGET_PLAYER:
                ((AboutMovieActivity) ((MultiTargetAdapter) refInstance).target).backgroundView.setBackground((Drawable) resource);
                break;
            // Same as above, except refInstance must be a MultiHandler.
            case TARGET_MULTIVIEW:
                ((AboutMovieActivity) ((MultiHandler) refInstance).target).backgroundView.setBackground((Drawable) resource);
                break;
            default: // ðŸ“¦ Default target is used by CastingViewHolder
                ((CastingViewHolder) refInstance).containerView.setBackground((Drawable) resource);
                break;
        }
    }

    // ðŸ”– Target identifiers for setting background drawables
    private static final int TARGET_PLAYER = 0;
    private static final int TARGET_MULTIVIEW = 1;
}
