/*
 * Holder for one program cell. It looks up its title and time views once and keeps its adapter, so
 * a click handler can reach that adapter's listener and row entry.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.R;

public final class ProgramItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView timeView;
    public final ContentListAdapter adapter;

    public ProgramItemViewHolder(ContentListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.titleView = itemView.findViewById(R.id.programTitle);
        this.timeView = itemView.findViewById(R.id.programTime);
    }
}
