/*
 * Holds a row's title TextView, which the creating adapter assigns after inflation.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleHolder extends RecyclerView.ViewHolder {
    public TextView title;

    public TitleHolder(View view) {
        super(view);
    }
}
