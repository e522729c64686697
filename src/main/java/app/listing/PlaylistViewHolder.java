/*
 * Row holder whose name, subtitle and icon fields are left null by the constructor and must be
 * filled in by whoever creates it.
 */
package app.listing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView subtitleView;
    public ImageView iconView;
    public PlaylistViewHolder(View itemView) {
        super(itemView);
    }
}
