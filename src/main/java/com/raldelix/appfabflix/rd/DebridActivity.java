/*
 * Sets up a settings screen for picking a debrid provider. It binds the spinner, API key field,
 * three action buttons, status text and progress bar to public fields. It registers two
 * DebridService instances in a map keyed by provider name and fills the spinner from the
 * debrid_providers string array. All behaviour is delegated to listener objects that get this
 * activity plus an integer choosing their action, so those listeners read and set fields such as
 * selectedProvider and debridService, which this class never assigns.
 */
package com.raldelix.appfabflix.rd;

import listeners.ButtonClickListener;

import listeners.ProviderSelectedListener;

import debrid.DebridService;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import base.BaseActivity;

import com.raldelix.appfabflix.R;

import java.util.HashMap;

public class DebridActivity extends BaseActivity {

    public Spinner providerSpinner;
    public EditText apiKeyInput;
    public Button firstActionButton, secondActionButton, thirdActionButton;
    public TextView statusText;
    public ProgressBar progressBar;
    public DebridService debridService;
    public String selectedProvider;

    /**
     * Keys are compared as exact, case-sensitive strings, so get with any text other than the two
     * names registered below returns null.
     */
    public final HashMap<String, DebridService> providers = new HashMap<String, DebridService>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debrid);

        Button backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new ButtonClickListener(this, 0));

        progressBar = findViewById(R.id.debrid_progress);
        providerSpinner = findViewById(R.id.debrid_spinner);
        apiKeyInput = findViewById(R.id.debrid_api_key);
        firstActionButton = findViewById(R.id.btn_connect);
        secondActionButton = findViewById(R.id.btn_logout);
        thirdActionButton = findViewById(R.id.btn_test_rd_premium);
        statusText = findViewById(R.id.debrid_status);

        // Register providers
        providers.put("AllDebrid", new DebridService(0));
        providers.put("Real-Debrid", new DebridService(1));

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.debrid_providers,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        providerSpinner.setAdapter(adapter);

        // The listener is attached after the adapter. A Spinner reports its initial selection
        // after layout, so the listener runs once before the user picks anything.
        providerSpinner.setOnItemSelectedListener(new ProviderSelectedListener(this, 0));

        // The three action buttons share one listener class and are told apart only by the
        // integers 1 to 3. The back button above uses 0.
        firstActionButton.setOnClickListener(new ButtonClickListener(this, 1));
        secondActionButton.setOnClickListener(new ButtonClickListener(this, 2));
        thirdActionButton.setOnClickListener(new ButtonClickListener(this, 3));
    }
}
