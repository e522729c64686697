package app.listing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.ItemHolder;

/**
 * Holds the title and poster views that M3uEntryAdapter fills in when binding.
 */
public final class M3uEntryViewHolder extends ItemHolder {
    public TextView titleView;
    public ImageView posterView;
    public M3uEntryViewHolder(View itemView) {
        super(itemView);
    }
}
