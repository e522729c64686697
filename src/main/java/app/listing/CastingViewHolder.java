package app.listing;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.recycler.ItemHolder;

/**
 * Holds the container and title views that CastingAdapter fills in when binding.
 */
public final class CastingViewHolder extends ItemHolder {
    public RelativeLayout containerView;
    public TextView titleView;

    public CastingViewHolder(View itemView) {
        super(itemView);
    }
}
