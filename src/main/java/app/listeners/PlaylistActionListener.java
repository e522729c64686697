/*
 * One click handler shared by several screens and list adapters: mode picks the branch, and
 * target, input and extra are cast to the types that branch expects. Modes 0 to 3 check a playlist
 * link, show a spinner with a timeout task and hand the work to a background job. Modes 4 to 6
 * rename a saved playlist item and close the rename dialog. Mode 7, mode 8 and the default record
 * the tapped row in an adapter and pass its entry on. A field of the wrong type for the mode fails
 * with a ClassCastException at its first cast.
 */
package app.listeners;

import com.raldelix.appfabflix.R;
import app.dispatch2.DispatchTask;

import app.net.NetworkHelper;
import app.net.TabIndicatorHelper;
import app.net.RequestErrorListener;

import app.dispatch3.ActivityRefreshTask;
import app.dispatch3.ActivityTimerTask;
import app.dispatch3.UsersTimeoutTask;
import app.dispatch3.PlaylistObserver;

import app.playlist2.PlaylistWorker;
import app.playlist2.SeriesInfoListener;

import app.playlist.PlaylistLoader;

import app.listing.PlaylistItemLongListener;
import app.listing.PlaylistAdapter;
import app.listing.PlaylistViewHolder;
import app.listing.M3uEntryAdapter2;
import app.listing.M3uEntryViewHolder2;
import app.listing.EntryAdapter;
import app.listing.EntryViewHolder;

import app.api.PlaylistApi;

import app.request.EpgRequest;

import state.AppState;

import app.text.TextFieldChecks;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.models.PlaylistItem;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;
import com.raldelix.appfabflix.phone.ui.ActivityChannels;
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayList;
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayListPhone;
import com.raldelix.appfabflix.players.DelayedUiTask;
import com.raldelix.appfabflix.players.UiTimerTask;
import com.raldelix.appfabflix.tv.fragment.TvBrowseFragment2;
import com.raldelix.appfabflix.tv.fragment.ProgressUpdateTask;
import com.raldelix.appfabflix.ui.ActivityUsers;
import com.raldelix.appfabflix.ui.AddLinkActivities;
import com.raldelix.appfabflix.ui.AddLinkAndShowChanelsActivities;

import java.util.Timer;

public final class PlaylistActionListener implements View.OnClickListener {
    /**
     * 0 is the channels link login, 1 the users screen, 2 and 3 the two add-link screens, 4 to 6
     * renaming on the two players and the TV fragment, 7 playlist rows, 8 M3U rows, and any other
     * value entry rows.
     */
    public final int mode;
    /**
     * The activity, fragment or adapter the branch acts on.
     */
    public final Object target;
    /**
     * The link or title EditText, or the view holder in the adapter modes.
     */
    public final Object input;
    /**
     * The second EditText, the item to rename or the tapped entry; it may be null.
     */
    public final Object extra;

    public PlaylistActionListener(Object target, int mode, Object input, Object extra) {
        this.mode = mode;
        this.target = target;
        this.input = input;
        this.extra = extra;
    }

    /**
     * Fixes mode 5 for renaming on the phone player; extra is null, so that branch skips the save
     * and only closes the dialogs.
     */
    public PlaylistActionListener(ActivityPlayerWithPlayListPhone target, EditText input) {
        this.mode = 5;
        this.target = target;
        this.input = input;
        this.extra = null;
    }

