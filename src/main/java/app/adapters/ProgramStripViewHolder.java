/*
 * Holder for mode-1 EpgRowAdapter rows: a title and a LinearLayout that receives one TextView per
 * program at bind time.
 */
package app.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ProgramStripViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public LinearLayout programContainer;

    public ProgramStripViewHolder(View itemView) {
        super(itemView);
    }
}
