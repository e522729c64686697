/*
 * Row holder for M3uEntryAdapter; its onCreateViewHolder fills the title and poster fields after
 * construction.
 */
package app.listing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class M3uEntryViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView posterView;
    public M3uEntryViewHolder(View itemView) {
        super(itemView);
    }
}
