/*
 * Click handler for rows of the entry dialogs in TvBrowseFragment2. Kind 0 plays the entry. Kind 1
 * swaps the options dialog for a favourite add or remove confirmation. Kind 2, made by the
 * one-argument constructor, swaps the info dialog for the entry dialog. Each branch clears its
 * source dialog through the owner's stored field, with dismiss failures swallowed.
 */
package com.raldelix.appfabflix.tv.fragment;

import com.raldelix.appfabflix.R;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.players.FocusHighlightListener;
import com.raldelix.appfabflix.players.PlayerActionListener;

import state.AppState;

public final class EntryOptionsClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Null when the one-argument constructor is used, which happens only for kind 2.
     */
    public final MyM3UEntry entry;
    public final TvBrowseFragment2 owner;

    public EntryOptionsClickListener(TvBrowseFragment2 tvBrowseFragment2, MyM3UEntry myM3UEntry, int i) {
        this.kind = i;
        this.owner = tvBrowseFragment2;
        this.entry = myM3UEntry;
    }

    @Override
    public final void onClick(View view) {
        MyM3UEntry myM3UEntry = this.entry;
        TvBrowseFragment2 tvBrowseFragment2 = this.owner;
        switch (this.kind) {
            case 0:
                int i = TvBrowseFragment2.INITIAL_VALUE;
                tvBrowseFragment2.getClass();
                // The current item is set before playChannel, in the same order as a plain entry
                // click. The dialog passes -1 in place of a list position.
                AppState.currentItem = myM3UEntry;
                tvBrowseFragment2.playChannel(myM3UEntry.getM3UEntry(), -1);
                try {
                    // The dialog is dismissed after playback is started. A failing dismiss still
                    // returns normally.
                    tvBrowseFragment2.optionsDialog.dismiss();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 1:
                int i2 = TvBrowseFragment2.INITIAL_VALUE;
                tvBrowseFragment2.getClass();
                try {
                    // The options dialog is closed before the confirmation is built, so the
                    // confirmation replaces it on screen.
                    tvBrowseFragment2.optionsDialog.dismiss();
                } catch (Exception ignored) {
                }
                MyM3UEntry myM3UEntry2 = this.entry;
                M3UEntry m3UEntry = myM3UEntry2.getM3UEntry();
                // z is true when confirming will add the favourite. The layout's title and message
                // are kept for adding and replaced by the remove texts otherwise.
                boolean z = !m3UEntry.isMarkedAsFavorite();
                FocusHighlightListener focusHighlightListener = new FocusHighlightListener(9);
                // Built without the AlertDialogTheme style used by the options dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(tvBrowseFragment2.hostActivity);
                View inflate = tvBrowseFragment2.getLayoutInflater().inflate(R.layout.dialog_favorite_confirm, null);
                TextView textView = (TextView) inflate.findViewById(R.id.confirm_title);
                TextView textView2 = (TextView) inflate.findViewById(R.id.confirm_message);
                if (!z) {
                    textView.setText(R.string.remove_from_fav);
                    textView2.setText(R.string.remove_fav_message);
                }
                Button button = (Button) inflate.findViewById(R.id.btn_dialog_back);
                button.setOnFocusChangeListener(focusHighlightListener);
                // Back button: DialogClickListener kind 3 clears isReady and dismisses
                // confirmDialog.
                button.setOnClickListener(new DialogClickListener(tvBrowseFragment2, 3));
                Button button2 = (Button) inflate.findViewById(R.id.btn_dialog_confirm);
                button2.setOnFocusChangeListener(focusHighlightListener);
                // The confirm button gets the add-or-remove flag together with both the raw entry
                // and its wrapper.
                button2.setOnClickListener(new PlayerActionListener(tvBrowseFragment2, z, m3UEntry, myM3UEntry2, 4));
                builder.setView(inflate);
                // Stored so that DialogClickListener kind 3 can dismiss it.
                tvBrowseFragment2.confirmDialog = builder.show();
                return;
            default:
                int i4 = TvBrowseFragment2.INITIAL_VALUE;
                tvBrowseFragment2.getClass();
                try {
                    tvBrowseFragment2.infoDialog.dismiss();
                } catch (Exception ignored) {
                }
                // For kind 2 the entry is null, so the entry dialog opens with a null entry, flag
                // true and no playlist item.
                tvBrowseFragment2.showEntryDialog(myM3UEntry, true, null);
                return;
        }
    }

    public EntryOptionsClickListener(TvBrowseFragment2 tvBrowseFragment2) {
        this.kind = 2;
        this.owner = tvBrowseFragment2;
        this.entry = null;
    }
}
