/*
 * Handles the confirm button of several dialogs with one listener, where the action number picks
 * both the branch and the concrete type the host object is cast to. Most branches check a parental
 * PIN typed into the two fields, store it in the app settings, close the host's dialog and then
 * either open the Intent held in payload or, for EpgActivity, load entries by title. Actions 6 to
 * 8 rename a playlist entry from a name field and a link field and hand it to a PlaylistRepository
 * under a short spinner. Action 5 checks login fields, builds a player_api.php link and runs
 * MovieExoListener in the background.
 */
package app.browse;

import com.raldelix.appfabflix.R;
import app.browse2.CategoryFragment;
import app.dispatch3.UsersTimeoutTask;
import app.net.MovieExoListener;
import app.text.TextFieldChecks;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.raldelix.appfabflix.App;
import app.m3u.query.PlaylistRepository;
import com.raldelix.appfabflix.epg.EpgActivity;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayList;
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayListPhone;
import com.raldelix.appfabflix.players.DelayedUiTask;
import com.raldelix.appfabflix.players.UiTimerTask;
import com.raldelix.appfabflix.tv.fragment.MovieLookupFragment;
import com.raldelix.appfabflix.tv.fragment.ProgressUpdateTask;
import com.raldelix.appfabflix.tv.fragment.TvBrowseFragment2;
import com.raldelix.appfabflix.ui.ActivityUsers;

import java.util.Timer;

import player.PlayerUtils;

