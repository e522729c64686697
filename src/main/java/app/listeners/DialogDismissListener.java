/*
 * Routes a click to one dialog action on the channels activity, chosen by mode. It closes the
 * edit, credentials or add dialog, opens one of them, or closes the confirm dialog and then opens
 * one.
 */
package app.listeners;

import android.view.View;

import com.raldelix.appfabflix.phone.ui.ActivityChannels;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * 0 and 1 close the edit dialog, 2 and 3 the credentials dialog and 4 the add dialog; 5 to 7
     * open credentials, edit and add; 8, 9 and any other value close the confirm dialog, then open
     * credentials, edit or add.
     */
    public final int mode;
    public final ActivityChannels channels;

    public DialogDismissListener(ActivityChannels channels, int mode) {
        this.mode = mode;
        this.channels = channels;
    }

    @Override
    public final void onClick(View view) {
        ActivityChannels channels = this.channels;
        switch (mode) {
        case 0:
            int dialogType4 = ActivityChannels.initialTab;
            // Exceptions from dismiss, such as those from a null dialog, are dropped, so the click
            // does nothing instead of crashing.
            try {
                channels.editDialog.dismiss();
            } catch (Exception ignored) {
            }
            break;
        case 1:
            int dialogType5 = ActivityChannels.initialTab;
            try {
                channels.editDialog.dismiss();
            } catch (Exception ignored) {
            }
            break;
        case 2:
            int dialogType1 = ActivityChannels.initialTab;
            try {
                channels.credentialsDialog.dismiss();
            } catch (Exception ignored) {
            }
            break;
        case 3:
            int dialogType = ActivityChannels.initialTab;
            try {
                channels.credentialsDialog.dismiss();
            } catch (Exception ignored) {
            }
            break;
        case 4:
            int dialogType6 = ActivityChannels.initialTab;
            try {
                channels.addDialog.dismiss();
            } catch (Exception ignored) {
            }
            break;
        case 5:
            int methodType = ActivityChannels.initialTab;
            channels.showCredentialsDialog();
            break;
        case 6:
            int methodType2 = ActivityChannels.initialTab;
            channels.showEditDialog();
            break;
        case 7:
            int methodType3 = ActivityChannels.initialTab;
            channels.showAddDialog();
            break;
        case 8:
            int critType1 = ActivityChannels.initialTab;
            // The confirm dialog is closed first, and a failed close still lets the credentials
            // dialog open.
            try {
                channels.confirmDialog.dismiss();
            } catch (Exception ignored) {
            }
            channels.showCredentialsDialog();
            break;
        case 9:
            int critType = ActivityChannels.initialTab;
            try {
                channels.confirmDialog.dismiss();
            } catch (Exception ignored) {
            }
            channels.showEditDialog();
            break;
        default:
            // Called without a try block, so an exception here ends the handler before
            // showAddDialog runs.
            channels.confirmDialog.dismiss();
            channels.showAddDialog();
            break;
        }
    }
}
