/*
 * Holds an item view for a RecyclerView row without caching any of its child views.
 */
package app.listing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BlankViewHolder extends RecyclerView.ViewHolder {
    public BlankViewHolder(View itemView) {
        super(itemView);
    }
}
