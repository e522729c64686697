package app.browse;

import android.graphics.drawable.Drawable;

import androidx.leanback.widget.DetailsOverviewRow;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Glide target that hands the loaded or cleared drawable to {@code holder}. */
public final class DrawableTarget extends CustomTarget {
    /**
     * kind does not change behaviour, because every branch makes the same call.
     */
    public final int kind;
    public final DetailsOverviewRow holder;

    public DrawableTarget(DetailsOverviewRow holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Both kinds pass the drawable to holder.setImageDrawable. On clear, it receives Glide's
        // placeholder, which may be null.
        switch (kind) {
            case 0:
                holder.setImageDrawable(placeholder);
                break;
            default:
                holder.setImageDrawable(placeholder);
                break;
        }
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Drawable drawable = (Drawable) resource;
        switch (kind) {
            case 0:
                holder.setImageDrawable(drawable);
                break;
            default:
                holder.setImageDrawable(drawable);
                break;
        }
    }
}
