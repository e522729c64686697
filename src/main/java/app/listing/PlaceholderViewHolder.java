package app.listing;

import android.view.View;

import w1.f0_2;

/**
 * A holder that carries no views of its own and binds nothing.
 */
public final class PlaceholderViewHolder extends f0_2 {

    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
