package app.actions;

import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;
import com.raldelix.appfabflix.ui.AddLinkActivities;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.ConfirmDialog;

/**
 * Confirm action of an AddLinkActivities dialog. Kind 23 (the delete question of
 * AddLinkActionModeCallback): removes every selected playlist from the stored ones, closes the
 * dialog and ends the selection mode.
 */
public final class ActivityAction implements ConfirmDialog.ClickListener {
    public final AddLinkActivities activity;
    public final int kind;

    public ActivityAction(AddLinkActivities activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(ConfirmDialog dialog) {
        AddLinkActivities addLinkActivities = this.activity;
        List selected = new ArrayList(addLinkActivities.selectedLinks);
        for (Object item : selected) {
            addLinkActivities.linkRepository.remove((MyPlaylistItem) item);
        }
        dialog.dismiss();
        if (addLinkActivities.actionMode != null) {
            addLinkActivities.actionMode.finish();
        }
    }
}
