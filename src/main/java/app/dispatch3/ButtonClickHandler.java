/*
 * Handles a click for one of seven screens or list adapters. The action code given at construction
 * picks both the branch and how the four untyped fields are cast. Codes 0 to 3 validate text input
 * (a parental-control password, a portal link with a MAC address, or a server link with
 * credentials) and show a toast at the first failed check. Passing input starts loading work
 * behind a progress dialog and a timer. Code 4 applies a Media3 track override, while code 5 and
 * the default branch record a list-row selection in AppState before notifying a listener or
 * fetching series info.
 */
package app.dispatch3;

import app.browse.CastLoader;
import okhttp3.OkHttpClient;
import com.squareup.picasso.Picasso;
import app.iptv.portal.PortalClient;
import app.listing.EntryAdapter;
import app.listing.EntryViewHolder;
import app.listing.M3uEntryAdapter;
import app.listing.M3uEntryViewHolder;
import app.listing.PlaylistAdapter;
import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistRepository;
import app.net.Dispatcher;
import app.net.RequestErrorListener;
import app.playerview.TrackEntry;
import app.playerview.TrackListAdapter;
import app.playlist.PlaylistLoader;
import app.playlist2.PlaylistWorker;
import app.playlist2.SeriesInfoListener;
import app.playlist3.PlaylistRefreshTask;
import app.remote.PlaylistRequests;
import app.request.EpgRequest;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import state.AppState;
import app.text.TextFieldChecks;

import player.PlayerUtils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.ui.ActivityAllMoviesOld;
import com.raldelix.appfabflix.ui.ActivityUsers;
import com.raldelix.appfabflix.ui.AddLinkActivities;
import com.raldelix.appfabflix.ui.AddLinkAndShowChanelsActivities;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Timer;

public final class ButtonClickHandler implements View.OnClickListener {
    /**
     * The screen or adapter the action works on. Its type depends on action, and it is cast
     * without a check, so a mismatch throws ClassCastException.
     */
    public final Object owner;
    /**
     * The three extra arguments change meaning with action: two EditTexts and the stored password
     * String for 0, three EditTexts for 1 to 3, a Player, TrackGroup and TrackEntry for 4, and a
     * view holder, MyM3UEntry and M3UEntry for 5 and the default.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Selects the branch: 0 ActivityAllMoviesOld, 1 ActivityUsers, 2 AddLinkActivities, 3
     * AddLinkAndShowChanelsActivities, 4 TrackListAdapter, 5 M3uEntryAdapter, any other value
     * EntryAdapter.
     */
    public final int action;

