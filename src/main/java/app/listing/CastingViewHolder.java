/*
 * Row holder for CastingAdapter; its two view fields stay null until
 * CastingAdapter.onCreateViewHolder fills them in after construction.
 */
package app.listing;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CastingViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout containerView;
    public TextView titleView;

    public CastingViewHolder(View itemView) {
        super(itemView);
    }
}
