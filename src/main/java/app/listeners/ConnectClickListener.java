/*
 * Handles the connect button on the channels screen for two kinds of login, and mode picks which
 * one. Modes 0 and 1 take a user name, a password and a server link, then show a spinner and arm a
 * timeout on a Timer. They run ChannelsConnectTask in the background, move to the loader screen
 * and finish the channels activity. Mode 2 and any other value check a portal link and a MAC
 * address, then build a PlaylistRefreshTask backed by an OkHttp PortalClient and run it. Each path
 * checks its input first and returns after a toast at the first failed check, so nothing starts
 * for bad input.
 */
package app.listeners;

import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistRepository;

import app.browse.CastLoader;

import app.net.RequestErrorListener;

import app.playlist3.PlaylistRefreshTask;

import okhttp3.OkHttpClient;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.phone.ui.ActivityChannels;
import com.raldelix.appfabflix.ui.LoaderScreenActivity;

import java.util.ArrayList;
import java.util.Timer;

import app.iptv.portal.PortalClient;

import state.AppState;

import app.text.TextFieldChecks;

public final class ConnectClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 and 1 are the user name and password login, and 2 and every
     * other value are the portal and MAC login.
     */
    public final int mode;
    public final ActivityChannels channels;
    /**
     * Read as the user name in every mode; in the portal modes it is only compared with the demo
     * code.
     */
    public final EditText userField;
    /**
     * Holds the password in modes 0 and 1 and the portal link in the other modes.
     */
    public final EditText linkField;
    /**
     * Holds the server link in modes 0 and 1 and the MAC address in the other modes.
     */
    public final EditText macField;

    public ConnectClickListener(ActivityChannels channels, EditText userField, EditText linkField, EditText macField, int mode) {
        this.mode = mode;
        this.channels = channels;
        this.userField = userField;
        this.linkField = linkField;
        this.macField = macField;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
        // Modes 0 and 1 run the same steps and differ only in the numbers given to
        // ChannelsTimeoutTask (2 or 3) and ChannelsConnectTask (0 or 1).
        case 0:
            ActivityChannels channels = this.channels;
            EditText userField = this.userField;
            EditText passwordField = this.linkField;
            EditText macField = this.macField;
            int initialTab = ActivityChannels.initialTab;
            // The user name is checked before the password, so when both are empty only the user
            // name message shows.
            if (TextFieldChecks.isEmpty(userField)) {
                String msg = channels.getResources().getString(R.string.fail_user);
                channels.showToast(msg);
                return;
            } else if (TextFieldChecks.isEmpty(passwordField)) {
                String msg = channels.getResources().getString(R.string.fail_pass);
                channels.showToast(msg);
                return;
            } else {
                // The user name text is stored in serverUrl and the password text in playlistUrl
                // before the server link is checked, so both are kept even when the click ends in
                // an error toast.
                channels.serverUrl = userField.getText().toString();
                channels.playlistUrl = passwordField.getText().toString();
                String password = passwordField.getText().toString();
                String username = userField.getText().toString();
                // Goes on only when both fields hold the demo code or the server field is not
                // empty. Example: the demo code in both fields with an empty server field still
                // connects, while any other pair with an empty server field drops to the
                // invalid_link toast below.
                if (password.equals("DEMO_ACCESS_CODE") && username.equals("DEMO_ACCESS_CODE") || !TextFieldChecks.isEmpty(macField)) {
                    String serverUrl = macField.getText().toString();
                    // The demo code logs in to the built-in server
                    if (password.equals("DEMO_ACCESS_CODE") && username.equals("DEMO_ACCESS_CODE")) {
                        password = "DEMO_LOGIN";
                        username = "DEMO_LOGIN";
                        serverUrl = "http://iptv-server.example";
                    } else if (!TextFieldChecks.contains(macField, "http")) {
                        Toast.makeText(channels, "Invalid link!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    channels.progressDialog = new ProgressDialog(channels.activity);
                    channels.progressDialog.setMessage(channels.getResources().getString(R.string.please_wait));
                    // Style 0 is ProgressDialog's spinner style, with no progress value shown.
                    channels.progressDialog.setProgressStyle(0);
                    channels.progressDialog.setIndeterminate(true);
                    channels.progressDialog.show();
                    final Timer timer = new Timer(false);
                    // Timer.schedule takes milliseconds, so the timeout task fires 1425 seconds
                    // after the click; false makes the timer thread a non-daemon thread.
                    timer.schedule(new ChannelsTimeoutTask(channels, 2), 1425000);
                    // Dismissing the edit dialog throws if editDialog is null; any exception is
                    // dropped so the connect still starts.
                    try {
                        channels.editDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                    // The connect runs on AsyncTask's shared executor; the UI then moves to the
                    // loader screen, and this activity finishes without waiting for the result.
                    AsyncTask.execute(new ChannelsConnectTask(channels, serverUrl, username, password, 0));
                    channels.startActivity(new Intent(channels, LoaderScreenActivity.class));
                    // Sets the enter and exit animations for the switch to the loader screen.
                    channels.overridePendingTransition(R.anim.stay, R.anim.activity_fade_out);
                    channels.finish();
                    return;
                }
                // Reached when the server field is empty and the demo code was not given in both
                // fields.
                String msg = channels.getResources().getString(R.string.invalid_link);
                channels.showToast(msg);
                return;
            }
        case 1:
            channels = this.channels;
            userField = this.userField;
            passwordField = this.linkField;
            macField = this.macField;
            initialTab = ActivityChannels.initialTab;
            if (TextFieldChecks.isEmpty(userField)) {
                String msg = channels.getResources().getString(R.string.fail_user);
                channels.showToast(msg);
                return;
            } else if (TextFieldChecks.isEmpty(passwordField)) {
                String msg = channels.getResources().getString(R.string.fail_pass);
                channels.showToast(msg);
                return;
            } else {
                channels.serverUrl = userField.getText().toString();
                channels.playlistUrl = passwordField.getText().toString();
                String password = passwordField.getText().toString();
                String username = userField.getText().toString();
                if (password.equals("DEMO_ACCESS_CODE") && username.equals("DEMO_ACCESS_CODE") || !TextFieldChecks.isEmpty(macField)) {
                    String serverUrl = macField.getText().toString();
                    // The demo code logs in to the built-in server
                    if (password.equals("DEMO_ACCESS_CODE") && username.equals("DEMO_ACCESS_CODE")) {
                        password = "DEMO_LOGIN";
                        username = "DEMO_LOGIN";
                        serverUrl = "http://iptv-server.example";
                    } else if (!TextFieldChecks.contains(macField, "http")) {
                        Toast.makeText(channels, "Invalid link!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    channels.progressDialog = new ProgressDialog(channels.activity);
                    channels.progressDialog.setMessage(channels.getResources().getString(R.string.please_wait));
                    channels.progressDialog.setProgressStyle(0);
                    channels.progressDialog.setIndeterminate(true);
                    channels.progressDialog.show();
                    final Timer timer = new Timer(false);
                    timer.schedule(new ChannelsTimeoutTask(channels, 3), 1425000);
                    try {
                        channels.editDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                    AsyncTask.execute(new ChannelsConnectTask(channels, serverUrl, username, password, 1));
                    channels.startActivity(new Intent(channels, LoaderScreenActivity.class));
                    channels.overridePendingTransition(R.anim.stay, R.anim.activity_fade_out);
                    channels.finish();
                    return;
                }
                String msg = channels.getResources().getString(R.string.invalid_link);
                channels.showToast(msg);
                return;
            }
        // Mode 2 and the default branch run the same steps apart from the ChannelsTimeoutTask
        // number (4 or 0).
        case 2:
            channels = this.channels;
            userField = this.userField;
            passwordField = this.linkField;
            macField = this.macField;
            initialTab = ActivityChannels.initialTab;
            // The demo code fills in the built-in portal and MAC address
            if (userField.getText().toString().equals("DEMO_ACCESS_CODE")) {
                passwordField.setText("http://portal.example/c");
                macField.setText("YOUR_MAC_ADDRESS");
            } else if (TextFieldChecks.isEmpty(passwordField)) {
                Toast.makeText(channels, "Empty link!", Toast.LENGTH_SHORT).show();
                return;
            } else if (passwordField.getText().toString().length() < 4 || !TextFieldChecks.contains(passwordField, ".")) {
                Toast.makeText(channels, "Link invalid!", Toast.LENGTH_SHORT).show();
                return;
            } else if (TextFieldChecks.isEmpty(macField)) {
                Toast.makeText(channels, "MAC address Empty!", Toast.LENGTH_SHORT).show();
                return;
            } else if (!TextFieldChecks.contains(macField, ":") || macField.getText().toString().length() < 4) {
                Toast.makeText(channels, "MAC address invalid!", Toast.LENGTH_SHORT).show();
                return;
            }
            // Unlike modes 0 and 1, the dialog uses the activity itself as its context, and the
            // edit dialog is not closed here.
            channels.progressDialog = new ProgressDialog(channels);
            channels.progressDialog.setMessage(channels.getResources().getString(R.string.please_wait));
            channels.progressDialog.setProgressStyle(0);
            channels.progressDialog.setIndeterminate(true);
            channels.progressDialog.show();
            final Timer timer = new Timer(false);
            // Fires 345 seconds after the click.
            timer.schedule(new ChannelsTimeoutTask(channels, 4), 345000);
            // The link text becomes the task's username and the MAC text becomes its password.
            String key = passwordField.getText().toString();
            String playlistUrl = macField.getText().toString();
            PlaylistManager playlistStore = channels.playlistStore;
            PlaylistRepository repository = new PlaylistRepository();
            RequestErrorListener callback = new RequestErrorListener(26);
            // Both shared counters in AppState are zeroed before the new task is built, so values
            // from an earlier refresh do not carry into this one.
            AppState.savedEntryCount = 0L;
            AppState.expectedEntryCount = 0L;
            PlaylistRefreshTask task = new PlaylistRefreshTask();
            task.listener = playlistStore;
            task.category = repository;
            task.username = key;
            task.password = playlistUrl;
            task.callback = callback;
            // Each click builds a new OkHttp client whose cookie jar is a fresh CastLoader with an
            // empty list, and hands it to the task through a PortalClient.
            PortalClient portalClient = new PortalClient();
            OkHttpClient.Builder options = new OkHttpClient.Builder();
            CastLoader castLoader = new CastLoader();
            castLoader.cast = new ArrayList();
            options.cookieJar(castLoader);
            portalClient.target = options.build();
            task.repository = portalClient;
            // Runs last, after every field of the task is set.
            task.execute();
            return;
        default:
            // Any mode other than 0, 1 or 2 lands here, negative values included.
            channels = this.channels;
            userField = this.userField;
            passwordField = this.linkField;
            macField = this.macField;
            initialTab = ActivityChannels.initialTab;
            // The demo code fills in the built-in portal and MAC address
            if (userField.getText().toString().equals("DEMO_ACCESS_CODE")) {
                passwordField.setText("http://portal.example/c");
                macField.setText("YOUR_MAC_ADDRESS");
            } else if (TextFieldChecks.isEmpty(passwordField)) {
                Toast.makeText(channels, "Empty link!", Toast.LENGTH_SHORT).show();
                return;
            } else if (passwordField.getText().toString().length() < 4 || !TextFieldChecks.contains(passwordField, ".")) {
                Toast.makeText(channels, "Link invalid!", Toast.LENGTH_SHORT).show();
                return;
            } else if (TextFieldChecks.isEmpty(macField)) {
                Toast.makeText(channels, "MAC address Empty!", Toast.LENGTH_SHORT).show();
                return;
            } else if (!TextFieldChecks.contains(macField, ":") || macField.getText().toString().length() < 4) {
                Toast.makeText(channels, "MAC address invalid!", Toast.LENGTH_SHORT).show();
                return;
            }
            channels.progressDialog = new ProgressDialog(channels);
            channels.progressDialog.setMessage(channels.getResources().getString(R.string.please_wait));
            channels.progressDialog.setProgressStyle(0);
            channels.progressDialog.setIndeterminate(true);
            channels.progressDialog.show();
            final Timer timer1 = new Timer(false);
            timer1.schedule(new ChannelsTimeoutTask(channels, 0), 345000);
            String key1 = passwordField.getText().toString();
            String playlistUrl1 = macField.getText().toString();
            PlaylistManager playlistStore1 = channels.playlistStore;
            PlaylistRepository repository1 = new PlaylistRepository();
            RequestErrorListener callback1 = new RequestErrorListener(26);
            AppState.savedEntryCount = 0L;
            AppState.expectedEntryCount = 0L;
            PlaylistRefreshTask task1 = new PlaylistRefreshTask();
            task1.listener = playlistStore1;
            task1.category = repository1;
            task1.username = key1;
            task1.password = playlistUrl1;
            task1.callback = callback1;
            PortalClient portalClient1 = new PortalClient();
            OkHttpClient.Builder options1 = new OkHttpClient.Builder();
            CastLoader castLoader1 = new CastLoader();
            castLoader1.cast = new ArrayList();
            options1.cookieJar(castLoader1);
            portalClient1.target = options1.build();
            task1.repository = portalClient1;
            task1.execute();
        }
    }
}
