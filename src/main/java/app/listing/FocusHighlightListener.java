/*
 * Recolours a list row when it gains or loses focus. Each case first notifies its owner where the
 * code does so, then chooses the background from the owner's selected position and its filter or
 * highlight flag. Color.TRANSPARENT clears a tint, and purple_200 marks focus.
 */
package app.listing;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.dispatch3.PlaylistObserver;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.ui.AddLinkAndShowChanelsActivities;

/**
 * One focus class serves several owners, chosen by kind: 0 M3uEntryAdapter, 1 PlaylistAdapter, 2
 * M3uEntryAdapter2, 3 EntryAdapter, and any other value a ReplayViewHolder. context and view must
 * have the types their case casts to.
 */
public final class FocusHighlightListener implements View.OnFocusChangeListener {

    public final int kind;
    public final Object context;
    public final Object view;

    public FocusHighlightListener(Object context, int kind, Object view) {
        this.kind = kind;
        this.context = context;
        this.view = view;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Object viewRef = this.view;
        Object contextRef = context;
        switch (kind) {
            case 0: {
                M3uEntryAdapter adapter0 = (M3uEntryAdapter) contextRef;
                // This case never adds a tint. It clears the background of any row other than the
                // selected one, and the selected row keeps its colour.
                adapter0.focusListener.onSecondaryAction();
                int selectedIndex = adapter0.selectedPosition;
                M3uEntryViewHolder holder0 = (M3uEntryViewHolder) viewRef;
                if (selectedIndex != holder0.getAdapterPosition()) {
                    holder0.itemView.setBackgroundColor(Color.TRANSPARENT);
                }
                break;
            }
            case 1: {
                PlaylistAdapter fragment1 = (PlaylistAdapter) contextRef;
                ListActionListener presenter1 = fragment1.longClickListener;
                if (presenter1 != null) {
                    presenter1.onAction();
                }
                // Gray is shown only when the filter is active, the row is not selected and focus
                // is gained. Every other case, including the selected row, becomes transparent.
                if (fragment1.filterActive && fragment1.selectedPosition != ((PlaylistViewHolder) viewRef).getAdapterPosition() && hasFocus) {
                    view.setBackgroundColor(Color.GRAY);
                } else {
                    view.setBackgroundColor(Color.TRANSPARENT);
                }
                break;
            }
            case 2: {
                M3uEntryAdapter2 adapter2 = (M3uEntryAdapter2) contextRef;
                PlaylistObserver listener2 = adapter2.clickHandler;
                if (listener2 != null) {
                    int pos_y = AddLinkAndShowChanelsActivities.DEFAULT_CODE;
                    listener2.activities.getClass();
                }
                // Same rule as case 1, using M3uEntryAdapter2's filter flag and selected position.
                if (adapter2.filterActive && adapter2.selectedPosition != ((M3uEntryViewHolder2) viewRef).getAdapterPosition() && hasFocus) {
                    view.setBackgroundColor(Color.GRAY);
                } else {
                    view.setBackgroundColor(Color.TRANSPARENT);
                }
                break;
            }
            case 3: {
                EntryAdapter adapter3 = (EntryAdapter) contextRef;
                adapter3.focusCallback.onAction();
                // With selectedPosition 2, row 2 keeps the purple from bind. Row 5 gaining focus
                // turns purple when highlighting is on and transparent when it is off, and losing
                // focus always clears it.
                if (adapter3.highlightEnabled
                        && adapter3.selectedPosition != ((EntryViewHolder) viewRef).getAdapterPosition()) {
                    EntryViewHolder holder3 = (EntryViewHolder) viewRef;
                    if (hasFocus) {
                        holder3.itemView.setBackgroundColor(ContextCompat.getColor(adapter3.context, R.color.purple_200));
                        break;
                    } else {
                        holder3.itemView.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    }
                } else if (adapter3.selectedPosition == ((EntryViewHolder) viewRef).getAdapterPosition()) {
                    break;
                } else {
                    EntryViewHolder holder3 = (EntryViewHolder) viewRef;
                    holder3.itemView.setBackgroundColor(Color.TRANSPARENT);
                    break;
                }
            }
            default: {
                // For kinds other than 0 to 3, context is the ReplayViewHolder that supplies the
                // colour context and view is its item view. The view is purple_200 when focused
                // and default_button_color otherwise.
                Context ctx = ((ReplayViewHolder) contextRef).context;
                if (hasFocus) {
                    ((View) viewRef).setBackgroundColor(ContextCompat.getColor(ctx, R.color.purple_200));
                } else {
                    ((View) viewRef).setBackgroundColor(ContextCompat.getColor(ctx, R.color.default_button_color));
                }
                break;
            }
        }
    }


}
