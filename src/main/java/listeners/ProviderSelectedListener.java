/*
 * On each spinner selection, looks up the chosen name in the activity's providers map and stores
 * both the name and the matching service on the activity, where the debrid buttons read them. It
 * then fills the key field and status from the key saved under that provider.
 */
package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.rd.DebridActivity;

import debrid.DebridService;

/**
 * Provider spinner of the debrid screen: picks the provider's service and shows its stored key.
 */
public final class ProviderSelectedListener implements AdapterView.OnItemSelectedListener {
    public final DebridActivity activity;
    public final int kind;

    public ProviderSelectedListener(DebridActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        DebridActivity screen = this.activity;
        screen.selectedProvider = String.valueOf(parent.getItemAtPosition(position));
        // A name missing from the map leaves debridService null, which the buttons treat as having
        // no provider.
        screen.debridService = screen.providers.get(screen.selectedProvider);
        if (screen.debridService == null) {
            screen.statusText.setText("Unknown provider");
            return;
        }
        String key = App.getInstance().getSettings().prefs.getString(screen.debridService.keyName(), null);
        // With no saved key the field is cleared, so the previous provider's key does not stay
        // visible.
        screen.apiKeyInput.setText(key == null ? "" : key);
        screen.statusText.setText(key == null ? "Not connected" : "Connected to " + screen.debridService.name);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
