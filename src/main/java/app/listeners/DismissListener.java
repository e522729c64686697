package app.listeners;

import android.content.DialogInterface;

/**
 * Closes the dialog whose button was pressed ("Remind Me Later" of the update dialog, kind 1).
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
