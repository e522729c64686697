/*
 * Row holder used by SwitchableAdapter for entry rows; that adapter fills the context, poster and
 * title fields after construction.
 */
package app.listing;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {

    public Context context;
    public ImageView posterView;
    public TextView titleView;
    /**
     * Hides the inherited itemView field; the constructor points both fields at the same view.
     */
    public View itemView;

    public ListItemViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }
}
