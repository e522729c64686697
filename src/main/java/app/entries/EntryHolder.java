package app.entries;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a playlist entry list (ContentListAdapter kind 1): logo and name. onCreateViewHolder
 * assigns both fields after construction.
 */
public final class EntryHolder extends RecyclerView.ViewHolder {
    public ImageView logoView;
    public TextView nameView;

    public EntryHolder(View itemView) {
        super(itemView);
    }
}
