/*
 * A second action-numbered click listener, again casting a stored target per branch. Its branches
 * run the server-login form (validation, progress dialog, background connection, switch to the
 * loader screen), toggle speech recognition on a leanback SearchBar, drive navigation menu and
 * navigation bar item clicks, end an action mode, forward alert dialog button clicks as Messages,
 * and update a track selection view's per-group override map. The login branch schedules
 * DelayedTask action 0 and starts BackgroundTask, the two other classes it hands work to. Actions
 * outside 0 to 6 go to the track selection branch.
 */
package app.dispatch2;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.leanback.widget.SearchBar;
import androidx.media3.common.q0_2;
import androidx.media3.common.r0_2;
import androidx.media3.common.w0_2;

import androidx.appcompat.view.ActionMode;
import app.dialogs.AlertDialogController;
import com.google.android.material.navigation.NavigationBarItemView;
import app.navbar.NavBarMenuView;
import app.navigation.NavMenuAdapter;
import app.navigation.NavMenuPresenter;
import app.playerui.TrackItem;
import app.playerui.TrackSelectionView;
import app.text.TextFieldChecks;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.firstpage.ActivityConnectAPI;
import com.raldelix.appfabflix.ui.LoaderScreenActivity;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                ActivityConnectAPI activity = (ActivityConnectAPI) this.target;
                activity.hostText.getText().toString();
                activity.portText.getText().toString();
                String username = activity.userText.getText().toString().trim();
                String password = activity.passwordText.getText().toString().trim();
                String error;
                // Fields are checked in order port, user, password, and only the first empty one
                // is reported, so a form with all three empty shows just "Empty link!".
                if (TextFieldChecks.isEmpty(activity.portText)) {
                    error = "Empty link!";
                } else if (TextFieldChecks.isEmpty(activity.userText)) {
                    error = "Empty Username!";
                } else if (TextFieldChecks.isEmpty(activity.passwordText)) {
                    error = "Empty Password!";
                } else {
                    activity.dialog = new ProgressDialog(activity);
                    activity.dialog.setMessage(activity.getResources().getString(R.string.please_wait));
                    activity.dialog.setProgressStyle(0);
                    activity.dialog.setIndeterminate(true);
                    activity.dialog.show();
                    // Timer.schedule takes milliseconds, so DelayedTask action 0 fires 3,355,000
                    // ms later on the timer's own thread; Timer(false) makes that thread
                    // non-daemon.
                    new Timer(false).schedule(new DelayedTask(activity, 0), 3355000L);
                    // The address comes from portText, the same field checked for "Empty link!";
                    // hostText is not used for it.
                    String url = activity.portText.getText().toString();
                    // Built-in login: swaps the entered account for the bundled server account
                    if (password.equals("YOUR_DEMO_LOGIN") && username.equals("YOUR_DEMO_LOGIN")) {
                        url = "http://iptv.example";
                        password = "YOUR_SERVER_LOGIN";
                        username = "YOUR_SERVER_LOGIN";
                    } else if (!TextFieldChecks.startsWith(activity.portText, "http")) {
                        activity.dialog.dismiss();
                        Toast.makeText(activity, "Invalid link!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The connection work runs on the AsyncTask executor, and the lines below
                    // continue at once without waiting for it to finish.
                    AsyncTask.execute(new BackgroundTask(activity, url, username, password, 0));
                    Dialog dialog = activity.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        activity.dialog.dismiss();
                    }
                    activity.startActivity(new Intent(activity, LoaderScreenActivity.class));
                    activity.overridePendingTransition(R.anim.stay, R.anim.activity_fade_out);
                    // Finishing removes this login screen, so Back from the loader screen does not
                    // return to it.
                    activity.finish();
                    return;
                }
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                SearchBar searchBar = (SearchBar) this.target;
                // The button toggles: a click while recognizing stops recognition, and any other
                // click starts it.
                if (searchBar.isRecognizing()) {
                    searchBar.stopRecognition();
                } else {
                    searchBar.startRecognition();
                }
                return;
            }
            case 2: {
                com.google.android.material.datepicker.j picker = (com.google.android.material.datepicker.j) this.target;
                int selector = picker.i;
                // A value of 2 leads to h(1) and a value of 1 to h(2); any other value leaves the
                // picker unchanged.
                if (selector == 2) {
                    picker.h(1);
                } else if (selector == 1) {
                    picker.h(2);
                }
                return;
            }
            case 3: {
                NavigationMenuItemView itemView = (NavigationMenuItemView) v;
                NavMenuPresenter presenter = (NavMenuPresenter) this.target;
                NavMenuAdapter adapter = presenter.adapter;
                // Stays true only when the item is checkable and the menu call returned true; it
                // decides whether the menu view is rebuilt at the end.
                boolean updateNeeded = true;
                if (adapter != null) {
                    // updateSuspended is set before the menu call and cleared after it; either
                    // step is skipped when the adapter is null.
                    adapter.updateSuspended = true;
                }
                MenuItemImpl itemData = itemView.getItemData();
                boolean handled = presenter.menu.q(itemData, presenter, 0);
                if (itemData != null && itemData.isCheckable() && handled) {
                    presenter.adapter.setCheckedItem(itemData);
                } else {
                    updateNeeded = false;
                }
                NavMenuAdapter currentAdapter = presenter.adapter;
                if (currentAdapter != null) {
                    currentAdapter.updateSuspended = false;
                }
                if (updateNeeded) {
                    presenter.updateMenuView(false);
                }
                return;
            }
            case 4: {
                MenuItemImpl itemData = ((NavigationBarItemView) v).getItemData();
                NavBarMenuView menuView = (NavBarMenuView) this.target;
                // The clicked item is marked checked only when the menu call returns false.
                if (!menuView.menu.q(itemData, menuView.presenter, 0)) {
                    itemData.setChecked(true);
                }
                return;
            }
            case 5:
                ((ActionMode) this.target).finish();
                return;
            case 6: {
                AlertDialogController controller = (AlertDialogController) this.target;
                Message message;
                // Message.obtain(Message) sends a copy, so the stored button message stays usable
                // for later clicks after sendToTarget hands the copy off.
                if (v == controller.positiveButton && controller.positiveMessage != null) {
                    message = Message.obtain(controller.positiveMessage);
                } else if (v == controller.negativeButton && controller.negativeMessage != null) {
                    message = Message.obtain(controller.negativeMessage);
                } else if (v == controller.neutralButton && controller.neutralMessage != null) {
                    message = Message.obtain(controller.neutralMessage);
                } else {
                    message = null;
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Posted after every click, whether or not a button message was sent, with what
                // set to 1 and the dialog as obj.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            }
            default: {
                TrackSelectionView trackSelectionView = (TrackSelectionView) this.target;
                CheckedTextView checkedTextView = trackSelectionView.f;
                HashMap map = trackSelectionView.o;
                // The two fixed views clear every override, setting J to true for view f and false
                // for view g; any other view must carry a TrackItem tag.
                if (v == checkedTextView) {
                    trackSelectionView.J = true;
                    map.clear();
                } else if (v == trackSelectionView.g) {
                    trackSelectionView.J = false;
                    map.clear();
                } else {
                    trackSelectionView.J = false;
                    TrackItem trackItem = (TrackItem) v.getTag();
                    w0_2 group = trackItem.group;
                    q0_2 trackGroup = group.b;
                    r0_2 override = (r0_2) map.get(trackGroup);
                    int trackIndex = trackItem.trackIndex;
                    if (override == null) {
                        // For a group without an override the clicked track becomes its only
                        // entry, and unless G is set any other group's override is cleared first,
                        // so at most one group holds an override.
                        if (!trackSelectionView.G && map.size() > 0) {
                            map.clear();
                        }
                        map.put(trackGroup, new r0_2(trackGroup, ImmutableList.of(Integer.valueOf(trackIndex))));
                    } else {
                        ArrayList arrayList = new ArrayList(override.b);
                        boolean isChecked = ((CheckedTextView) v).isChecked();
                        boolean adaptive = trackSelectionView.p && group.c;
                        // Several tracks may stay selected when the group is adaptive under p, or
                        // when G is set and j holds more than one entry.
                        boolean multipleAllowed = adaptive || (trackSelectionView.G && trackSelectionView.j.size() > 1);
                        // Example: a group holding [0, 2] with index 2 clicked while checked
                        // becomes [0]; clicking 0 in [0] empties the list, which removes the group
                        // from the map.
                        if (isChecked && multipleAllowed) {
                            arrayList.remove(Integer.valueOf(trackIndex));
                            if (arrayList.isEmpty()) {
                                map.remove(trackGroup);
                            } else {
                                map.put(trackGroup, new r0_2(trackGroup, arrayList));
                            }
                        } else if (!isChecked) {
                            // Example: unchecked index 2 clicked in a group holding [0] gives [0,
                            // 2] when adaptive and [2] otherwise; a checked click when multiple
                            // selection is not allowed changes nothing.
                            if (adaptive) {
                                arrayList.add(Integer.valueOf(trackIndex));
                                map.put(trackGroup, new r0_2(trackGroup, arrayList));
                            } else {
                                map.put(trackGroup, new r0_2(trackGroup, ImmutableList.of(Integer.valueOf(trackIndex))));
                            }
                        }
                    }
                }
                // Reached by every branch above, after the map and J have been updated.
                trackSelectionView.a();
                return;
            }
        }
    }
}
