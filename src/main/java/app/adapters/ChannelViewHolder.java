/*
 * Holder for ChannelEpgAdapter rows: title, horizontal program list and a timeline marker view,
 * all assigned after construction.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ChannelViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public RecyclerView programList;
    public View timelineView;

    public ChannelViewHolder(View itemView) {
        super(itemView);
    }
}
