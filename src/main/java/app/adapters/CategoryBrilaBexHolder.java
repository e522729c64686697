package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.BaseViewHolder;

/**
 * Holder for mode 0 rows of EpgRowAdapter. onCreateViewHolder assigns its fields after
 * construction.
 */
public final class CategoryBrilaBexHolder extends BaseViewHolder {
    public TextView titleView;
    public RecyclerView programList;

    public CategoryBrilaBexHolder(View itemView) {
        super(itemView);
    }
}
