/*
 * Drives the dialogs of an ActivityUsers screen from clicks, with the type given at construction
 * choosing the action. Type 3 opens a chooser whose buttons use types 4, 5 and 6, and each of
 * those closes the chooser and opens one form. Each form's cancel and delete buttons get types
 * that only close that form again. The activity fields warningDialog, refreshDialog, confirmDialog
 * and errorDialog carry the shown dialogs between instances, so a closing type has an effect only
 * after the matching opening type has stored its dialog.
 */
package app.dispatch3;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.browse.ActionClickListener;
import app.dispatch.FocusBackgroundListener;
import app.listeners.PlaylistActionListener;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.ui.ActivityUsers;

public final class UsersClickHandler implements View.OnClickListener {
    public final int type;
    public final ActivityUsers activity;

    public UsersClickHandler(ActivityUsers activityusers, int i) {
        type = i;
        activity = activityusers;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            // Closes the form opened by type 5; that form's delete button uses this type.
            case 0:
                int i = ActivityUsers.DEFAULT_INDEX;
                ActivityUsers activityusers = activity;
                activityusers.getClass();
                // The try also absorbs the NullPointerException from a confirmDialog that was
                // never set.
                try {
                    activityusers.confirmDialog.dismiss();
                } catch (Exception unused) {
                }
                break;
            // Types 1 and 2 both close the form opened by type 4 and serve its cancel and delete
            // buttons.
            case 1:
                int i2 = ActivityUsers.DEFAULT_INDEX;
                ActivityUsers activityusers2 = activity;
                activityusers2.getClass();
                try {
                    activityusers2.refreshDialog.dismiss();
                    return;
                } catch (Exception unused2) {
                    return;
                }
            case 2:
                int i3 = ActivityUsers.DEFAULT_INDEX;
                ActivityUsers activityusers3 = activity;
                activityusers3.getClass();
                try {
                    activityusers3.refreshDialog.dismiss();
                    return;
                } catch (Exception unused3) {
                    return;
                }
            case 3:
                int i4 = ActivityUsers.DEFAULT_INDEX;
                ActivityUsers activityusers4 = activity;
                activityusers4.getClass();
                // The chooser is built on the activity itself, while the forms opened from it use
                // activityContext.
                AlertDialog.Builder builder = new AlertDialog.Builder(activityusers4);
                View inflate = activityusers4.getLayoutInflater().inflate(R.layout.dialog_user, null);
                View roundedbutton = (Button) inflate.findViewById(R.id.btn_editPlaylist);
                roundedbutton.setOnClickListener(new UsersClickHandler(activityusers4, 4));
                View roundedbutton2 = (Button) inflate.findViewById(R.id.btn_playlist);
                roundedbutton2.setOnClickListener(new UsersClickHandler(activityusers4, 5));
                View roundedbutton3 = (Button) inflate.findViewById(R.id.btn_apiPlaylist);
                roundedbutton3.setOnClickListener(new UsersClickHandler(activityusers4, 6));
                // One focus listener instance is shared by the three buttons; each call passes in
                // the view whose focus changed.
                FocusBackgroundListener focusbackgroundlistener = new FocusBackgroundListener(10);
                roundedbutton.setOnFocusChangeListener(focusbackgroundlistener);
                roundedbutton2.setOnFocusChangeListener(focusbackgroundlistener);
                roundedbutton3.setOnFocusChangeListener(focusbackgroundlistener);
                builder.setView(inflate);
                // Types 4, 5 and 6 dismiss warningDialog without a try, so they rely on this
                // assignment having happened first.
                activityusers4.warningDialog = builder.show();
                return;
            case 4:
                ActivityUsers activityusers5 = this.activity;
                // The chooser is closed before the edit form replaces it.
                activityusers5.warningDialog.dismiss();
                AlertDialog.Builder builder2 = new AlertDialog.Builder(activityusers5.activityContext);
                View inflate2 = activityusers5.activityContext.getLayoutInflater().inflate(R.layout.dialog_edit_playlist, null);
                EditText nameField = (EditText) inflate2.findViewById(R.id.edt_playlistName);
                EditText usernameField = (EditText) inflate2.findViewById(R.id.edt_username);
                View linearlayout = (LinearLayout) inflate2.findViewById(R.id.bt_submit);
                // Submit goes to PlaylistActionListener with type 1, receiving the username field
                // before the name field.
                linearlayout.setOnClickListener(new PlaylistActionListener(activityusers5, 1, usernameField, nameField));
                FocusBackgroundListener focusbackgroundlistener2 = new FocusBackgroundListener(12);
                ((Button) inflate2.findViewById(R.id.bt_cancel)).setOnClickListener(new UsersClickHandler(activityusers5, 1));
                View linearlayout2 = (LinearLayout) inflate2.findViewById(R.id.bt_delete);
                linearlayout2.setOnClickListener(new UsersClickHandler(activityusers5, 2));
                // Only submit and delete get the focus listener; the cancel button keeps its
                // default focus behaviour.
                linearlayout.setOnFocusChangeListener(focusbackgroundlistener2);
                linearlayout2.setOnFocusChangeListener(focusbackgroundlistener2);
                builder2.setView(inflate2);
                // Stored in refreshDialog, which types 1 and 2 dismiss.
                activityusers5.refreshDialog = builder2.show();
                return;
            case 5:
                ActivityUsers activityusers6 = this.activity;
                activityusers6.warningDialog.dismiss();
                AlertDialog.Builder builder3 = new AlertDialog.Builder(activityusers6.activityContext);
                // This is the layout AddLinkDialogHandler shows for its non-zero type, but here
                // its submit goes to ActionClickListener instead of ButtonClickHandler.
                View inflate3 = activityusers6.activityContext.getLayoutInflater().inflate(R.layout.dialog_edit_playlist_confirm, null);
                EditText nameField2 = (EditText) inflate3.findViewById(R.id.edt_playlistName);
                EditText usernameField2 = (EditText) inflate3.findViewById(R.id.edt_username);
                EditText passwordField = (EditText) inflate3.findViewById(R.id.edt_password);
                EditText urlField = (EditText) inflate3.findViewById(R.id.edt_url);
                View linearlayout3 = (LinearLayout) inflate3.findViewById(R.id.bt_submit);
                // The submit listener receives the fields in the order url, username, password,
                // name.
                linearlayout3.setOnClickListener(new ActionClickListener(activityusers6, urlField, usernameField2, passwordField, nameField2, 5));
                FocusBackgroundListener focusbackgroundlistener3 = new FocusBackgroundListener(13);
                ((Button) inflate3.findViewById(R.id.bt_cancel)).setOnClickListener(new UsersClickHandler(activityusers6, 9));
                View linearlayout4 = (LinearLayout) inflate3.findViewById(R.id.bt_delete);
                // Cancel uses type 9, which falls to the default branch, and delete uses type 0;
                // both only dismiss confirmDialog.
                linearlayout4.setOnClickListener(new UsersClickHandler(activityusers6, 0));
                linearlayout3.setOnFocusChangeListener(focusbackgroundlistener3);
                linearlayout4.setOnFocusChangeListener(focusbackgroundlistener3);
                builder3.setView(inflate3);
                activityusers6.confirmDialog = builder3.show();
                return;
            case 6:
                ActivityUsers activityusers7 = this.activity;
                activityusers7.warningDialog.dismiss();
                AlertDialog.Builder builder4 = new AlertDialog.Builder(activityusers7.activityContext);
                View inflate4 = activityusers7.activityContext.getLayoutInflater().inflate(R.layout.dialog_edit_playlist_confirm_two, null);
                EditText codeField = (EditText) inflate4.findViewById(R.id.edt_playlistName);
                EditText linkField = (EditText) inflate4.findViewById(R.id.edt_username);
                EditText macField = (EditText) inflate4.findViewById(R.id.edt_mac);
                View linearlayout5 = (LinearLayout) inflate4.findViewById(R.id.bt_submit);
                // ButtonClickHandler action 1 treats these three fields, in order, as the access
                // code, the portal link and the MAC address.
                linearlayout5.setOnClickListener(new ButtonClickHandler(activityusers7, codeField, linkField, macField, 1));
                FocusBackgroundListener focusbackgroundlistener4 = new FocusBackgroundListener(14);
                ((Button) inflate4.findViewById(R.id.bt_cancel)).setOnClickListener(new UsersClickHandler(activityusers7, 7));
                View linearlayout6 = (LinearLayout) inflate4.findViewById(R.id.bt_delete);
                linearlayout6.setOnClickListener(new UsersClickHandler(activityusers7, 8));
                linearlayout5.setOnFocusChangeListener(focusbackgroundlistener4);
                linearlayout6.setOnFocusChangeListener(focusbackgroundlistener4);
                builder4.setView(inflate4);
                // Stored in errorDialog, which types 7 and 8 dismiss and which ButtonClickHandler
                // action 1 also dismisses once it starts a portal refresh.
                activityusers7.errorDialog = builder4.show();
                return;
            case 7:
                int i5 = ActivityUsers.DEFAULT_INDEX;
                ActivityUsers activityusers8 = activity;
                activityusers8.getClass();
                try {
                    activityusers8.errorDialog.dismiss();
                    return;
                } catch (Exception unused4) {
                    return;
                }
            case 8:
                int i6 = ActivityUsers.DEFAULT_INDEX;
                ActivityUsers activityusers9 = activity;
                activityusers9.getClass();
                try {
                    activityusers9.errorDialog.dismiss();
                    return;
                } catch (Exception unused5) {
                    return;
                }
            // Type 9 lands here, as does any other value not listed above.
            default:
                int i7 = ActivityUsers.DEFAULT_INDEX;
                ActivityUsers activityusers10 = activity;
                activityusers10.getClass();
                try {
                    activityusers10.confirmDialog.dismiss();
                    return;
                } catch (Exception unused6) {
                    return;
                }
        }
    }
}
