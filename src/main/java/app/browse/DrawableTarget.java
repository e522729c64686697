package app.browse;

import android.graphics.drawable.Drawable;

import androidx.leanback.widget.r_2;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Glide target that hands the loaded or cleared drawable to {@code holder}. */
public final class DrawableTarget extends CustomTarget {
    /**
     * kind does not change behaviour, because every branch makes the same call.
     */
    public final int kind;
    public final r_2 holder;

    public DrawableTarget(r_2 holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Both kinds pass the drawable to holder.b. On clear, holder.b receives Glide's
        // placeholder, which may be null.
        switch (kind) {
            case 0:
                holder.b(placeholder);
                break;
            default:
                holder.b(placeholder);
                break;
        }
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Drawable drawable = (Drawable) resource;
        switch (kind) {
            case 0:
                holder.b(drawable);
                break;
            default:
                holder.b(drawable);
                break;
        }
    }
}