    @Override
    public final void onClick(View view) {
        // Passed to setProgressStyle below; 0 is ProgressDialog's spinner style.
        int i2 = 0;
        Object third = thirdArg;
        Object second = secondArg;
        Object first = firstArg;
        Object target = owner;
        switch (action) {
            case 0:
                int i3 = ActivityAllMoviesOld.NO_FLAGS;
                ActivityAllMoviesOld activityallmoviesold = (ActivityAllMoviesOld) target;
                activityallmoviesold.getClass();
                // first holds the entered password and second its confirmation; third is compared
                // only when a user id already exists.
                String enteredPassword = ((EditText) first).getText().toString();
                String confirmedPassword = ((EditText) second).getText().toString();
                String message;
                // Empty input fails first with fail_pass, whichever path applies.
                if (!enteredPassword.isEmpty()) {
                    // No stored password yet: the entry creates one, otherwise it must match
                    if (PlayerUtils.currentUserId() == null) {
                        if (enteredPassword.isEmpty()) {
                            message = activityallmoviesold.getResources().getString(R.string.fail_pass);
                            activityallmoviesold.showToast(message);
                            return;
                        }
                        // Example with no user id: entering 123 fails here with user_pass_len,
                        // while 1234 with confirmation 1235 passes this check and then fails the
                        // match below with fail_pass.
                        if (enteredPassword.length() < 4) {
                            message = activityallmoviesold.getResources().getString(R.string.user_pass_len);
                            activityallmoviesold.showToast(message);
                            return;
                        }
                        if (!confirmedPassword.equals(enteredPassword)) {
                            message = activityallmoviesold.getResources().getString(R.string.fail_pass);
                            activityallmoviesold.showToast(message);
                            return;
                        }
                        if (confirmedPassword.length() < 4) {
                            message = activityallmoviesold.getResources().getString(R.string.user_pass_len);
                            activityallmoviesold.showToast(message);
                            return;
                        }
                    } else if (!((String) third).equals(enteredPassword)) {
                        message = activityallmoviesold.getResources().getString(R.string.enter_pass_not_ok);
                        activityallmoviesold.showToast(message);
                        return;
                    }
                    // Dismiss failures, such as a null dialog, are swallowed so the password is
                    // still saved.
                    try {
                        activityallmoviesold.dialog.dismiss();
                    } catch (Exception unused) {
                    }
                    // Both paths end here, so the entered password is written as the
                    // parental-control value even when it only matched the existing one.
                    App.getInstance().getSettings().setParentalControl(enteredPassword);
                    // AppState.selectedEntry must already be set. Its poster is loaded only after
                    // the password step passes.
                    Picasso.get().load(AppState.selectedEntry.getMovie().getImageUrl()).into(activityallmoviesold.posterView);
                    return;
                }
                message = activityallmoviesold.getResources().getString(R.string.fail_pass);
                activityallmoviesold.showToast(message);
                return;
            case 1:
                int i4 = ActivityUsers.DEFAULT_INDEX;
                ActivityUsers activityusers = (ActivityUsers) target;
                activityusers.getClass();
                // A first field equal to the fixed access code fills the link and MAC fields with
                // preset values and starts the refresh at once, skipping every format check below.
                boolean equals = ((EditText) first).getText().toString().equals("ACCESS_CODE_PLACEHOLDER");
                EditText editText = (EditText) second;
                EditText editText2 = (EditText) third;
                if (equals) {
                    editText.setText("http://portal.example/c");
                    editText2.setText("MAC_ADDRESS_PLACEHOLDER");
                    ProgressDialog progressDialog = new ProgressDialog(activityusers);
                    activityusers.loadingDialog = progressDialog;
                    progressDialog.setMessage(activityusers.getResources().getString(R.string.updating));
                    activityusers.loadingDialog.setProgressStyle(i2);
                    activityusers.loadingDialog.setIndeterminate(true);
                    activityusers.loadingDialog.show();
                    // A non-daemon timer fires UsersTimeoutTask type 2 after 345000 ms, that is 5
                    // minutes 45 seconds; no handle to the timer is kept, so nothing here can
                    // cancel it.
                    Timer timer = new Timer(false);
                    timer.schedule(new UsersTimeoutTask(activityusers, 2), 345000L);
                    String link = editText.getText().toString();
                    String macAddress = editText2.getText().toString();
                    PlaylistManager playlistmanager = activityusers.userManager;
                    PlaylistRepository playlistrepository = new PlaylistRepository();
                    RequestErrorListener requesterrorlistener = new RequestErrorListener(26);
                    // Both entry counters in AppState are reset to 0 before the new task starts,
                    // so counts from an earlier refresh do not carry over.
                    AppState.savedEntryCount = 0L;
                    AppState.expectedEntryCount = 0L;
                    PlaylistRefreshTask playlistrefreshtask = new PlaylistRefreshTask();
                    playlistrefreshtask.listener = playlistmanager;
                    playlistrefreshtask.category = playlistrepository;
                    // The task takes the portal link in username and the MAC address in password.
                    playlistrefreshtask.username = link;
                    playlistrefreshtask.password = macAddress;
                    playlistrefreshtask.callback = requesterrorlistener;
                    // Each refresh builds a new portal client on its own OkHttpClient, whose
                    // cookie jar is a new CastLoader with a new empty list.
                    PortalClient playlistcallingapi = new PortalClient();
                    OkHttpClient.Builder httpsourceoptions = new OkHttpClient.Builder();
                    CastLoader castloader = new CastLoader();
                    castloader.cast = new ArrayList();
                    httpsourceoptions.cookieJar(castloader);
                    playlistcallingapi.target = httpsourceoptions.build();
                    playlistrefreshtask.repository = playlistcallingapi;
                    playlistrefreshtask.execute(new Void[0]);
                    // errorDialog is the form opened by UsersClickHandler type 6; it is closed
                    // once the task is running.
                    activityusers.errorDialog.dismiss();
                    return;
                }
                Toast text;
                // Checks run in order and stop at the first failure: link empty, link shorter than
                // 4 characters or without a dot, MAC empty, then MAC without a colon or shorter
                // than 4 characters.
                if (TextFieldChecks.isEmpty(editText)) {
                    text = Toast.makeText(activityusers, "Empty links!", Toast.LENGTH_SHORT);
                    text.show();
                    return;
                } else if (editText.getText().toString().length() < 4 || !TextFieldChecks.contains(editText, ".")) {
                    text = Toast.makeText(activityusers, "Link invalid!", Toast.LENGTH_SHORT);
                } else if (TextFieldChecks.isEmpty(editText2)) {
                    text = Toast.makeText(activityusers, "MAC address Empty!", Toast.LENGTH_SHORT);
                    text.show();
                    return;
                } else if (TextFieldChecks.contains(editText2, ":") && editText2.getText().toString().length() >= 4) {
                    // The same steps as the access-code path above, using the user's own link and
                    // MAC.
                    ProgressDialog progressDialog2 = new ProgressDialog(activityusers);
                    activityusers.loadingDialog = progressDialog2;
                    progressDialog2.setMessage(activityusers.getResources().getString(R.string.updating));
                    activityusers.loadingDialog.setProgressStyle(i2);
                    activityusers.loadingDialog.setIndeterminate(true);
                    activityusers.loadingDialog.show();
                    Timer timer2 = new Timer(false);
                    timer2.schedule(new UsersTimeoutTask(activityusers, 2), 345000L);
                    String link2 = editText.getText().toString();
                    String macAddress2 = editText2.getText().toString();
                    PlaylistManager playlistmanager2 = activityusers.userManager;
                    PlaylistRepository playlistrepository2 = new PlaylistRepository();
                    RequestErrorListener requesterrorlistener2 = new RequestErrorListener(26);
                    AppState.savedEntryCount = 0L;
                    AppState.expectedEntryCount = 0L;
                    PlaylistRefreshTask playlistrefreshtask2 = new PlaylistRefreshTask();
                    playlistrefreshtask2.listener = playlistmanager2;
                    playlistrefreshtask2.category = playlistrepository2;
                    playlistrefreshtask2.username = link2;
                    playlistrefreshtask2.password = macAddress2;
                    playlistrefreshtask2.callback = requesterrorlistener2;
                    PortalClient portalclient2 = new PortalClient();
                    OkHttpClient.Builder httpsourceoptions2 = new OkHttpClient.Builder();
                    CastLoader castloader2 = new CastLoader();
                    castloader2.cast = new ArrayList();
                    httpsourceoptions2.cookieJar(castloader2);
                    portalclient2.target = httpsourceoptions2.build();
                    playlistrefreshtask2.repository = portalclient2;
                    playlistrefreshtask2.execute(new Void[0]);
                    activityusers.errorDialog.dismiss();
                    return;
                } else {
                    text = Toast.makeText(activityusers, "MAC adress invalid!", Toast.LENGTH_SHORT);
                }
                text.show();
                return;
            case 2:
                int i5 = AddLinkActivities.DEFAULT_ID;
                AddLinkActivities addlinkactivities = (AddLinkActivities) target;
                addlinkactivities.getClass();
                Toast text2;
                EditText editText3 = (EditText) first;
                // Checks run in the order link, username, password, and then the link must contain
                // http anywhere in it; the first failure picks the toast shown at the end.
                if (TextFieldChecks.isEmpty(editText3)) {
                    text2 = Toast.makeText(addlinkactivities, "Empty links!", Toast.LENGTH_SHORT);
                } else {
                    EditText editText4 = (EditText) second;
                    if (TextFieldChecks.isEmpty(editText4)) {
                        text2 = Toast.makeText(addlinkactivities, "Empty Username!", Toast.LENGTH_SHORT);
                    } else {
                        EditText editText5 = (EditText) third;
                        if (TextFieldChecks.isEmpty(editText5)) {
                            text2 = Toast.makeText(addlinkactivities, "Empty Password!", Toast.LENGTH_SHORT);
                        } else if (!TextFieldChecks.contains(editText3, "http")) {
                            text2 = Toast.makeText(addlinkactivities, "Invalid links!", Toast.LENGTH_SHORT);
                        } else {
                            // The progress dialog is kept in loadingDialog, which the result
                            // callback below dismisses if it is still showing.
                            ProgressDialog progressDialog3 = new ProgressDialog(addlinkactivities.activityRef);
                            addlinkactivities.loadingDialog = progressDialog3;
                            progressDialog3.setMessage(addlinkactivities.getResources().getString(R.string.updating));
                            addlinkactivities.loadingDialog.setProgressStyle(i2);
                            addlinkactivities.loadingDialog.setIndeterminate(true);
                            addlinkactivities.loadingDialog.show();
                            Timer timer3 = new Timer(false);
                            // ActivityTimerTask type 2 runs after 5000 ms; no handle to the timer
                            // is kept, so it fires even after the load finishes.
                            timer3.schedule(new ActivityTimerTask(addlinkactivities, 2), 5000L);
                            String str = editText3.getText().toString() + "player_api.php?username=" + Uri.encode(editText4.getText().toString()) + "&password=" + Uri.encode(editText5.getText().toString());
                            // The input form closes before loading starts, so a retry needs the
                            // form opened again.
                            addlinkactivities.errorDialog.dismiss();
                            // The link is read off the UI thread, and what it finds is shown back on it.
                            AsyncTask.execute(() -> {
                                // loadRemotePlaylist runs on this background thread, and its
                                // boolean result alone decides between the success and failure
                                // branches.
                                boolean found = addlinkactivities.selectionHelper.loadRemotePlaylist(str);
                                addlinkactivities.runOnUiThread(() -> {
                                    if (found) {
                                        Dialog dialog = addlinkactivities.loadingDialog;
                                        if (dialog != null && dialog.isShowing()) {
                                            addlinkactivities.loadingDialog.dismiss();
                                        }
                                        try {
                                            PlaylistAdapter playlistadapter = addlinkactivities.linkAdapter;
                                            if (playlistadapter != null) {
                                                // allLinks is whatever list the activity holds at
                                                // this point, such as one stored by
                                                // AddLinkPlaylistCallback; adapter errors are
                                                // ignored so the registration below still runs.
                                                playlistadapter.updateItems(addlinkactivities.allLinks);
                                            }
                                        } catch (Exception unused2) {
                                        }
                                        String uniqueId = App.getInstance().getDeviceKey();
                                        String username = editText4.getText().toString();
                                        String userPassword = editText5.getText().toString();
                                        // The playlist is registered under the device key,
                                        // username, password and built URL. The request runs on
                                        // the io scheduler, its result is handled on the main
                                        // thread by RequestErrorListener 8, and errors go to
                                        // Dispatcher 9.
                                        PlaylistRequests.addPlaylist(username, uniqueId, userPassword, str).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestErrorListener(8), new Dispatcher(9));
                                        // The same device key sent in the request is saved as the
                                        // device id.
                                        App.getInstance().getSettings().setDeviceId(uniqueId);
                                        return;
                                    }
                                    // On failure the progress dialog closes and a toast asks the
                                    // user to check the credentials; nothing is registered or
                                    // stored.
                                    Dialog dialog2 = addlinkactivities.loadingDialog;
                                    if (dialog2 != null && dialog2.isShowing()) {
                                        addlinkactivities.loadingDialog.dismiss();
                                    }
                                    Toast.makeText(addlinkactivities, "No Playlist found, please verify your credentials and retry!", Toast.LENGTH_SHORT).show();
                                });
                            });
                            return;
                        }
                    }
                }
                text2.show();
                return;
            case 3:
                // Same validation, URL and loading steps as action 2, for
                // AddLinkAndShowChanelsActivities. It reads dataSource instead of selectionHelper,
                // uses ActivityRefreshTask, does not refresh an adapter on success, and registers
                // with RequestErrorListener 9 and Dispatcher 10.
                int i6 = AddLinkAndShowChanelsActivities.DEFAULT_CODE;
                AddLinkAndShowChanelsActivities addlinkandshowchanelsactivities = (AddLinkAndShowChanelsActivities) target;
                addlinkandshowchanelsactivities.getClass();
                Toast text3;
                EditText editText6 = (EditText) first;
                if (TextFieldChecks.isEmpty(editText6)) {
                    text3 = Toast.makeText(addlinkandshowchanelsactivities, "Empty links!", Toast.LENGTH_SHORT);
                } else {
                    EditText editText7 = (EditText) second;
                    if (TextFieldChecks.isEmpty(editText7)) {
                        text3 = Toast.makeText(addlinkandshowchanelsactivities, "Empty Username!", Toast.LENGTH_SHORT);
                    } else {
                        EditText editText8 = (EditText) third;
                        if (TextFieldChecks.isEmpty(editText8)) {
                            text3 = Toast.makeText(addlinkandshowchanelsactivities, "Empty Password!", Toast.LENGTH_SHORT);
                        } else if (!TextFieldChecks.contains(editText6, "http")) {
                            text3 = Toast.makeText(addlinkandshowchanelsactivities, "Invalid links!", Toast.LENGTH_SHORT);
                        } else {
                            ProgressDialog progressDialog4 = new ProgressDialog(addlinkandshowchanelsactivities.activityRef);
                            addlinkandshowchanelsactivities.loadingDialog = progressDialog4;
                            progressDialog4.setMessage(addlinkandshowchanelsactivities.getResources().getString(R.string.updating));
                            addlinkandshowchanelsactivities.loadingDialog.setProgressStyle(0);
                            addlinkandshowchanelsactivities.loadingDialog.setIndeterminate(true);
                            addlinkandshowchanelsactivities.loadingDialog.show();
                            Timer timer4 = new Timer(false);
                            timer4.schedule(new ActivityRefreshTask(addlinkandshowchanelsactivities, 2), 5000L);
                            // Built exactly as in action 2: the link must end in a slash, and
                            // username and password are URI-encoded.
                            String str2 = editText6.getText().toString() + "player_api.php?username=" + Uri.encode(editText7.getText().toString()) + "&password=" + Uri.encode(editText8.getText().toString());
                            addlinkandshowchanelsactivities.errorDialog.dismiss();
                            // The link is read off the UI thread, and what it finds is shown back on it.
                            AsyncTask.execute(() -> {
                                boolean found = addlinkandshowchanelsactivities.dataSource.loadRemotePlaylist(str2);
                                addlinkandshowchanelsactivities.runOnUiThread(() -> {
                                    if (found) {
                                        Dialog dialog3 = addlinkandshowchanelsactivities.loadingDialog;
                                        if (dialog3 != null && dialog3.isShowing()) {
                                            addlinkandshowchanelsactivities.loadingDialog.dismiss();
                                        }
                                        String uniqueId2 = App.getInstance().getDeviceKey();
                                        String username2 = editText7.getText().toString();
                                        String userPassword2 = editText8.getText().toString();
                                        PlaylistRequests.addPlaylist(username2, uniqueId2, userPassword2, str2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestErrorListener(9), new Dispatcher(10));
                                        App.getInstance().getSettings().setDeviceId(uniqueId2);
                                        return;
                                    }
                                    Dialog dialog4 = addlinkandshowchanelsactivities.loadingDialog;
                                    if (dialog4 != null && dialog4.isShowing()) {
                                        addlinkandshowchanelsactivities.loadingDialog.dismiss();
                                    }
                                    Toast.makeText(addlinkandshowchanelsactivities, "No Playlist found, please verify your credentials and retry!", Toast.LENGTH_SHORT).show();
                                });
                            });
                            return;
                        }
                    }
                }
                text3.show();
                return;
            case 4:
                TrackListAdapter trackListAdapter = (TrackListAdapter) target;
                trackListAdapter.getClass();
                // first is the player, second the track group to override and third the chosen
                // entry, whose trackIndex selects the single track within that group.
                Player player = (Player) first;
                // 29: command for setting track selection parameters
                if (player.isCommandAvailable(29)) {
                    // setOverrideForType replaces any earlier override for the same track type.
                    // setTrackTypeDisabled with false re-enables that track type, so the override
                    // can take effect even if the type had been turned off.
                    TrackSelectionParameters trackselectionparameters = player.getTrackSelectionParameters().buildUpon().setOverrideForType(new TrackSelectionOverride((TrackGroup) second, ImmutableList.of(Integer.valueOf(((TrackEntry) third).trackIndex)))).setTrackTypeDisabled(((TrackEntry) third).group.b.c, false).build();
                    player.setTrackSelectionParameters(trackselectionparameters);
                    // The adapter is told the chosen name and the settings window closes; if the
                    // command is unavailable none of this happens and the window stays open.
                    trackListAdapter.onTrackSelected(((TrackEntry) third).trackName);
                    trackListAdapter.controlView.settingsWindow.dismiss();
                }
                break;
            case 5:
                M3uEntryAdapter m3uentryadapter = (M3uEntryAdapter) target;
                m3uentryadapter.getClass();
                // The holder's adapter position is read at click time, so it reflects the row's
                // current place in the list.
                int adapterPosition = ((M3uEntryViewHolder) first).getAdapterPosition();
                m3uentryadapter.selectedPosition = adapterPosition;
                // second is stored globally as the selected item before the listener runs, so the
                // listener can read it from AppState.
                AppState.selectedItem = (MyM3UEntry) second;
                m3uentryadapter.clickListener.onEntrySelected((M3UEntry) third, adapterPosition);
                // A full refresh rebinds every row after selectedPosition changes.
                m3uentryadapter.notifyDataSetChanged();
                break;
            default:
                EntryAdapter entryadapter = (EntryAdapter) target;
                entryadapter.getClass();
                int adapterPosition2 = ((EntryViewHolder) first).getAdapterPosition();
                entryadapter.selectedPosition = adapterPosition2;
                AppState.selectedItem = (MyM3UEntry) second;
                M3UEntry m3uentry = (M3UEntry) third;
                // Series entries first fetch series info from the server; other entries go
                // straight to the adapter's callback with the stored position.
                if (m3uentry.getSeriesCategory() != null) {
                    PlaylistLoader playlistloader = entryadapter.requestGuard;
                    playlistloader.getClass();
                    PlaylistWorker playlistworker = PlaylistWorker.getInstance();
                    String trim = m3uentry.getSeriesCategory().getXstreamHost().trim();
                    String xstreamUsername = m3uentry.getSeriesCategory().getXstreamUsername();
                    String xstreamPassword = m3uentry.getSeriesCategory().getXstreamPassword();
                    int series_id = m3uentry.getSeriesCategory().getSeries_id();
                    StringBuilder sb = new StringBuilder();
                    sb.append(trim);
                    sb.append("/player_api.php?username=");
                    sb.append(xstreamUsername);
                    sb.append("&password=");
                    sb.append(xstreamPassword);
                    sb.append("&action=get_series_info&series_id=");
                    sb.append(series_id);
                    String sb2 = sb.toString();
                    // The request is queued on the PlaylistWorker singleton with a
                    // SeriesInfoListener holding the loader, the adapter and the entry, and with a
                    // RequestErrorListener using code 28.
                    SeriesInfoListener seriesinfolistener = new SeriesInfoListener(playlistloader, 25, entryadapter, m3uentry);
                    RequestErrorListener requesterrorlistener3 = new RequestErrorListener(28);
                    playlistworker.enqueueWork(new EpgRequest(sb2, seriesinfolistener, requesterrorlistener3));
                } else {
                    entryadapter.callback.onEntryClick(m3uentry, entryadapter.selectedPosition);
                }
                // Runs on both branches, right after the series request is queued or the callback
                // returns.
                entryadapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Stores the arguments as given; nothing ties owner or the three extras to action, so a
     * mismatch shows up only as a cast failure in onClick.
     */
    public ButtonClickHandler(Object owner, Object firstArg, Object secondArg, Object thirdArg, int action) {
        this.action = action;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }
}
