package app.listing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.ItemHolder;

/**
 * Holds the name, subtitle and icon views for one playlist row.
 */
public final class PlaylistViewHolder extends ItemHolder {
    public TextView nameView;
    public TextView subtitleView;
    public ImageView iconView;
    public PlaylistViewHolder(View itemView) {
        super(itemView);
    }
}
