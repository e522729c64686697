package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.playerui.OptionsDialog;

/**
 * One listener class serves OptionsAdapter rows. Kind 0 passes the position to the dialog and moves
 * the highlight, kind 1 only moves the highlight, and any other kind applies a value and closes
 * the dialog.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final int position;

    public ClickDispatcher(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OptionsAdapter optionsAdapter = (OptionsAdapter) this.owner;
                DayOffsetListener dayOffsetListener = (DayOffsetListener) optionsAdapter.dialog;
                // With no dialog attached, only the highlight moves.
                if (dayOffsetListener != null) {
                    dayOffsetListener.select(this.position);
                }
                // Falls through: the clicked hour is also highlighted.
            case 1:
                OptionsAdapter optionsAdapter2 = (OptionsAdapter) this.owner;
                optionsAdapter2.selected = this.position;
                // A full rebind is needed so the old row loses its highlight and the new row gains
                // it.
                optionsAdapter2.notifyDataSetChanged();
                return;
            default:
                OptionsAdapter optionsAdapter3 = (OptionsAdapter) this.owner;
                int current = optionsAdapter3.selected;
                int clicked = this.position;
                OptionsDialog optionsDialog = (OptionsDialog) optionsAdapter3.dialog;
                // Clicking the option that is already chosen only dismisses the dialog. The value
                // is read from the float array at the clicked position.
                if (clicked != current) {
                    OptionsDialog.applyValue(optionsDialog, ((float[]) optionsAdapter3.data)[clicked]);
                }
                optionsDialog.alertDialog.dismiss();
                return;
        }
    }
}
