package app.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.recycler.BaseViewHolder;

/**
 * Holder for mode 1 rows. programContainer receives one TextView per program at bind time.
 */
public final class ProgramStripViewHolder extends BaseViewHolder {
    public TextView titleView;
    public LinearLayout programContainer;

    public ProgramStripViewHolder(View itemView) {
        super(itemView);
    }
}
