/*
 * Row holder for mode 0 of EpgRowAdapter: a title and a horizontal program list, both assigned
 * after construction.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryBrilaBexHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public RecyclerView programList;

    public CategoryBrilaBexHolder(View itemView) {
        super(itemView);
    }
}
