package app.listing;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.ItemHolder;

/**
 * Holder for SwitchableAdapter's entry mode. The item view is also kept in its own field.
 */
public final class ListItemViewHolder extends ItemHolder {

    public Context context;
    public ImageView posterView;
    public TextView titleView;
    public View itemView;

    public ListItemViewHolder(View itemView) {
        super(itemView);
    }
}
