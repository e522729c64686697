/*
 * Holds a movie row: it looks up the title view at construction and keeps the root item view as
 * the click target that MovieAdapter uses.
 */
package app.listing;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.R;

public final class MovieViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final View container;

    public MovieViewHolder(MovieAdapter adapter, View itemView) {
        super(itemView);
        this.container = itemView;
        itemView.getContext();
        titleView = itemView.findViewById(R.id.title);
    }
}
