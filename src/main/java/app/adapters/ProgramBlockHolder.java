/*
 * Holds one timeline block view, its title and the pixel width last computed for it.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ProgramBlockHolder extends RecyclerView.ViewHolder {
    public View block;
    public int blockWidth;
    public TextView title;

    public ProgramBlockHolder(View view) {
        super(view);
    }
}
