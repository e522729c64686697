/*
 * Handles clicks in the entry options dialog of the phone player, with the behaviour picked by an
 * action code. PhonePlayerCallbacks passes 0 for "play", 1 for "favourite" and 2 for "delete".
 * Code 0 plays the entry and closes the options dialog. Code 1 closes the options dialog and opens
 * a confirmation to add or remove the favourite. Any other code opens a delete confirmation. The
 * follow-up dialogs are stored in the activity's pendingDialog or confirmDialog, where
 * PhonePlayerClickListener codes 10 and 11 dismiss them.
 */
package com.raldelix.appfabflix.players;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

import app.dispatch.FocusBackgroundListener;

public final class EntryDialogClickListener implements View.OnClickListener {
    /**
     * Set once by the constructor and checked on each click. Any value other than 0 or 1 takes the
     * delete path.
     */
    public final int action;
    public final ActivityPlayerWithPlayListPhone activity;
    public final MyM3UEntry entry;

    public EntryDialogClickListener(ActivityPlayerWithPlayListPhone activityPlayerWithPlayListPhone, MyM3UEntry myM3UEntry, int i) {
        this.action = i;
        this.activity = activityPlayerWithPlayListPhone;
        this.entry = myM3UEntry;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        MyM3UEntry myM3UEntry = this.entry;
        ActivityPlayerWithPlayListPhone activityPlayerWithPlayListPhone = this.activity;
        switch (i) {
            case 0:
                int i2 = ActivityPlayerWithPlayListPhone.DEFAULT_VALUE;
                activityPlayerWithPlayListPhone.getClass();
                // Passes -1 as the index, whereas a direct click in PhonePlayerCallbacks passes
                // the adapter position.
                activityPlayerWithPlayListPhone.playEntry(myM3UEntry.getM3UEntry(), -1);
                // The options dialog is stored in errorDialog. Any exception from dismiss,
                // including one from a null field, is swallowed.
                try {
                    activityPlayerWithPlayListPhone.errorDialog.dismiss();
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                int i3 = ActivityPlayerWithPlayListPhone.DEFAULT_VALUE;
                activityPlayerWithPlayListPhone.getClass();
                try {
                    activityPlayerWithPlayListPhone.errorDialog.dismiss();
                } catch (Exception unused2) {
                }
                MyM3UEntry myM3UEntry2 = this.entry;
                M3UEntry m3UEntry = myM3UEntry2.getM3UEntry();
                // z is true when the entry is not yet a favourite, so confirming adds it. The
                // layout's default texts serve the adding case, and only the removal case
                // overrides them. For example, an entry already marked as favourite gives z false
                // and shows the remove_from_fav texts.
                boolean z = !m3UEntry.isMarkedAsFavorite();
                FocusBackgroundListener focusBackgroundListener = new FocusBackgroundListener(28);
                AlertDialog.Builder builder = new AlertDialog.Builder(activityPlayerWithPlayListPhone);
                View inflate = activityPlayerWithPlayListPhone.getLayoutInflater().inflate(R.layout.dialog_pending, null);
                TextView textView = (TextView) inflate.findViewById(R.id.pendingTitle);
                TextView textView2 = (TextView) inflate.findViewById(R.id.pendingMessage);
                if (!z) {
                    textView.setText(R.string.remove_from_fav);
                    textView2.setText(R.string.remove_from_fav_msg);
                }
                Button button = (Button) inflate.findViewById(R.id.btBack);
                button.setOnFocusChangeListener(focusBackgroundListener);
                // Back uses code 10, which clears pendingRefresh and dismisses pendingDialog.
                button.setOnClickListener(new PhonePlayerClickListener(activityPlayerWithPlayListPhone, 10));
                Button button2 = (Button) inflate.findViewById(R.id.btConfirm);
                button2.setOnFocusChangeListener(focusBackgroundListener);
                // Confirm receives z and both forms of the entry, with mode 2.
                button2.setOnClickListener(new PlayerActionListener(activityPlayerWithPlayListPhone, z, m3UEntry, myM3UEntry2, 2));
                builder.setView(inflate);
                // show() returns the dialog, which is kept so the back button can dismiss it.
                activityPlayerWithPlayListPhone.pendingDialog = builder.show();
                return;
            default:
                int i4 = ActivityPlayerWithPlayListPhone.DEFAULT_VALUE;
                activityPlayerWithPlayListPhone.getClass();
                try {
                    activityPlayerWithPlayListPhone.errorDialog.dismiss();
                } catch (Exception unused3) {
                }
                M3UEntry m3UEntry2 = myM3UEntry.getM3UEntry();
                FocusBackgroundListener focusBackgroundListener2 = new FocusBackgroundListener(25);
                AlertDialog.Builder builder2 = new AlertDialog.Builder(activityPlayerWithPlayListPhone);
                View inflate2 = activityPlayerWithPlayListPhone.getLayoutInflater().inflate(R.layout.dialog_delete, null);
                TextView textView3 = (TextView) inflate2.findViewById(R.id.pendingTitle);
                TextView textView4 = (TextView) inflate2.findViewById(R.id.pendingMessage);
                // The texts depend on getM3UEntry(): a non-null result shows the delete_all texts,
                // and null shows the delete_playlist texts.
                textView3.setText(m3UEntry2 != null ? R.string.delete_all_title : R.string.delete_playlist_title);
                textView4.setText(m3UEntry2 != null ? R.string.delete_all_message : R.string.delete_playlist_message);
                Button button3 = (Button) inflate2.findViewById(R.id.btBack);
                button3.setOnFocusChangeListener(focusBackgroundListener2);
                // Back uses code 11, which dismisses confirmDialog, the field assigned below.
                button3.setOnClickListener(new PhonePlayerClickListener(activityPlayerWithPlayListPhone, 11));
                Button button4 = (Button) inflate2.findViewById(R.id.btConfirm);
                button4.setOnFocusChangeListener(focusBackgroundListener2);
                button4.setOnClickListener(new PlayerActionListener(activityPlayerWithPlayListPhone, myM3UEntry));
                builder2.setView(inflate2);
                activityPlayerWithPlayListPhone.confirmDialog = builder2.show();
                return;
        }
    }
}
