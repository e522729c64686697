/*
 * Runs the contextual action mode for selecting links in AddLinkActivities, and reads and writes
 * the activity's selection fields directly (actionMode, isSelectionMode, selectedLinks, allLinks,
 * linkAdapter). Creating the mode inflates the selection menu. "Select all" puts the full list
 * into the selection and refreshes the adapter. "Delete" opens a ConfirmDialog whose confirm
 * handler is an ActivityAction. Ending the mode returns the activity to non-selection state with
 * an empty selection.
 */
package app.dispatch3;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.ui.AddLinkActivities;

import java.util.ArrayList;

import app.actions.ActivityAction;
import app.dialogs.ConfirmDialog;
import app.handlers.CodeHandler;

public final class AddLinkActionModeCallback implements ActionMode.Callback {

    public final AddLinkActivities activity;

    public AddLinkActionModeCallback(AddLinkActivities activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning true lets the action mode start; returning false would cancel it.
        mode.getMenuInflater().inflate(R.menu.menu_playlist_selection, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false; // Return false if nothing is done
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

        // Select-all is skipped once onDestroyActionMode has set actionMode to null.
        if (item.getItemId() == R.id.action_select_all) {
            if (activity.actionMode != null) {

                // This assigns the same list object, so selectedLinks and allLinks refer to one
                // list until onDestroyActionMode replaces selectedLinks with a new list. allLinks
                // must be non-null here, because size() is called on it next.
                activity.selectedLinks = activity.allLinks;
                int size = activity.selectedLinks.size() > 0 ? activity.selectedLinks.size() : 0;

                // The title is the count, so 12 links give "12". An empty list gives an empty
                // title rather than "0".
                String title = size > 0 ? size + "" : "";
                activity.actionMode.setTitle(title);

                if (activity.linkAdapter != null) {
                    activity.linkAdapter.updateItemsAndSelection(activity.allLinks, activity.selectedLinks);
                }
                if (activity.linkAdapter != null && activity.allLinks != null) {
                    activity.linkAdapter.notifyDataSetChanged();
                }
            }

            return true;
        }

        if (item.getItemId() == R.id.action_delete) {
            // The dialog is built with activity.activityRef as its context.
            ConfirmDialog dialog = new ConfirmDialog(activity.activityRef);
            dialog.setTitleText(activity.getResources().getString(R.string.delete_playlist_title));
            dialog.setContentText(activity.getResources().getString(R.string.delete_playlist_message));

            String confirmText = activity.getResources().getString(R.string.yes);
            // The text is stored on the dialog and, if the confirm button view already exists,
            // also written into it directly.
            dialog.confirmText = confirmText;
            TextView confirmButton = dialog.confirmButton;
            if (confirmButton != null && confirmText != null) {
                confirmButton.setText(confirmText);
            }

            String cancelText = dialog.cancelText = activity.getResources().getString(R.string.no);
            // The cancel button is shown and labelled only when its view exists and the string is
            // non-null.
            if (dialog.cancelButton != null && cancelText != null) {
                dialog.cancelButton.setVisibility(View.VISIBLE);
                dialog.cancelButton.setText(dialog.cancelText);
            }

            // Confirming runs ActivityAction with code 23 against the activity. Cancelling runs
            // CodeHandler with code 8.
            dialog.confirmListener = new ActivityAction(activity, 23);
            dialog.cancelListener = new CodeHandler(8);
            dialog.show();
            return true;
        }

        // Items other than select-all and delete are still reported as handled.
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Clearing actionMode makes the select-all guard skip. The new empty list stops
        // selectedLinks from sharing the allLinks list.
        activity.actionMode = null;
        activity.isSelectionMode = false;
        activity.selectedLinks = new ArrayList<>();

        if (activity.linkAdapter != null) {
            activity.linkAdapter.updateItemsAndSelection(activity.allLinks, activity.selectedLinks);
        }
    }
}
