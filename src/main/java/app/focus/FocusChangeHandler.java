package app.focus;

import android.view.View;

import app.dispatch.FocusBackgroundListener;
import app.listing.ListItemViewHolder;

/**
 * Focus of a poster row in SwitchableAdapter's entry mode: the row is tinted in the focus style
 * given by kind (the styles of FocusBackgroundListener).
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final ListItemViewHolder holder;
    public final int kind;

    public FocusChangeHandler(ListItemViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        new FocusBackgroundListener(kind).onFocusChange(holder.itemView, hasFocus);
    }
}
