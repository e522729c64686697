/*
 * Click handler that opens one of two input dialogs on AddLinkAndShowChanelsActivities, chosen by
 * flagVal. Flag 0 shows the add-playlist form and wires its add button to a
 * PlaylistActionListener. Any other flag shows the error-handling form and wires its button to a
 * ButtonClickHandler. Each AlertDialog that is shown is stored on the activity, in confirmDialog
 * or errorDialog, so the activity keeps a reference to it.
 */
package app.dispatch3;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.ui.AddLinkAndShowChanelsActivities;

import app.listeners.PlaylistActionListener;

public class AddLinkDialogClickListener implements View.OnClickListener {
    public final int flagVal;
    public final AddLinkAndShowChanelsActivities activities;

    public AddLinkDialogClickListener(AddLinkAndShowChanelsActivities activities, int flagVal) {
        this.flagVal = flagVal;
        this.activities = activities;
    }

    @Override
    public void onClick(View v) {
        switch (flagVal) {
            case 0:
                int DEFAULT_CODE = AddLinkAndShowChanelsActivities.DEFAULT_CODE;

                // Both the builder context and the inflater come from activities.activityRef.
                AlertDialog.Builder builder = new AlertDialog.Builder(activities.activityRef);
                LayoutInflater inflater = activities.activityRef.getLayoutInflater();
                // The layout is inflated with no parent; builder.setView then makes the dialog the
                // view's host.
                View dialogView = inflater.inflate(R.layout.dialog_add_playlist, null);

                EditText editTextUrl = dialogView.findViewById(R.id.edit_text_playlist_title);
                EditText editTextTitle2 = dialogView.findViewById(R.id.edit_text_playlist_url);
                Button buttonAdd = dialogView.findViewById(R.id.button_add);

                // The listener gets editTextTitle2 first and editTextUrl second, with code 3.
                buttonAdd.setOnClickListener(new PlaylistActionListener(activities, 3, editTextTitle2, editTextUrl));

                builder.setView(dialogView);
                // show() both creates and displays the dialog and returns it, so confirmDialog
                // holds the dialog that is currently visible.
                activities.confirmDialog = builder.show();

                break;
            default:
                int DEFAULT_CODE2 = AddLinkAndShowChanelsActivities.DEFAULT_CODE;

                AlertDialog.Builder builder2 = new AlertDialog.Builder(activities.activityRef);
                LayoutInflater inflater2 = activities.activityRef.getLayoutInflater();
                View dialogView2 = inflater2.inflate(R.layout.dialog_add_error_handling, null);

                EditText editTextCount = dialogView2.findViewById(R.id.edit_text_playlist_title);
                EditText editTextError = dialogView2.findViewById(R.id.edit_text_playlist_url);
                EditText editTextSuccessCount = dialogView2.findViewById(R.id.edit_text_play_success);
                EditText editTextSuccessValue = dialogView2.findViewById(R.id.edit_text_play_success_value);

                Button buttonAdd2 = dialogView2.findViewById(R.id.button_add);

                // Only the error, success-count and success-value fields go to the handler,
                // together with code 3.
                buttonAdd2.setOnClickListener(new ButtonClickHandler(activities, editTextError, editTextSuccessCount, editTextSuccessValue, 3));

                builder2.setView(dialogView2);
                // show() returns the displayed dialog, which is kept in errorDialog.
                activities.errorDialog = builder2.show();
                break;

        }

    }
}