    @Override
    public final void onClick(View view) {
        // mode selects the screen or adapter this listener acts for
        switch (mode) {
        case 0: {
            int initialTab = ActivityChannels.initialTab;
            ActivityChannels channels = (ActivityChannels) target;
            EditText passwordField = (EditText) input;
            EditText urlField = (EditText) extra;
            // An empty link is rejected before any dialog or timer is created.
            if (TextFieldChecks.isEmpty(passwordField)) {
                String msg = channels.getResources().getString(R.string.empty_link);
                channels.showToast(msg);
                return;
            }
            // Text containing m3u passes; failing that, text containing http passes, and both
            // paths do the same work. Example: a link with m3u but no http passes, while one with
            // neither gets the invalid_link toast.
            if (!TextFieldChecks.contains(passwordField, "m3u")) {
                if (TextFieldChecks.contains(passwordField, "http")) {
                    channels.progressDialog = new ProgressDialog(channels.activity);
                    channels.progressDialog.setMessage(channels.getResources().getString(R.string.please_wait));
                    channels.progressDialog.setProgressStyle(0);
                    channels.progressDialog.setIndeterminate(true);
                    channels.progressDialog.show();
                    final Timer timer = new Timer(false);
                    // The delay is in milliseconds: 1925 seconds.
                    timer.schedule(new ChannelsTimeoutTask(channels, 1), 1925000);
                    try {
                        channels.credentialsDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                    // The EditTexts themselves are handed to DispatchTask with 11 and false, and
                    // the task runs on AsyncTask's shared executor.
                    AsyncTask.execute(new DispatchTask(channels, passwordField, urlField, 11, false));
                    return;
                }
                String msg = channels.getResources().getString(R.string.invalid_link);
                channels.showToast(msg);
                return;
            }
            // Same steps as the http path above, reached by any text containing m3u.
            channels.progressDialog = new ProgressDialog(channels.activity);
            channels.progressDialog.setMessage(channels.getResources().getString(R.string.please_wait));
            channels.progressDialog.setProgressStyle(0);
            channels.progressDialog.setIndeterminate(true);
            channels.progressDialog.show();
            final Timer timer = new Timer(false);
            timer.schedule(new ChannelsTimeoutTask(channels, 1), 1925000);
            try {
                channels.credentialsDialog.dismiss();
            } catch (Exception ignored) {
            }
            AsyncTask.execute(new DispatchTask(channels, passwordField, urlField, 11, false));
            return;
        }
        case 1: {
            int selectedOptionId3 = ActivityUsers.DEFAULT_INDEX;
            ActivityUsers users = (ActivityUsers) target;
            EditText urlField1 = (EditText) input;
            EditText editText2 = (EditText) extra;
            // Same link rules as mode 0, but with the users screen's dialogs, a UsersTimeoutTask
            // after 295 seconds and DispatchTask number 13.
            if (TextFieldChecks.isEmpty(urlField1)) {
                Toast.makeText(users, "Empty links!", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!TextFieldChecks.contains(urlField1, "m3u")) {
                if (TextFieldChecks.contains(urlField1, "http")) {
                    users.loadingDialog = new ProgressDialog(users.activityContext);
                    users.loadingDialog.setMessage(users.getResources().getString(R.string.please_wait));
                    users.loadingDialog.setProgressStyle(0);
                    users.loadingDialog.setIndeterminate(true);
                    users.loadingDialog.show();
                    final Timer timer = new Timer(false);
                    timer.schedule(new UsersTimeoutTask(users, 0), 295000);
                    // This dismiss is not wrapped, so an exception here ends the click before the
                    // background job starts.
                    users.refreshDialog.dismiss();
                    AsyncTask.execute(new DispatchTask(users, urlField1, editText2, 13, false));
                    return;
                }
                Toast.makeText(users, "Invalid links!", Toast.LENGTH_SHORT).show();
                return;
            }
            users.loadingDialog = new ProgressDialog(users.activityContext);
            users.loadingDialog.setMessage(users.getResources().getString(R.string.please_wait));
            users.loadingDialog.setProgressStyle(0);
            users.loadingDialog.setIndeterminate(true);
            users.loadingDialog.show();
            final Timer timer1 = new Timer(false);
            timer1.schedule(new UsersTimeoutTask(users, 0), 295000);
            users.refreshDialog.dismiss();
            AsyncTask.execute(new DispatchTask(users, urlField1, editText2, 13, false));
            return;
        }
        // Add-link screen. As in modes 0 and 1, the playlist check runs off the UI thread.
        case 2: {
            int iconStateValue4 = AddLinkActivities.DEFAULT_ID;
            AddLinkActivities activities2 = (AddLinkActivities) target;
            EditText urlInput1 = (EditText) input;
            EditText categoryInput1 = (EditText) extra;
            if (TextFieldChecks.isEmpty(urlInput1)) {
                Toast.makeText(activities2, "Empty links!", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!TextFieldChecks.contains(urlInput1, "m3u")) {
                if (TextFieldChecks.contains(urlInput1, "http")) {
                    activities2.loadingDialog = new ProgressDialog(activities2.activityRef);
                    activities2.loadingDialog.setMessage(activities2.getResources().getString(R.string.please_wait));
                    activities2.loadingDialog.setProgressStyle(0);
                    activities2.loadingDialog.setIndeterminate(true);
                    activities2.loadingDialog.show();
                    final Timer timer = new Timer(false);
                    // ActivityTimerTask fires 5 seconds after the click, whether or not the
                    // playlist check has finished.
                    timer.schedule(new ActivityTimerTask(activities2, 1), 5000);
                    activities2.confirmDialog.dismiss();
                    // A matching playlist first refreshes the link list, ignoring any failure,
                    // then posts the add request and saves the id.
                    // The link is read off the UI thread, and what it finds is shown back on it.
                    String link = urlInput1.getText().toString();
                    // Copying the text into link first means the worker never touches the
                    // EditText.
                    AsyncTask.execute(() -> {
                        boolean found = activities2.selectionHelper.loadRemotePlaylist(link);
                        activities2.runOnUiThread(() -> {
                            if (found) {
                                try {
                                    PlaylistAdapter adapter = activities2.linkAdapter;
                                    if (adapter != null) {
                                        adapter.updateItems(activities2.allLinks);
                                    }
                                } catch (Exception ignored) {
                                }
                                // The device key is sent as the second argument of addPlaylist and
                                // then saved as the device id in settings.
                                String playlistId4 = App.getInstance().getDeviceKey();
                                String category = categoryInput1.getText().toString();
                                String url2 = urlInput1.getText().toString();
                                // The third argument is empty; results are observed on the main
                                // thread, where the first handler takes success and the second the
                                // error.
                                PlaylistApi.addPlaylist(category, playlistId4, "", url2).subscribeOn(m5.e_2.c).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new NetworkHelper(8), new TabIndicatorHelper(8));
                                App.getInstance().getSettings().setDeviceId(playlistId4);
                                return;
                            }
                            // On a miss, the spinner is closed only if it exists and is still
                            // showing, and then the user is asked to check the URL.
                            Dialog dialog = activities2.loadingDialog;
                            if (dialog != null && dialog.isShowing()) {
                                activities2.loadingDialog.dismiss();
                            }
                            Toast.makeText(activities2, "No Playlist found, please verify the url and retry!", Toast.LENGTH_SHORT).show();
                        });
                    });
                    return;
                }
                Toast.makeText(activities2, "Invalid links!", Toast.LENGTH_SHORT).show();
                return;
            }
            // Links containing m3u skip the http test and run the same check as above.
            activities2.loadingDialog = new ProgressDialog(activities2.activityRef);
            activities2.loadingDialog.setMessage(activities2.getResources().getString(R.string.please_wait));
            activities2.loadingDialog.setProgressStyle(0);
            activities2.loadingDialog.setIndeterminate(true);
            activities2.loadingDialog.show();
            final Timer timer1 = new Timer(false);
            timer1.schedule(new ActivityTimerTask(activities2, 1), 5000);
            activities2.confirmDialog.dismiss();
            // The link is read off the UI thread, and what it finds is shown back on it.
            String link = urlInput1.getText().toString();
            AsyncTask.execute(() -> {
                boolean found = activities2.selectionHelper.loadRemotePlaylist(link);
                activities2.runOnUiThread(() -> {
                    if (found) {
                        // As on the http path, a failure while refreshing the link list is dropped
                        // before the add request.
                        try {
                            PlaylistAdapter adapter1 = activities2.linkAdapter;
                            if (adapter1 != null) {
                                adapter1.updateItems(activities2.allLinks);
                            }
                        } catch (Exception ignored) {
                        }
                        String playlistId5 = App.getInstance().getDeviceKey();
                        String category1 = categoryInput1.getText().toString();
                        String url3 = urlInput1.getText().toString();
                        PlaylistApi.addPlaylist(category1, playlistId5, "", url3).subscribeOn(m5.e_2.c).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new NetworkHelper(8), new TabIndicatorHelper(8));
                        App.getInstance().getSettings().setDeviceId(playlistId5);
                        return;
                    }
                    Dialog dialog1 = activities2.loadingDialog;
                    if (dialog1 != null && dialog1.isShowing()) {
                        activities2.loadingDialog.dismiss();
                    }
                    Toast.makeText(activities2, "No Playlist found, please verify the url and retry!", Toast.LENGTH_SHORT).show();
                });
            });
            return;
        }
        // Same flow as mode 2, but the check goes through dataSource, no link list is refreshed,
        // and the helpers get 9 instead of 8.
        case 3: {
            int iconStateValue5 = AddLinkAndShowChanelsActivities.DEFAULT_CODE;
            AddLinkAndShowChanelsActivities activities3 = (AddLinkAndShowChanelsActivities) target;
            EditText urlInput2 = (EditText) input;
            EditText categoryInput2 = (EditText) extra;
            if (TextFieldChecks.isEmpty(urlInput2)) {
                Toast.makeText(activities3, "Empty links!", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!TextFieldChecks.contains(urlInput2, "m3u")) {
                if (TextFieldChecks.contains(urlInput2, "http")) {
                    activities3.loadingDialog = new ProgressDialog(activities3.activityRef);
                    activities3.loadingDialog.setMessage(activities3.getResources().getString(R.string.please_wait));
                    activities3.loadingDialog.setProgressStyle(0);
                    activities3.loadingDialog.setIndeterminate(true);
                    activities3.loadingDialog.show();
                    final Timer timer = new Timer(false);
                    // ActivityRefreshTask fires 5 seconds after the click.
                    timer.schedule(new ActivityRefreshTask(activities3, 1), 5000);
                    activities3.confirmDialog.dismiss();
                    // The link is read off the UI thread, and what it finds is shown back on it.
                    String link = urlInput2.getText().toString();
                    AsyncTask.execute(() -> {
                        boolean found = activities3.dataSource.loadRemotePlaylist(link);
                        activities3.runOnUiThread(() -> {
                            if (found) {
                                String playlistId6 = App.getInstance().getDeviceKey();
                                String category2 = categoryInput2.getText().toString();
                                String url4 = urlInput2.getText().toString();
                                PlaylistApi.addPlaylist(category2, playlistId6, "", url4).subscribeOn(m5.e_2.c).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new NetworkHelper(9), new TabIndicatorHelper(9));
                                App.getInstance().getSettings().setDeviceId(playlistId6);
                                return;
                            }
                            Dialog dialog = activities3.loadingDialog;
                            if (dialog != null && dialog.isShowing()) {
                                activities3.loadingDialog.dismiss();
                            }
                            Toast.makeText(activities3, "No Playlist found, please verify the url and retry!", Toast.LENGTH_SHORT).show();
                        });
                    });
                    return;
                }
                Toast.makeText(activities3, "Invalid links!", Toast.LENGTH_SHORT).show();
                return;
            }
            // Links containing m3u take this path without the http test.
            activities3.loadingDialog = new ProgressDialog(activities3.activityRef);
            activities3.loadingDialog.setMessage(activities3.getResources().getString(R.string.please_wait));
            activities3.loadingDialog.setProgressStyle(0);
            activities3.loadingDialog.setIndeterminate(true);
            activities3.loadingDialog.show();
            final Timer timer1 = new Timer(false);
            timer1.schedule(new ActivityRefreshTask(activities3, 1), 5000);
            activities3.confirmDialog.dismiss();
            // The link is read off the UI thread, and what it finds is shown back on it.
            String link = urlInput2.getText().toString();
            AsyncTask.execute(() -> {
                boolean found = activities3.dataSource.loadRemotePlaylist(link);
                activities3.runOnUiThread(() -> {
                    if (found) {
                        String playlistId7 = App.getInstance().getDeviceKey();
                        String category3 = categoryInput2.getText().toString();
                        String url5 = urlInput2.getText().toString();
                        PlaylistApi.addPlaylist(category3, playlistId7, "", url5).subscribeOn(m5.e_2.c).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new NetworkHelper(9), new TabIndicatorHelper(9));
                        App.getInstance().getSettings().setDeviceId(playlistId7);
                        return;
                    }
                    Dialog dialog1 = activities3.loadingDialog;
                    if (dialog1 != null && dialog1.isShowing()) {
                        activities3.loadingDialog.dismiss();
                    }
                    Toast.makeText(activities3, "No Playlist found, please verify the url and retry!", Toast.LENGTH_SHORT).show();
                });
            });
            return;
        }
        // Rename on the player: an empty title stops with a toast, and nothing is saved or closed.
        case 4: {
            int playerMode3 = ActivityPlayerWithPlayList.defaultOrientation;
            ActivityPlayerWithPlayList player3 = (ActivityPlayerWithPlayList) target;
            String newTitle4 = ((EditText) input).getText().toString();
            if (newTitle4.isEmpty()) {
                Toast.makeText(player3, R.string.playlist_fields_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            // The spinner and a 5-second UiTimerTask are set up before the save, and the spinner
            // is closed below right after save returns, whether or not anything was saved.
            ProgressDialog progress4 = new ProgressDialog(player3);
            progress4.setMessage(player3.getResources().getString(R.string.please_wait));
            progress4.setProgressStyle(0);
            progress4.setIndeterminate(true);
            progress4.show();
            final Timer timer = new Timer(false);
            timer.schedule(new UiTimerTask(player3, progress4, 2), 5000);
            MyPlaylistItem item3 = (MyPlaylistItem) extra;
            // With no item, the title is not applied and no success toast shows, but both dialogs
            // still close.
            if (item3 != null) {
                // The title is set on the inner PlaylistItem, which is then set back on the
                // wrapper before the wrapper is saved.
                PlaylistItem itemData3 = item3.getPlaylistItem();
                itemData3.setTitle(newTitle4);
                item3.setPlaylistItem(itemData3);
                player3.contentFilter.save(item3);
                Toast.makeText(player3, R.string.rename_success, Toast.LENGTH_SHORT).show();
            }
            // Each close is in its own try, so a failure closing the spinner still lets the rename
            // dialog close.
            try {
                if (progress4.isShowing()) {
                    progress4.dismiss();
                }
            } catch (Exception ignored) {
            }
            try {
                player3.alertDialog.dismiss();
            } catch (Exception ignored) {
            }
            return;
        }
        // Same rename steps as mode 4, using listFilter, infoDialog and a DelayedUiTask.
        case 5: {
            int playerMode2 = ActivityPlayerWithPlayListPhone.DEFAULT_VALUE;
            ActivityPlayerWithPlayListPhone player2 = (ActivityPlayerWithPlayListPhone) target;
            String newTitle3 = ((EditText) input).getText().toString();
            if (newTitle3.isEmpty()) {
                Toast.makeText(player2, R.string.playlist_fields_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            ProgressDialog progress3 = new ProgressDialog(player2);
            progress3.setMessage(player2.getResources().getString(R.string.please_wait));
            progress3.setProgressStyle(0);
            progress3.setIndeterminate(true);
            progress3.show();
            final Timer timer1 = new Timer(false);
            timer1.schedule(new DelayedUiTask(player2, progress3, 3), 5000);
            MyPlaylistItem item2 = (MyPlaylistItem) extra;
            if (item2 != null) {
                PlaylistItem itemData2 = item2.getPlaylistItem();
                itemData2.setTitle(newTitle3);
                item2.setPlaylistItem(itemData2);
                player2.listFilter.save(item2);
                Toast.makeText(player2, R.string.rename_success, Toast.LENGTH_SHORT).show();
            }
            try {
                if (progress3.isShowing()) {
                    progress3.dismiss();
                }
            } catch (Exception ignored) {
            }
            try {
                player2.infoDialog.dismiss();
            } catch (Exception ignored) {
            }
            return;
        }
        // Same rename steps for the TV fragment; toasts and the spinner use hostActivity as their
        // context, while strings come from the fragment's resources.
        case 6: {
            int screenWidth6 = TvBrowseFragment2.INITIAL_VALUE;
            TvBrowseFragment2 fragment6 = (TvBrowseFragment2) target;
            String newTitle5 = ((EditText) input).getText().toString();
            if (newTitle5.isEmpty()) {
                Toast.makeText(fragment6.hostActivity, R.string.playlist_fields_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            ProgressDialog progress5 = new ProgressDialog(fragment6.hostActivity);
            progress5.setMessage(fragment6.getResources().getString(R.string.please_wait));
            progress5.setProgressStyle(0);
            progress5.setIndeterminate(true);
            progress5.show();
            final Timer timer2 = new Timer(false);
            timer2.schedule(new ProgressUpdateTask(fragment6, progress5, 2), 5000);
            MyPlaylistItem item4 = (MyPlaylistItem) extra;
            if (item4 != null) {
                PlaylistItem itemData3 = item4.getPlaylistItem();
                itemData3.setTitle(newTitle5);
                item4.setPlaylistItem(itemData3);
                fragment6.dataSource.save(item4);
                Toast.makeText(fragment6.hostActivity, R.string.rename_success, Toast.LENGTH_SHORT).show();
            }
            try {
                if (progress5.isShowing()) {
                    progress5.dismiss();
                }
            } catch (Exception ignored) {
            }
            try {
                fragment6.errorDialog.dismiss();
            } catch (Exception ignored) {
            }
            return;
        }
        case 7: {
            PlaylistAdapter adapter2 = (PlaylistAdapter) target;
            PlaylistViewHolder holder2 = (PlaylistViewHolder) input;
            // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has
            // no position, and that value is stored as it is.
            adapter2.selectedPosition = holder2.getBindingAdapterPosition();
            PlaylistItemLongListener longListener2 = adapter2.pageListener;
            // With no long-click listener set, the tap only changes the selected position.
            if (longListener2 != null) {
                longListener2.onPlaylistItemLongClick((MyPlaylistItem) extra);
            }
            return;
        }
        case 8: {
            M3uEntryAdapter2 adapter3 = (M3uEntryAdapter2) target;
            M3uEntryViewHolder2 holder = (M3uEntryViewHolder2) input;
            adapter3.selectedPosition = holder.getBindingAdapterPosition();
            M3UEntry entry = (M3UEntry) extra;
            // Entries with a series category fetch series info; all others open the phone player
            // straight away.
            if (entry.getSeriesCategory() != null) {
                // Series entries load their episode info from the Xtream API first
                PlaylistLoader stateManager = adapter3.keyedPool;
                // Only the host is trimmed; the user name, password and series id are appended
                // exactly as they are.
                String url5 = entry.getSeriesCategory().getXstreamHost().trim() + "/player_api.php?username=" + entry.getSeriesCategory().getXstreamUsername() + "&password=" + entry.getSeriesCategory().getXstreamPassword() + "&action=get_series_info&series_id=" + entry.getSeriesCategory().getSeries_id();
                // The request goes on the shared PlaylistWorker queue; SeriesInfoListener gets the
                // adapter and entry for the reply, and RequestErrorListener(28) handles the
                // failure.
                PlaylistWorker.getInstance().enqueueWork(new EpgRequest(url5, new SeriesInfoListener(stateManager, 26, adapter3, entry), new RequestErrorListener(28)));
            } else {
                int itemNumber2 = adapter3.selectedPosition;
                PlaylistObserver adClick4 = adapter3.requestListener;
                int iconStateValue6 = AddLinkAndShowChanelsActivities.DEFAULT_CODE;
                AddLinkAndShowChanelsActivities activities4 = adClick4.activities;
                // The Intent below carries no extras; the entry and its row index go only into
                // AppState, and the index also into settings.
                AppState.currentEntry = entry;
                App.getInstance().getSettings().setLastViewChannelIndex(itemNumber2);
                if (entry.getTvgEpgUrl() != null) {
                    entry.getTvgEpgUrl();
                }
                AppState.currentIndex = itemNumber2;
                // The Intent is built with activityRef as context and started from the activity
                // held by the request listener.
                Intent intent4 = new Intent(activities4.activityRef, ActivityPlayerWithPlayListPhone.class);
                activities4.startActivity(intent4);
            }
            // Runs on both paths, so the list redraws with the new selected position.
            adapter3.notifyDataSetChanged();
            return;
        }
        default: {
            EntryAdapter adapter4 = (EntryAdapter) target;
            EntryViewHolder holder3 = (EntryViewHolder) input;
            // Entry rows: the position is recorded first, and then dataStore receives the tapped
            // entry.
            adapter4.selectedPosition = holder3.getBindingAdapterPosition();
            adapter4.dataStore.onEntrySelected((MyM3UEntry) extra);
            return;
        }
        }
    }
}