/**
 * All six values are final fields, so one instance always runs the same branch with the same
 * inputs; what extra and payload hold depends on the action.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object host;
    /**
     * Read on every click: the PIN in PIN branches, the new name in rename branches, the base link
     * in action 5.
     */
    public final EditText firstField;
    /**
     * The PIN confirmation in PIN branches, the new link in rename branches, the username in
     * action 5.
     */
    public final EditText secondField;
    /**
     * The expected PIN as a String in PIN branches, the M3UEntry to rename in actions 6 to 8, and
     * the password EditText in action 5.
     */
    public final Object extra;
    /**
     * The Intent to start once a PIN passes, the MyM3UEntry wrapper in rename branches, a fourth
     * EditText passed on in action 5, and a MyPlaylistItem in the default branch.
     */
    public final Object payload;

    /**
     * Stores the arguments unchanged. Nothing checks that the host's type matches the action, so a
     * mismatch only shows up on click as a ClassCastException.
     */
    public ActionClickListener(Object host, EditText firstField, EditText secondField, Object extra, Object payload, int action) {
        super();
        this.action = action;
        this.host = host;
        this.firstField = firstField;
        this.secondField = secondField;
        this.extra = extra;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // The action id selects which host screen created this listener.
        switch (this.action) {
            // PIN gate: an empty first field fails at once. When PlayerUtils.currentUserId()
            // returns null, both fields must match and be at least 4 characters long:
            // "1234"/"1234" passes, "123"/"123" gets user_pass_len, and "1234"/"1235" gets
            // fail_pass. Otherwise the first field must equal the String in extra, or
            // pin_incorrect is shown.
            case 9: {
                String type = MovieLookupFragment.ARG_CAT_NAME;
                // Throws ClassCastException if this listener was built with a host of another
                // type.
                @SuppressWarnings("ConstantConditions") MovieLookupFragment fragment = (MovieLookupFragment) this.host;
                String s = this.firstField.getText().toString();
                String s1 = this.secondField.getText().toString();
                if (!s.isEmpty()) {
                    if (PlayerUtils.currentUserId() == null) {
                        if (s.isEmpty()) {
                            fragment.showToast(fragment.getResources().getString(R.string.fail_pass));
                            return;
                        }
                        if (s.length() < 4) {
                            fragment.showToast(fragment.getResources().getString(R.string.user_pass_len));
                            return;
                        }
                        // Length is checked before the match, so "12"/"99" reports the length
                        // message rather than the mismatch.
                        if (!s1.equals(s)) {
                            fragment.showToast(fragment.getResources().getString(R.string.fail_pass));
                            return;
                        }
                        if (s1.length() < 4) {
                            fragment.showToast(fragment.getResources().getString(R.string.user_pass_len));
                            return;
                        }
                    } else if (!((String) this.extra).equals(s)) {
                        fragment.showToast(fragment.getResources().getString(R.string.pin_incorrect));
                        return;
                    }
                    // Dismiss errors, such as a null adialog field, are swallowed, so the PIN is
                    // still stored and the Intent is still started.
                    try {
                        fragment.adultDialog.dismiss();
                    } catch (Exception e) {
                    }
                    // The stored value is the typed text; on the path that compared against extra,
                    // it equals extra at this point.
                    App.getInstance().getSettings().setParentalControl(s);
                    try {
                        // This runs after the settings write, so if startActivity fails, its
                        // exception is dropped and the PIN stays saved.
                        fragment.startActivity((Intent) this.payload);
                    } catch (Exception e) {
                    }
                    return;
                }
                // Reached only when the first field is empty.
                fragment.showToast(fragment.getResources().getString(R.string.fail_pass));
                return;
            }
            // Rename branch: both fields must be non-empty, otherwise playlist_fields_empty is
            // shown and nothing is changed.
            case 8: {
                int type = TvBrowseFragment2.INITIAL_VALUE;
                @SuppressWarnings("ConstantConditions") TvBrowseFragment2 fragment = (TvBrowseFragment2) this.host;
                String s = this.firstField.getText().toString();
                String s1 = this.secondField.getText().toString();
                if (!s.isEmpty() && !s1.isEmpty()) {
                    // The entry in extra is changed in place before any dialog or repository work,
                    // so the caller's object holds the new name and link straight away.
                    M3UEntry m3UEntry = (M3UEntry) this.extra;
                    m3UEntry.setName(s);
                    m3UEntry.setUrl(s1);
                    ProgressDialog progressDialog = new ProgressDialog(fragment.hostActivity);
                    progressDialog.setMessage(fragment.getResources().getString(R.string.please_wait));
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.show();
                    // A non-daemon Timer runs ProgressUpdateTask 5000 ms later on the Timer's own
                    // thread, independently of the dismiss further down.
                    new Timer(false).schedule(new ProgressUpdateTask(fragment, progressDialog, 3), 5000L);
                    ((MyM3UEntry) this.payload).setM3UEntry(m3UEntry);
                    // The entry is updated even when there is no repository. Only the stored update
                    // and the confirmation toast depend on it.
                    if (fragment.repository != null) {
                        new PlaylistRepository(App.getInstance(), (MyM3UEntry) this.payload); // Room refuses the main thread: the app's main-thread writer
                        Toast.makeText(fragment.hostActivity, R.string.rename_success, Toast.LENGTH_SHORT).show();
                    }
                    // The progress dialog closes in the same click, right after the update call
                    // returns.
                    try {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        // The rename dialog is closed last; if alertDialog is null, the exception
                        // is swallowed.
                        fragment.alertDialog.dismiss();
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(fragment.hostActivity, R.string.playlist_fields_empty, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Same rename flow as action 8, for ActivityPlayerWithPlayListPhone, with
            // DelayedUiTask as the 5000 ms timer task and warningDialog as the dialog closed at
            // the end.
            case 7: {
                int type = ActivityPlayerWithPlayListPhone.DEFAULT_VALUE;
                @SuppressWarnings("ConstantConditions") ActivityPlayerWithPlayListPhone activity = (ActivityPlayerWithPlayListPhone) this.host;
                String s = this.firstField.getText().toString();
                String s1 = this.secondField.getText().toString();
                if (!s.isEmpty() && !s1.isEmpty()) {
                    M3UEntry m3UEntry = (M3UEntry) this.extra;
                    m3UEntry.setName(s);
                    m3UEntry.setUrl(s1);
                    ProgressDialog progressDialog = new ProgressDialog(activity);
                    progressDialog.setMessage(activity.getResources().getString(R.string.please_wait));
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.show();
                    new Timer(false).schedule(new DelayedUiTask(activity, progressDialog, 4), 5000L);
                    ((MyM3UEntry) this.payload).setM3UEntry(m3UEntry);
                    // If the activity has no playlistRepository, the entry is still renamed, but
                    // no repository is created and no success toast appears.
                    if (activity.playlistRepository != null) {
                        new PlaylistRepository(App.getInstance(), (MyM3UEntry) this.payload);
                        Toast.makeText(activity, R.string.rename_success, Toast.LENGTH_SHORT).show();
                    }
                    try {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        activity.warningDialog.dismiss();
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(activity, R.string.playlist_fields_empty, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Same rename flow for ActivityPlayerWithPlayList, using UiTimerTask, with the
            // activity's repository field deciding whether the update call and toast happen.
            case 6: {
                int type = ActivityPlayerWithPlayList.defaultOrientation;
                @SuppressWarnings("ConstantConditions") ActivityPlayerWithPlayList activity = (ActivityPlayerWithPlayList) this.host;
                String s = this.firstField.getText().toString();
                String s1 = this.secondField.getText().toString();
                if (!s.isEmpty() && !s1.isEmpty()) {
                    M3UEntry m3UEntry = (M3UEntry) this.extra;
                    m3UEntry.setName(s);
                    m3UEntry.setUrl(s1);
                    ProgressDialog progressDialog = new ProgressDialog(activity);
                    progressDialog.setMessage(activity.getResources().getString(R.string.please_wait));
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.show();
                    new Timer(false).schedule(new UiTimerTask(activity, progressDialog, 3), 5000L);
                    ((MyM3UEntry) this.payload).setM3UEntry(m3UEntry);
                    if (activity.repository != null) {
                        new PlaylistRepository(App.getInstance(), (MyM3UEntry) this.payload);
                        Toast.makeText(activity, R.string.rename_success, Toast.LENGTH_SHORT).show();
                    }
                    try {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        activity.warningDialog.dismiss();
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(activity, R.string.playlist_fields_empty, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Login branch: the checks run in order (link, username, password, then scheme), and
            // the first failure picks the toast text. For example, a filled link with a blank
            // username shows "Empty Username!".
            case 5: {
                int type = ActivityUsers.DEFAULT_INDEX;
                @SuppressWarnings("ConstantConditions") ActivityUsers activity = (ActivityUsers) this.host;
                String dest = null;
                boolean empty = TextFieldChecks.isEmpty(this.firstField);
                if (empty) {
                    dest = "Empty links!";
                } else {
                    boolean isEmpty = TextFieldChecks.isEmpty(this.secondField);
                    if (isEmpty) {
                        dest = "Empty Username!";
                    } else {
                        // In this branch extra is the password EditText, not a String.
                        boolean isEmpty2 = TextFieldChecks.isEmpty((EditText) this.extra);
                        if (isEmpty2) {
                            dest = "Empty Password!";
                        } else {
                            // The result of TextFieldChecks.startsWith against "http" decides
                            // between starting the request and showing "Invalid links!".
                            boolean startsWith = TextFieldChecks.startsWith(this.firstField, "http");
                            if (startsWith) {
                                // The dialog is built on activity.activityContext and stored in
                                // the activity's loadingDialog field, replacing any earlier
                                // reference there.
                                activity.loadingDialog = new ProgressDialog(activity.activityContext);
                                activity.loadingDialog.setMessage(activity.getResources().getString(R.string.please_wait));
                                activity.loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                activity.loadingDialog.setIndeterminate(true);
                                activity.loadingDialog.show();
                                // UsersTimeoutTask fires after 1,395,000 ms, which is 23 minutes
                                // 15 seconds, on a non-daemon Timer thread.
                                new Timer(false).schedule(new UsersTimeoutTask(activity, 1), 1395000L);
                                String text = this.firstField.getText().toString() + "player_api.php?username="
                                        + Uri.encode(this.secondField.getText().toString()) + "&password="
                                        + Uri.encode(((EditText) this.extra).getText().toString());
                                // confirmDialog is null-checked here, unlike the try/catch dismiss
                                // used in the other branches.
                                if (activity.confirmDialog != null) {
                                    activity.confirmDialog.dismiss();
                                }
                                // AsyncTask.execute runs MovieExoListener on the shared serial
                                // background executor and the click returns at once; the task
                                // receives all four fields plus the built link.
                                AsyncTask.execute(new MovieExoListener(activity, this.firstField, this.secondField, (EditText) this.extra, (EditText) this.payload, text));
                                return;
                            }
                            dest = "Invalid links!";
                        }
                    }
                }
                // Every validation failure ends here with its chosen text, because the request
                // path returns before this.
                Toast.makeText(activity, dest, Toast.LENGTH_SHORT).show();
                return;
            }
            // Same PIN rules as action 9, for CategoryFragment, closing its dialog field on
            // success.
            case 4: {
                String type = CategoryFragment.ARG_CAT_ID;
                @SuppressWarnings("ConstantConditions") CategoryFragment fragment = (CategoryFragment) this.host;
                String s = this.firstField.getText().toString();
                String s1 = this.secondField.getText().toString();
                if (!s.isEmpty()) {
                    if (PlayerUtils.currentUserId() == null) {
                        if (s.isEmpty()) {
                            fragment.showToast(fragment.getResources().getString(R.string.fail_pass));
                            return;
                        }
                        if (s.length() < 4) {
                            fragment.showToast(fragment.getResources().getString(R.string.user_pass_len));
                            return;
                        }
                        if (!s1.equals(s)) {
                            fragment.showToast(fragment.getResources().getString(R.string.fail_pass));
                            return;
                        }
                        if (s1.length() < 4) {
                            fragment.showToast(fragment.getResources().getString(R.string.user_pass_len));
                            return;
                        }
                    } else if (!((String) this.extra).equals(s)) {
                        fragment.showToast(fragment.getResources().getString(R.string.pin_incorrect));
                        return;
                    }
                    try {
                        fragment.dialog.dismiss();
                    } catch (Exception e) {
                    }
                    App.getInstance().getSettings().setParentalControl(s);
                    try {
                        fragment.startActivity((Intent) this.payload);
                    } catch (Exception e) {
                    }
                    return;
                }
                fragment.showToast(fragment.getResources().getString(R.string.fail_pass));
                return;
            }
            // Same PIN rules, for CatalogBrowseFragment, but messages go through showLargeToast
            // instead of showToast.
            case 3: {
                int type = CatalogBrowseFragment.baseCode;
                @SuppressWarnings("ConstantConditions") CatalogBrowseFragment fragment = (CatalogBrowseFragment) this.host;
                String s = this.firstField.getText().toString();
                String s1 = this.secondField.getText().toString();
                if (!s.isEmpty()) {
                    if (PlayerUtils.currentUserId() == null) {
                        if (s.isEmpty()) {
                            fragment.showLargeToast(fragment.getResources().getString(R.string.fail_pass));
                            return;
                        }
                        if (s.length() < 4) {
                            fragment.showLargeToast(fragment.getResources().getString(R.string.user_pass_len));
                            return;
                        }
                        if (!s1.equals(s)) {
                            fragment.showLargeToast(fragment.getResources().getString(R.string.fail_pass));
                            return;
                        }
                        if (s1.length() < 4) {
                            fragment.showLargeToast(fragment.getResources().getString(R.string.user_pass_len));
                            return;
                        }
                    } else if (!((String) this.extra).equals(s)) {
                        fragment.showLargeToast(fragment.getResources().getString(R.string.pin_incorrect));
                        return;
                    }
                    try {
                        fragment.dialog.dismiss();
                    } catch (Exception e) {
                    }
                    App.getInstance().getSettings().setParentalControl(s);
                    try {
                        fragment.startActivity((Intent) this.payload);
                    } catch (Exception e) {
                    }
                    return;
                }
                fragment.showLargeToast(fragment.getResources().getString(R.string.fail_pass));
                return;
            }
            // Same as action 3, for HomeBrowseFragment, also using showLargeToast.
            case 2: {
                int type = HomeBrowseFragment.baseCode;
                @SuppressWarnings("ConstantConditions") HomeBrowseFragment fragment = (HomeBrowseFragment) this.host;
                String s = this.firstField.getText().toString();
                String s1 = this.secondField.getText().toString();
                if (!s.isEmpty()) {
                    if (PlayerUtils.currentUserId() == null) {
                        if (s.isEmpty()) {
                            fragment.showLargeToast(fragment.getResources().getString(R.string.fail_pass));
                            return;
                        }
                        if (s.length() < 4) {
                            fragment.showLargeToast(fragment.getResources().getString(R.string.user_pass_len));
                            return;
                        }
                        if (!s1.equals(s)) {
                            fragment.showLargeToast(fragment.getResources().getString(R.string.fail_pass));
                            return;
                        }
                        if (s1.length() < 4) {
                            fragment.showLargeToast(fragment.getResources().getString(R.string.user_pass_len));
                            return;
                        }
                    } else if (!((String) this.extra).equals(s)) {
                        fragment.showLargeToast(fragment.getResources().getString(R.string.pin_incorrect));
                        return;
                    }
                    try {
                        fragment.dialog.dismiss();
                    } catch (Exception e) {
                    }
                    App.getInstance().getSettings().setParentalControl(s);
                    try {
                        fragment.startActivity((Intent) this.payload);
                    } catch (Exception e) {
                    }
                    return;
                }
                fragment.showLargeToast(fragment.getResources().getString(R.string.fail_pass));
                return;
            }
            // Same PIN rules, for GenresFragment, with showToast messages.
            case 1: {
                int type = GenresFragment.GENRES_TYPE;
                @SuppressWarnings("ConstantConditions") GenresFragment fragment = (GenresFragment) this.host;
                String s = this.firstField.getText().toString();
                String s1 = this.secondField.getText().toString();
                if (!s.isEmpty()) {
                    if (PlayerUtils.currentUserId() == null) {
                        if (s.isEmpty()) {
                            fragment.showToast(fragment.getResources().getString(R.string.fail_pass));
                            return;
                        }
                        if (s.length() < 4) {
                            fragment.showToast(fragment.getResources().getString(R.string.user_pass_len));
                            return;
                        }
                        if (!s1.equals(s)) {
                            fragment.showToast(fragment.getResources().getString(R.string.fail_pass));
                            return;
                        }
                        if (s1.length() < 4) {
                            fragment.showToast(fragment.getResources().getString(R.string.user_pass_len));
                            return;
                        }
                    } else if (!((String) this.extra).equals(s)) {
                        fragment.showToast(fragment.getResources().getString(R.string.pin_incorrect));
                        return;
                    }
                    try {
                        fragment.dialog.dismiss();
                    } catch (Exception e) {
                    }
                    App.getInstance().getSettings().setParentalControl(s);
                    try {
                        fragment.startActivity((Intent) this.payload);
                    } catch (Exception e) {
                    }
                    return;
                }
                fragment.showToast(fragment.getResources().getString(R.string.fail_pass));
                return;
            }
            // Same PIN rules, for FavoritesFragment, with showToast messages.
            case 0: {
                int type = FavoritesFragment.FAVORITES_TYPE;
                @SuppressWarnings("ConstantConditions") FavoritesFragment fragment = (FavoritesFragment) this.host;
                String s = this.firstField.getText().toString();
                String s1 = this.secondField.getText().toString();
                if (!s.isEmpty()) {
                    if (PlayerUtils.currentUserId() == null) {
                        if (s.isEmpty()) {
                            fragment.showToast(fragment.getResources().getString(R.string.fail_pass));
                            return;
                        }
                        if (s.length() < 4) {
                            fragment.showToast(fragment.getResources().getString(R.string.user_pass_len));
                            return;
                        }
                        if (!s1.equals(s)) {
                            fragment.showToast(fragment.getResources().getString(R.string.fail_pass));
                            return;
                        }
                        if (s1.length() < 4) {
                            fragment.showToast(fragment.getResources().getString(R.string.user_pass_len));
                            return;
                        }
                    } else if (!((String) this.extra).equals(s)) {
                        fragment.showToast(fragment.getResources().getString(R.string.pin_incorrect));
                        return;
                    }
                    try {
                        fragment.dialog.dismiss();
                    } catch (Exception e) {
                    }
                    App.getInstance().getSettings().setParentalControl(s);
                    try {
                        fragment.startActivity((Intent) this.payload);
                    } catch (Exception e) {
                    }
                    return;
                }
                fragment.showToast(fragment.getResources().getString(R.string.fail_pass));
                return;
            }
            // Any action number not matched above lands here, treating host as EpgActivity and
            // payload as MyPlaylistItem. The PIN rules match action 9, but success calls
            // loadEpgEntries instead of starting an Intent.
            default: {
                Object reloadLock = EpgActivity.reloadLock;
                @SuppressWarnings("ConstantConditions") EpgActivity activity = (EpgActivity) this.host;
                String s = this.firstField.getText().toString();
                String s1 = this.secondField.getText().toString();
                if (!s.isEmpty()) {
                    if (PlayerUtils.currentUserId() == null) {
                        if (s.isEmpty()) {
                            activity.showToast(activity.getResources().getString(R.string.fail_pass));
                            return;
                        }
                        if (s.length() < 4) {
                            activity.showToast(activity.getResources().getString(R.string.user_pass_len));
                            return;
                        }
                        if (!s1.equals(s)) {
                            activity.showToast(activity.getResources().getString(R.string.fail_pass));
                            return;
                        }
                        if (s1.length() < 4) {
                            activity.showToast(activity.getResources().getString(R.string.user_pass_len));
                            return;
                        }
                    } else if (!((String) this.extra).equals(s)) {
                        activity.showToast(activity.getResources().getString(R.string.pin_incorrect));
                        return;
                    }
                    try {
                        activity.alertDialog.dismiss();
                    } catch (Exception e) {
                    }
                    // The PIN is saved and alertDialog closed before the title is resolved, so the
                    // return taken when no title is found still leaves both done.
                    App.getInstance().getSettings().setParentalControl(s);
                    String title;
                    // The title is the playlist item's title if present, otherwise its category's
                    // category_name; with neither, the click ends without loading anything.
                    if (((MyPlaylistItem) this.payload).getPlaylistItem().getTitle() != null) {
                        title = ((MyPlaylistItem) this.payload).getPlaylistItem().getTitle();
                    } else if (((MyPlaylistItem) this.payload).getPlaylistItem().getCategory() != null && ((MyPlaylistItem) this.payload).getPlaylistItem().getCategory().getCategory_name() != null) {
                        title = ((MyPlaylistItem) this.payload).getPlaylistItem().getCategory().getCategory_name();
                    } else {
                        return;
                    }
                    activity.loadEpgEntries(title);
                    return;
                }
                activity.showToast(activity.getResources().getString(R.string.fail_pass));
                return;
            }
        }
    }
}
