package app.listing;

import android.view.View;

import app.recycler.ItemHolder;

/**
 * A holder with no fields of its own. It only wraps the item view.
 */
public final class BlankViewHolder extends ItemHolder {
    public BlankViewHolder(View itemView) {
        super(itemView);
    }
}
