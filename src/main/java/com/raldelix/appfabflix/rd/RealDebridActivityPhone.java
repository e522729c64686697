/*
 * Runs the phone flow for linking a Real-Debrid account. It shows a toolbar with an up button and
 * a tabbed two-page pager, and when no token is stored it requests a device code asynchronously.
 * Outcomes arrive as EventBus messages, which onEvent handles on the main thread while the
 * activity is between onStart and onStop. A user code is copied to the clipboard and its
 * verification page opened in WebViewActivity through the result launcher. A premium-required
 * message shows a dialog, and displayUserCodeNo or rdError closes the screen.
 */
package com.raldelix.appfabflix.rd;

import common.AppRegistry;

import uikit.TabConfigurator;

import adapters.PagerAdapter;

import listeners.PremiumDialogClickListener;

import auth.RealDebridAuth;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.U_2;
import androidx.viewpager2.widget.ViewPager2;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.EventMessage;
import com.raldelix.appfabflix.ui.WebViewActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import androidx.activity.result.ActivityResultLauncher;

import net.DeviceCodeCallback;
import base.BaseActivity;

import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import state.UserCodeHolder;

public class RealDebridActivityPhone extends BaseActivity {

    public RealDebridAuth authManager;
    public AlertDialog premiumDialog;
    public RealDebridActivityPhone activity;
    public Handler mainHandler;
    public final int pollIntervalMs;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    /**
     * Registration happens during field initialisation, before onCreate. A result launcher must be
     * registered before the activity reaches STARTED, which is what lets onEvent call launch
     * later.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new U_2(3), new AppRegistry(this, 20));

    public RealDebridActivityPhone() {
        pollIntervalMs = 5000;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_debrid);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // onEvent uses this reference to build the premium dialog and to inflate its layout.
        activity = this;
        setSupportActionBar(toolbar);

        // Initialize the Handler to run on the main thread
        mainHandler = new Handler(Looper.getMainLooper());

        // Enable the back button
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // Enable the back button
            getSupportActionBar().setDisplayShowHomeEnabled(true); // Show the home button
        }

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), this.lifecycleRegistry, 2);
        viewPager.setAdapter(pagerAdapter);

        // Link TabLayout with ViewPager
        new TabLayoutMediator(tabLayout, viewPager, new TabConfigurator(this, 8)).attach();

        authManager = new RealDebridAuth();
        // The device-code request starts only when the stored token is null. Any stored value
        // skips it, and then no displayUserCode event comes from this screen's request.
        if(App.getInstance().getSettings().getRealDebridToken() == null) {
            // Request a device code from Real-Debrid
            OkHttpClient client = new OkHttpClient();
            // HttpUrl.parse returns null for text it cannot parse. requireNonNull turns that into
            // an immediate NullPointerException in onCreate, so App.route must return a valid http
            // or https URL.
            HttpUrl.Builder urlBuilder = Objects.requireNonNull(
                    HttpUrl.parse(App.route("https://api.real-debrid.com/oauth/v2/device/code"))).newBuilder();
            urlBuilder.addQueryParameter("client_id", "YOUR_CLIENT_ID");
            urlBuilder.addQueryParameter("new_credentials", "yes");
            HttpUrl url = urlBuilder.build();
            Request request = new Request.Builder().url(url).get().build();
            // enqueue returns at once and the callback runs on an OkHttp background thread. Any UI
            // work it triggers has to reach the main thread, as onEvent's MAIN thread mode does.
            // The Firebase wrapper only adds network measurement around the call.
            FirebasePerfOkHttpClient.enqueue(client.newCall(request), new DeviceCodeCallback(authManager, 13));
        }
    }
    /**
     * Messages are matched with equals, so matching is case-sensitive and getMessage must be
     * non-null when an event reaches this method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // This branch returns early, so none of the later checks run for this message. The other
        // branches are separate ifs on distinct strings, so each message matches at most one of
        // them.
        if(eventMessage.getMessage().equals("rdPremiumRequired")){
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.layout_rd_error, null);
            Button okButton =  dialogLayout.findViewById(R.id.rd_ok_button);
            // setFocusableInTouchMode(true) also makes the view focusable. After these two calls
            // the button can take focus even in touch mode, but with the calls reversed it would
            // end up unfocusable.
            okButton.setFocusable(false);
            okButton.setFocusableInTouchMode(true);
            okButton.setOnClickListener(new PremiumDialogClickListener(this, 0));
            Button cancelButton =  dialogLayout.findViewById(R.id.rd_cancel_button);
            cancelButton.setOnClickListener(new PremiumDialogClickListener(this, 1));

            builder.setView(dialogLayout);

            // show throws if the window can no longer host a dialog, for example while the
            // activity is finishing. That exception is swallowed, which leaves premiumDialog
            // holding its previous value.
            try {
                premiumDialog  = builder.show();
            } catch (Exception ignored){}
            return;
        }

        // Handle different messages
        if(eventMessage.getMessage().equals("displayUserCode")){
            // The user code and the verification URL must both be present, or the event is
            // ignored. The code goes into a static holder, so it outlives this activity instance.
            if(eventMessage.getMessage_contains() != null && eventMessage.getThird_message_contains() != null){
                UserCodeHolder.userCode =  eventMessage.getMessage_contains();
                String authUrl = eventMessage.getThird_message_contains();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("User Code", UserCodeHolder.userCode);
                clipboard.setPrimaryClip(clip);
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url_adress", authUrl);
                intent.putExtra("title", "Real Debrid");
                intent.putExtra("isRB",true);
                // The result of the web page comes back to the AppRegistry callback registered
                // with resultLauncher, not to onActivityResult.
                resultLauncher.launch(intent);
            }
        }
        if(eventMessage.getMessage().equals("displayUserCodeNo")){
            finish();
        }
        if(eventMessage.getMessage().equals("displayToken")){

        }

        if(eventMessage.getMessage().equals("rdError")){
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity. super is still called and its return value passed
        // on, so the item counts as consumed only if the superclass says so.
        if (item.getItemId() == android.R.id.home) {
            finish(); // Close the activity
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        // super.onStart and registration share one try. EventBus throws when a subscriber is
        // registered twice, and that is swallowed, but if super.onStart throws, registration is
        // skipped as well.
        try {
            super.onStart();
            EventBus.getDefault().register(this);
        } catch (Exception ignored){}
    }

    @Override
    public void onStop() {
        // Unregistering comes before super.onStop and outside the try, so events stop being
        // delivered before the activity finishes stopping.
        EventBus.getDefault().unregister(this);
        try {
            super.onStop();
        } catch (Exception ignored){}
    }

}
