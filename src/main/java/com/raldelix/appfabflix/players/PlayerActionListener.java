/*
 * Handles a click for one of three host types, choosing both the host and the operation from an
 * action code and a boolean flag fixed at construction. Codes 0 and 1 expect
 * ActivityPlayerWithPlayList, codes 2 and 3 expect ActivityPlayerWithPlayListPhone, and code 4
 * plus every other value expect TvBrowseFragment2. Codes 0, 3 and the default either open an entry
 * dialog when the flag is set, or remove the host's selected playlist item from a filter when it
 * is clear. Codes 1, 2 and 4 write the flag into an entry's favorite mark. Every branch writes
 * back into public fields of the host, such as dialog handles and pending flags, and schedules a
 * delayed timer task holding the spinner dialog it showed.
 */
package com.raldelix.appfabflix.players;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.browse.ActionClickListener;
import app.dispatch.FocusBackgroundListener;
import app.listeners.PlaylistActionListener;
import app.m3u.query.PlaylistRepository;
import state.AppState;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;
import com.raldelix.appfabflix.tv.fragment.DialogClickListener;
import com.raldelix.appfabflix.tv.fragment.ProgressUpdateTask;
import com.raldelix.appfabflix.tv.fragment.TvBrowseFragment2;

import java.util.Iterator;
import java.util.Timer;

/**
 * All five fields are final and set once in a constructor, so a given instance repeats the same
 * operation on every click.
 */
public final class PlayerActionListener implements View.OnClickListener {
    /**
     * The host the action operates on, cast in onClick to the type the action code requires; a
     * mismatched host throws ClassCastException at click time, not at construction.
     */
    public final Object target;
    /**
     * Chooses between the two operations of each code: for 0, 3 and the default, true opens an
     * entry dialog and false removes the selected item; for 1, 2 and 4 it is the favorite value
     * written.
     */
    public final boolean flag;
    /**
     * Holds an M3UEntry (first constructor), a MyPlaylistItem (third) or null (second); favorite
     * codes cast it to M3UEntry and edit-dialog paths cast it to MyPlaylistItem, so its type must
     * match the code and flag used.
     */
    public final Object extra;
    /**
     * In a dialog path, non-null selects the add dialog prefilled from its M3UEntry and null
     * selects the edit dialog; favorite codes call a method on it, so it must be non-null there.
     */
    public final MyM3UEntry myEntry;
    // Selects the host type and the operation run by onClick
    public final int action;

    /**
     * Stores an M3UEntry as extra, the form codes 1, 2 and 4 need because they cast extra to
     * M3UEntry.
     */
    public PlayerActionListener(Object target, boolean flag, M3UEntry m3UEntry, MyM3UEntry myM3UEntry, int action) {
        this.action = action;
        this.target = target;
        this.flag = flag;
        this.extra = m3UEntry;
        this.myEntry = myM3UEntry;
    }

    /**
     * Fixes action 3, flag true and no extra, so a click always takes the phone dialog path: the
     * add dialog when the entry is non-null, otherwise the edit dialog with no title prefilled
     * because extra is null.
     */
    public PlayerActionListener(ActivityPlayerWithPlayListPhone activityPlayerWithPlayListPhone, MyM3UEntry myM3UEntry) {
        this.action = 3;
        this.target = activityPlayerWithPlayListPhone;
        this.flag = true;
        this.myEntry = myM3UEntry;
        this.extra = null;
    }

    /**
     * Stores a MyPlaylistItem as extra, the form the edit-dialog paths of codes 0, 3 and the
     * default read to prefill the title.
     */
    public PlayerActionListener(Object target, boolean flag, MyM3UEntry myM3UEntry, MyPlaylistItem myPlaylistItem, int action) {
        this.action = action;
        this.target = target;
        this.flag = flag;
        this.myEntry = myM3UEntry;
        this.extra = myPlaylistItem;
    }

