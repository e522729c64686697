/*
 * Opens one of two input dialogs over an AddLinkActivities screen when its view is clicked, and
 * the type given at construction picks which one. Type 0 shows the short playlist form and wires
 * its submit button to PlaylistActionListener. Any other type shows the fuller form, whose submit
 * button goes to ButtonClickHandler action 2; that action validates the fields and loads the
 * playlist.
 */
package app.dispatch3;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.ui.AddLinkActivities;

import app.listeners.PlaylistActionListener;

public final class AddLinkDialogHandler implements View.OnClickListener {
    public final int type;
    public final AddLinkActivities activity;

    public AddLinkDialogHandler(AddLinkActivities addlinkactivities, int i) {
        type = i;
        activity = addlinkactivities;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                int i = AddLinkActivities.DEFAULT_ID;
                AddLinkActivities addlinkactivities = this.activity;
                addlinkactivities.getClass();
                // The builder and inflater come from the activity's activityRef, so the dialog
                // belongs to that screen's window.
                AlertDialog.Builder alertdialog = new AlertDialog.Builder(addlinkactivities.activityRef);
                View inflate = addlinkactivities.activityRef.getLayoutInflater().inflate(R.layout.dialog_edit_playlist, null);
                EditText nameField = (EditText) inflate.findViewById(R.id.edt_playlistName);
                EditText usernameField = (EditText) inflate.findViewById(R.id.edt_username);
                View roundedtextview = (Button) inflate.findViewById(R.id.bt_add);
                roundedtextview.setOnClickListener(new PlaylistActionListener(addlinkactivities, 2, usernameField, nameField));
                alertdialog.setView(inflate);
                // Each click builds a new dialog and overwrites confirmDialog with it.
                addlinkactivities.confirmDialog = alertdialog.show();
                break;
            default:
                int i2 = AddLinkActivities.DEFAULT_ID;
                AddLinkActivities addlinkactivities2 = this.activity;
                addlinkactivities2.getClass();
                AlertDialog.Builder alertdialog2 = new AlertDialog.Builder(addlinkactivities2.activityRef);
                View inflate2 = addlinkactivities2.activityRef.getLayoutInflater().inflate(R.layout.dialog_edit_playlist_confirm, null);
                EditText nameField2 = (EditText) inflate2.findViewById(R.id.edt_playlistName);
                EditText usernameField2 = (EditText) inflate2.findViewById(R.id.edt_username);
                EditText passwordField = (EditText) inflate2.findViewById(R.id.edt_password);
                EditText urlField = (EditText) inflate2.findViewById(R.id.edt_url);
                View roundedtextview2 = (Button) inflate2.findViewById(R.id.bt_add);
                // ButtonClickHandler action 2 reads its first field as the base link, the second
                // as the username and the third as the password, so this argument order decides
                // which of these views plays which role.
                roundedtextview2.setOnClickListener(new ButtonClickHandler(addlinkactivities2, usernameField2, passwordField, urlField, 2));
                alertdialog2.setView(inflate2);
                // Stored in errorDialog because ButtonClickHandler action 2 dismisses that field
                // once the input passes validation.
                addlinkactivities2.errorDialog = alertdialog2.show();
                break;
        }
    }
}
