package app.handlers;

import app.dialogs.ConfirmDialog;

/**
 * Cancel action of a ConfirmDialog. Kind 8 (AddLinkActionModeCallback's delete question): closes
 * the dialog and changes nothing.
 */
public final class CodeHandler implements ConfirmDialog.ClickListener {
    public final int kind;

    public CodeHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(ConfirmDialog dialog) {
        dialog.dismiss();
    }
}