    /**
     * Copies the fields into locals and dispatches on action; each case returns from inside its
     * own try or catch, so no case falls through into the next.
     */
    @Override
    public final void onClick(View view) {
        Object target = this.target;
        boolean flag = this.flag;
        Object extra = this.extra;
        MyM3UEntry myM3UEntry = this.myEntry;
        switch (this.action) {
            case 0: {
                ActivityPlayerWithPlayList activityPlayerWithPlayList = (ActivityPlayerWithPlayList) target;
                // Flag set: open an entry dialog instead of removing anything.
                if (flag) {
                    // The options dialog is closed first; any exception, including one from a null
                    // field, is swallowed so the new dialog still opens.
                    try {
                        activityPlayerWithPlayList.optionsDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                    MyM3UEntry selectedEntry = myM3UEntry;
                    // A selected entry means add mode: title and URL fields are prefilled from the
                    // entry's M3UEntry, each only when that value is non-null.
                    if (selectedEntry != null) {
                        M3UEntry m3UEntry = selectedEntry.getM3UEntry();
                        // One focus listener instance is shared by both text fields and both
                        // buttons.
                        FocusBackgroundListener focusBackgroundListener = new FocusBackgroundListener(21);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activityPlayerWithPlayList);
                        View inflate = activityPlayerWithPlayList.getLayoutInflater().inflate(R.layout.dialog_add_playlist_entry, null);
                        EditText editText = inflate.findViewById(R.id.playlistTitle);
                        EditText urlText = inflate.findViewById(R.id.playlistUrl);
                        editText.setOnFocusChangeListener(focusBackgroundListener);
                        urlText.setOnFocusChangeListener(focusBackgroundListener);
                        if (!(m3UEntry == null || m3UEntry.getName() == null)) {
                            editText.setText(m3UEntry.getName());
                        }
                        if (!(m3UEntry == null || m3UEntry.getUrl() == null)) {
                            urlText.setText(m3UEntry.getUrl());
                        }
                        Button button = inflate.findViewById(R.id.btnCancelUpdate);
                        button.setOnFocusChangeListener(focusBackgroundListener);
                        // Cancel and confirm each get a listener carrying the host and a code; the
                        // confirm listener also receives both fields and both entry objects so it
                        // can read the edited text.
                        button.setOnClickListener(new DialogActionListener(activityPlayerWithPlayList, 5));
                        Button button2 = inflate.findViewById(R.id.btnAddMyPlaylist);
                        button2.setOnFocusChangeListener(focusBackgroundListener);
                        button2.setOnClickListener(new ActionClickListener(activityPlayerWithPlayList, editText, urlText, m3UEntry, selectedEntry, 6));
                        builder.setView(inflate);
                        // The shown dialog is stored on the host so it can be reached from there
                        // after this click returns.
                        activityPlayerWithPlayList.warningDialog = builder.show();
                        return;
                    }
                    // No selected entry: edit mode with only a title field, prefilled from the
                    // playlist item in extra when it and its inner item are non-null.
                    FocusBackgroundListener focusBackgroundListener = new FocusBackgroundListener(20);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activityPlayerWithPlayList);
                    View inflate = activityPlayerWithPlayList.getLayoutInflater().inflate(R.layout.dialog_edit_playlist_entry, null);
                    EditText editText = inflate.findViewById(R.id.playlistTitle);
                    // extra must be a MyPlaylistItem or null here, otherwise this cast throws.
                    MyPlaylistItem myPlaylist = (MyPlaylistItem) extra;
                    if (!(myPlaylist == null || myPlaylist.getPlaylistItem() == null)) {
                        editText.setText(myPlaylist.getPlaylistItem().getTitle());
                    }
                    Button button = inflate.findViewById(R.id.btnCancelUpdate);
                    button.setOnFocusChangeListener(focusBackgroundListener);
                    button.setOnClickListener(new DialogActionListener(activityPlayerWithPlayList, 4));
                    Button button2 = inflate.findViewById(R.id.btnAddMyPlaylist);
                    button2.setOnFocusChangeListener(focusBackgroundListener);
                    button2.setOnClickListener(new PlaylistActionListener(activityPlayerWithPlayList, 4, editText, myPlaylist));
                    builder.setView(inflate);
                    activityPlayerWithPlayList.alertDialog = builder.show();
                    return;
                }
                // Flag clear: show an indeterminate spinner while the selected item is removed.
                ProgressDialog progressDialog = new ProgressDialog(activityPlayerWithPlayList);
                progressDialog.setMessage(activityPlayerWithPlayList.getResources().getString(R.string.loading));
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setIndeterminate(true);
                progressDialog.show();
                // Timer(false) runs the task once, 5000 ms later, on its own non-daemon thread
                // rather than the UI thread, handing it the same spinner dialog and code 1.
                new Timer(false).schedule(new UiTimerTask(activityPlayerWithPlayList, progressDialog, 1), 5000);
                // Removes only when selectedPosition is not -1 and lies below the list size; with
                // 3 items, position 2 removes the third item, while position 3 or an empty list
                // skips both the removal and the toast.
                if (!(activityPlayerWithPlayList.selectedPosition == -1 || activityPlayerWithPlayList.categoryItems.size() <= 0 || activityPlayerWithPlayList.categoryItems.size() <= activityPlayerWithPlayList.selectedPosition)) {
                    MyPlaylistItem myPlaylist = (MyPlaylistItem) activityPlayerWithPlayList.categoryItems.get(activityPlayerWithPlayList.selectedPosition);
                    // The item is removed from contentFilter; categoryItems is only read here.
                    activityPlayerWithPlayList.contentFilter.remove(myPlaylist);
                    Toast.makeText(activityPlayerWithPlayList, R.string.undoGroupHideErrMsg, Toast.LENGTH_SHORT).show();
                }
                // The spinner is closed within this same click if still showing, and any exception
                // from dismissing it is swallowed.
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception ignored) {
                }
                // Closing the options dialog is the last step; both the try and the catch return,
                // so a null or failing dialog still ends the click normally.
                try {
                    activityPlayerWithPlayList.optionsDialog.dismiss();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            case 1: {
                // Code 1 sets the favorite mark on ActivityPlayerWithPlayList to the flag value.
                ActivityPlayerWithPlayList activityPlayerWithPlayList2 = (ActivityPlayerWithPlayList) target;
                ProgressDialog progressDialog = new ProgressDialog(activityPlayerWithPlayList2);
                progressDialog.setMessage(activityPlayerWithPlayList2.getResources().getString(R.string.loading));
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setIndeterminate(true);
                progressDialog.show();
                // Same delayed task type as code 0, but with code 4.
                new Timer(false).schedule(new UiTimerTask(activityPlayerWithPlayList2, progressDialog, 4), 5000);
                if (activityPlayerWithPlayList2.categoryItems != null) {
                    Iterator it = activityPlayerWithPlayList2.categoryItems.iterator();
                    while (it.hasNext()) {
                        if (((MyPlaylistItem) it.next()).isFavorite()) {
                            break;
                        }
                    }
                }
                // extra must be an M3UEntry and myM3UEntry non-null, or this branch throws before
                // the repository step.
                M3UEntry m3UEntry = (M3UEntry) extra;
                // Both objects receive the same value, so the plain entry and its wrapper agree:
                // true marks both, false clears both.
                if (flag) {
                    m3UEntry.setMarkedAsFavorite(true);
                    myM3UEntry.setMarkedAsFavorite(true);
                } else {
                    m3UEntry.setMarkedAsFavorite(false);
                    myM3UEntry.setMarkedAsFavorite(false);
                }
                // Runs only when the host's repository field is set: a PlaylistRepository is built
                // from the application instance and the wrapped entry, and the toast picks the add
                // or remove message from the flag.
                if (activityPlayerWithPlayList2.repository != null) {
                    new PlaylistRepository(App.getInstance(), myM3UEntry);
                    Toast.makeText(activityPlayerWithPlayList2, flag ? R.string.playlist_add_completed : R.string.playlist_remove_completed, Toast.LENGTH_SHORT).show();
                }
                // Set whether or not the repository step ran.
                activityPlayerWithPlayList2.pendingFlag = true;
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception ignored) {
                }
                // The last step closes errorDialog, swallowing any exception.
                try {
                    activityPlayerWithPlayList2.errorDialog.dismiss();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            case 2: {
                // Code 2 follows code 1 for the phone activity, reading favoriteItems and
                // playlistRepository, scheduling DelayedUiTask with code 5 and setting
                // pendingRefresh.
                ActivityPlayerWithPlayListPhone activityPlayerWithPlayListPhone = (ActivityPlayerWithPlayListPhone) target;
                ProgressDialog progressDialog = new ProgressDialog(activityPlayerWithPlayListPhone);
                progressDialog.setMessage(activityPlayerWithPlayListPhone.getResources().getString(R.string.loading));
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setIndeterminate(true);
                progressDialog.show();
                new Timer(false).schedule(new DelayedUiTask(activityPlayerWithPlayListPhone, progressDialog, 5), 5000);
                if (activityPlayerWithPlayListPhone.favoriteItems != null) {
                    Iterator it = activityPlayerWithPlayListPhone.favoriteItems.iterator();
                    while (it.hasNext()) {
                        if (((MyPlaylistItem) it.next()).isFavorite()) {
                            break;
                        }
                    }
                }
                // Same precondition as code 1: extra is an M3UEntry and myM3UEntry is non-null.
                M3UEntry m3UEntry = (M3UEntry) extra;
                if (flag) {
                    m3UEntry.setMarkedAsFavorite(true);
                    myM3UEntry.setMarkedAsFavorite(true);
                } else {
                    m3UEntry.setMarkedAsFavorite(false);
                    myM3UEntry.setMarkedAsFavorite(false);
                }
                if (activityPlayerWithPlayListPhone.playlistRepository != null) {
                    new PlaylistRepository(App.getInstance(), myM3UEntry);
                    Toast.makeText(activityPlayerWithPlayListPhone, flag ? R.string.playlist_add_completed : R.string.playlist_remove_completed, Toast.LENGTH_SHORT).show();
                }
                activityPlayerWithPlayListPhone.pendingRefresh = true;
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception ignored) {
                }
                try {
                    // Closes pendingDialog last, ignoring any exception.
                    activityPlayerWithPlayListPhone.pendingDialog.dismiss();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            case 3: {
                // Code 3, the code the two-argument constructor fixes, follows code 0 for the
                // phone activity: it closes confirmDialog before either dialog, uses focus
                // listener codes 27 and 26, and uses PhonePlayerClickListener codes 12 and 13 on
                // cancel.
                ActivityPlayerWithPlayListPhone activityPlayerWithPlayListPhone2 = (ActivityPlayerWithPlayListPhone) target;
                if (flag) {
                    try {
                        activityPlayerWithPlayListPhone2.confirmDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                    MyM3UEntry selectedEntry = myM3UEntry;
                    if (selectedEntry != null) {
                        M3UEntry m3UEntry = selectedEntry.getM3UEntry();
                        FocusBackgroundListener focusBackgroundListener = new FocusBackgroundListener(27);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activityPlayerWithPlayListPhone2);
                        View inflate = activityPlayerWithPlayListPhone2.getLayoutInflater().inflate(R.layout.dialog_add_playlist_entry, null);
                        EditText editText = inflate.findViewById(R.id.playlistTitle);
                        EditText urlText = inflate.findViewById(R.id.playlistUrl);
                        editText.setOnFocusChangeListener(focusBackgroundListener);
                        urlText.setOnFocusChangeListener(focusBackgroundListener);
                        if (!(m3UEntry == null || m3UEntry.getName() == null)) {
                            editText.setText(m3UEntry.getName());
                        }
                        if (!(m3UEntry == null || m3UEntry.getUrl() == null)) {
                            urlText.setText(m3UEntry.getUrl());
                        }
                        Button button = inflate.findViewById(R.id.btnCancelUpdate);
                        button.setOnFocusChangeListener(focusBackgroundListener);
                        button.setOnClickListener(new PhonePlayerClickListener(activityPlayerWithPlayListPhone2, 12));
                        Button button2 = inflate.findViewById(R.id.btnAddMyPlaylist);
                        button2.setOnFocusChangeListener(focusBackgroundListener);
                        // Confirm passes code 7 where code 0 passes 6; this dialog is kept in
                        // warningDialog.
                        button2.setOnClickListener(new ActionClickListener(activityPlayerWithPlayListPhone2, editText, urlText, m3UEntry, selectedEntry, 7));
                        builder.setView(inflate);
                        activityPlayerWithPlayListPhone2.warningDialog = builder.show();
                        return;
                    }
                    FocusBackgroundListener focusBackgroundListener = new FocusBackgroundListener(26);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activityPlayerWithPlayListPhone2);
                    View inflate = activityPlayerWithPlayListPhone2.getLayoutInflater().inflate(R.layout.dialog_edit_playlist_entry, null);
                    EditText editText = inflate.findViewById(R.id.playlistTitle);
                    MyPlaylistItem myPlaylist = (MyPlaylistItem) extra;
                    if (!(myPlaylist == null || myPlaylist.getPlaylistItem() == null)) {
                        editText.setText(myPlaylist.getPlaylistItem().getTitle());
                    }
                    Button button = inflate.findViewById(R.id.btnCancelUpdate);
                    button.setOnFocusChangeListener(focusBackgroundListener);
                    button.setOnClickListener(new PhonePlayerClickListener(activityPlayerWithPlayListPhone2, 13));
                    Button button2 = inflate.findViewById(R.id.btnAddMyPlaylist);
                    button2.setOnFocusChangeListener(focusBackgroundListener);
                    // Unlike code 0, the confirm listener here gets only the host and the title
                    // field, not the playlist item.
                    button2.setOnClickListener(new PlaylistActionListener(activityPlayerWithPlayListPhone2, editText));
                    builder.setView(inflate);
                    // Kept in infoDialog rather than alertDialog.
                    activityPlayerWithPlayListPhone2.infoDialog = builder.show();
                    return;
                }
                ProgressDialog progressDialog = new ProgressDialog(activityPlayerWithPlayListPhone2);
                progressDialog.setMessage(activityPlayerWithPlayListPhone2.getResources().getString(R.string.loading));
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setIndeterminate(true);
                progressDialog.show();
                // DelayedUiTask with code 2 runs 5000 ms later on the timer's thread, as in code
                // 0.
                new Timer(false).schedule(new DelayedUiTask(activityPlayerWithPlayListPhone2, progressDialog, 2), 5000);
                // Same bounds rule as code 0, applied to pendingSelection and favoriteItems; the
                // item is removed from listFilter.
                if (!(activityPlayerWithPlayListPhone2.pendingSelection == -1 || activityPlayerWithPlayListPhone2.favoriteItems.size() <= 0 || activityPlayerWithPlayListPhone2.favoriteItems.size() <= activityPlayerWithPlayListPhone2.pendingSelection)) {
                    MyPlaylistItem myPlaylist = (MyPlaylistItem) activityPlayerWithPlayListPhone2.favoriteItems.get(activityPlayerWithPlayListPhone2.pendingSelection);
                    activityPlayerWithPlayListPhone2.listFilter.remove(myPlaylist);
                    Toast.makeText(activityPlayerWithPlayListPhone2, R.string.undoGroupHideErrMsg, Toast.LENGTH_SHORT).show();
                }
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception ignored) {
                }
                try {
                    // confirmDialog is dismissed here because this path has not closed it earlier.
                    activityPlayerWithPlayListPhone2.confirmDialog.dismiss();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            case 4: {
                // Code 4 is the favorite operation for TvBrowseFragment2; the spinner and toast
                // use the fragment's hostActivity as context, while strings come from the
                // fragment's own resources.
                TvBrowseFragment2 tvBrowseFragment = (TvBrowseFragment2) target;
                ProgressDialog progressDialog = new ProgressDialog(tvBrowseFragment.hostActivity);
                progressDialog.setMessage(tvBrowseFragment.getResources().getString(R.string.loading));
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setIndeterminate(true);
                progressDialog.show();
                Timer timer = new Timer(false);
                // ProgressUpdateTask with code 4, scheduled 5000 ms ahead like the other codes.
                timer.schedule(new ProgressUpdateTask(tvBrowseFragment, progressDialog, 4), 5000);
                if (tvBrowseFragment.items != null) {
                    Iterator it = tvBrowseFragment.items.iterator();
                    while (it.hasNext()) {
                        if (((MyPlaylistItem) it.next()).isFavorite()) {
                            break;
                        }
                    }
                }
                M3UEntry m3UEntry = (M3UEntry) extra;
                if (flag) {
                    m3UEntry.setMarkedAsFavorite(true);
                    myM3UEntry.setMarkedAsFavorite(true);
                } else {
                    m3UEntry.setMarkedAsFavorite(false);
                    myM3UEntry.setMarkedAsFavorite(false);
                }
                // Runs only when the fragment's repository is set, and the toast goes to
                // hostActivity.
                if (tvBrowseFragment.repository != null) {
                    new PlaylistRepository(App.getInstance(), myM3UEntry);
                    FragmentActivity activity = tvBrowseFragment.hostActivity;
                    Toast.makeText(activity, flag ? R.string.playlist_add_completed : R.string.playlist_remove_completed, Toast.LENGTH_SHORT).show();
                }
                // isReady is set regardless of the repository step.
                tvBrowseFragment.isReady = true;
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception ignored) {
                }
                try {
                    // Closes confirmDialog last, ignoring failures.
                    tvBrowseFragment.confirmDialog.dismiss();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            default: {
                // Every action value not matched above, 5 and beyond or negative, lands here and
                // treats target as TvBrowseFragment2.
                TvBrowseFragment2 tvBrowseFragment2 = (TvBrowseFragment2) target;
                if (flag) {
                    try {
                        tvBrowseFragment2.entryDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                    MyM3UEntry myEntry = myM3UEntry;
                    if (myEntry != null) {
                        M3UEntry m3UEntry = myEntry.getM3UEntry();
                        // The add dialog uses FocusHighlightListener with code 8 rather than
                        // FocusBackgroundListener; the dialog is built on hostActivity, while the
                        // layout is inflated with the fragment's inflater.
                        FocusHighlightListener focusHighlightListener = new FocusHighlightListener(8);
                        AlertDialog.Builder builder = new AlertDialog.Builder(tvBrowseFragment2.hostActivity);
                        View inflate = tvBrowseFragment2.getLayoutInflater().inflate(R.layout.dialog_add_playlist_entry, null);
                        EditText titleText = inflate.findViewById(R.id.playlistTitle);
                        EditText editText = inflate.findViewById(R.id.playlistUrl);
                        titleText.setOnFocusChangeListener(focusHighlightListener);
                        editText.setOnFocusChangeListener(focusHighlightListener);
                        if (!(m3UEntry == null || m3UEntry.getName() == null)) {
                            titleText.setText(m3UEntry.getName());
                        }
                        if (!(m3UEntry == null || m3UEntry.getUrl() == null)) {
                            editText.setText(m3UEntry.getUrl());
                        }
                        Button button = (Button) inflate.findViewById(R.id.btnCancelUpdate);
                        button.setOnFocusChangeListener(focusHighlightListener);
                        button.setOnClickListener(new DialogClickListener(tvBrowseFragment2, 5));
                        Button button3 = (Button) inflate.findViewById(R.id.btnAddMyPlaylist);
                        button3.setOnFocusChangeListener(focusHighlightListener);
                        // Confirm carries code 8, and the dialog is kept in alertDialog, the field
                        // code 0 uses for its edit dialog.
                        button3.setOnClickListener(new ActionClickListener(tvBrowseFragment2, titleText, editText, m3UEntry, myEntry, 8));
                        builder.setView(inflate);
                        tvBrowseFragment2.alertDialog = builder.show();
                        return;
                    }
                    // Edit mode uses highlight code 7, cancel code 6 and a PlaylistActionListener
                    // with code 6, and the dialog is kept in errorDialog.
                    FocusHighlightListener focusHighlightListener = new FocusHighlightListener(7);
                    AlertDialog.Builder builder = new AlertDialog.Builder(tvBrowseFragment2.hostActivity);
                    View inflate = tvBrowseFragment2.getLayoutInflater().inflate(R.layout.dialog_edit_playlist_entry, null);
                    EditText editText = (EditText) inflate.findViewById(R.id.playlistTitle);
                    MyPlaylistItem item = (MyPlaylistItem) extra;
                    if (!(item == null || item.getPlaylistItem() == null)) {
                        editText.setText(item.getPlaylistItem().getTitle());
                    }
                    Button button4 = inflate.findViewById(R.id.btnCancelUpdate);
                    button4.setOnFocusChangeListener(focusHighlightListener);
                    button4.setOnClickListener(new DialogClickListener(tvBrowseFragment2, 6));
                    Button button5 = inflate.findViewById(R.id.btnAddMyPlaylist);
                    button5.setOnFocusChangeListener(focusHighlightListener);
                    button5.setOnClickListener(new PlaylistActionListener(tvBrowseFragment2, 6, editText, item));
                    builder.setView(inflate);
                    tvBrowseFragment2.errorDialog = builder.show();
                    return;
                }
                ProgressDialog progressDialog = new ProgressDialog(tvBrowseFragment2.hostActivity);
                progressDialog.setMessage(tvBrowseFragment2.getResources().getString(R.string.loading));
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setIndeterminate(true);
                progressDialog.show();
                // ProgressUpdateTask with code 1 runs 5000 ms later with this spinner.
                new Timer(false).schedule(new ProgressUpdateTask(tvBrowseFragment2, progressDialog, 1), 5000);
                // Same bounds rule as code 0, applied to pendingPosition and items; the removal
                // goes through dataSource and the toast goes to hostActivity.
                if (!(tvBrowseFragment2.pendingPosition == -1 || tvBrowseFragment2.items.size() <= 0 || tvBrowseFragment2.items.size() <= tvBrowseFragment2.pendingPosition)) {
                    MyPlaylistItem item = (MyPlaylistItem) tvBrowseFragment2.items.get(tvBrowseFragment2.pendingPosition);
                    tvBrowseFragment2.dataSource.remove(item);
                    Toast.makeText(tvBrowseFragment2.hostActivity, R.string.undoGroupHideErrMsg, Toast.LENGTH_SHORT).show();
                }
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception ignored) {
                }
                try {
                    // entryDialog is closed last, since this path has not closed it earlier.
                    tvBrowseFragment2.entryDialog.dismiss();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
        }
    }
}
