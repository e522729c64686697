/*
 * A single listener class serves the four debrid-screen buttons, with the action number choosing
 * the branch. It uses the provider the spinner placed in the activity's debridService field, and
 * the API key saved under that provider's preference name. Connect and log out write the settings
 * synchronously with commit. Test premium runs the network check on a background thread and posts
 * the result back to the UI thread.
 */
package listeners;

import android.os.AsyncTask;
import android.view.View;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.rd.DebridActivity;

import debrid.DebridService;

/**
 * Buttons of the debrid screen: 0 back, 1 connect (keeps the API key of the chosen provider),
 * 2 log out (forgets it), 3 test premium (asks the provider whether the account is premium).
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final DebridActivity activity;
    public final int action;

    public ButtonClickListener(DebridActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        final DebridActivity screen = this.activity;
        // Read at click time, so it follows the provider the spinner picked last; it is null if
        // none was picked or the name was unknown.
        final DebridService service = screen.debridService;
        switch (this.action) {
            case 0:
                screen.finish();
                return;
            case 1: {
                String key = screen.apiKeyInput.getText().toString().trim();
                // Input made only of whitespace becomes empty after trim and is refused, as is a
                // missing provider.
                if (service == null || key.isEmpty()) {
                    screen.statusText.setText("Enter an API key");
                    return;
                }
                App.getInstance().getSettings().editor.putString(service.keyName(), key).commit();
                screen.statusText.setText("Connected to " + service.name);
                return;
            }
            case 2:
                if (service != null) {
                    App.getInstance().getSettings().editor.remove(service.keyName()).commit();
                }
                screen.apiKeyInput.setText("");
                screen.statusText.setText("Logged out");
                return;
            default: {
                // The saved key is tested, not the text field, so a key that was typed but never
                // connected gives "Not connected".
                final String key = service == null ? null : App.getInstance().getSettings().prefs.getString(service.keyName(), null);
                if (key == null) {
                    screen.statusText.setText("Not connected");
                    return;
                }
                screen.progressBar.setVisibility(View.VISIBLE);
                // isPremium blocks on the network, so it runs off the main thread, and any
                // exception counts as not premium. The progress bar and status text are updated
                // only through runOnUiThread.
                AsyncTask.execute(() -> {
                    boolean premium;
                    try {
                        premium = service.isPremium(key);
                    } catch (Exception e) {
                        premium = false;
                    }
                    final boolean result = premium;
                    screen.runOnUiThread(() -> {
                        screen.progressBar.setVisibility(View.GONE);
                        screen.statusText.setText(result ? service.name + ": premium account" : service.name + ": not a premium account");
                    });
                });
            }
        }
    }
}
