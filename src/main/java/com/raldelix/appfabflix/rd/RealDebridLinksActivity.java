/*
 * Shows a list of Real-Debrid links and, when settings hold no Real-Debrid token, starts
 * device-code sign-in. onCreate builds the list and a spinner dialog, schedules a timeout task,
 * and sends an asynchronous device-code request handled by DeviceCodeCallback. Replies arrive as
 * EventBus messages in onEvent, which is registered only between onStart and onStop. A user code
 * with a URL is copied to the clipboard and opens WebViewActivity, while a refusal or an error
 * finishes the activity.
 */
package com.raldelix.appfabflix.rd;

import common.AppRegistry;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import linklist.LinkListAdapter;

import auth.RealDebridAuth;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.U_2;
import layoutmanager.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.EventMessage;
import com.raldelix.appfabflix.ui.WebViewActivity;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import androidx.activity.result.ActivityResultLauncher;

import i.p_2;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;

import net.DeviceCodeCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import state.UserCodeHolder;

import tasks.ActivityTimeoutTask;

public class RealDebridLinksActivity extends p_2 {

    public RecyclerView recyclerView;
    public LinkListAdapter adapter;
    /**
     * LinkListAdapter gets this same list object in onCreate, so change its contents rather than
     * replacing the list.
     */
    public final ArrayList links;
    public ProgressDialog progressDialog;
    public RealDebridAuth realDebridAuth;
    public RealDebridLinksActivity activity;
    /**
     * Registered during construction because registerForActivityResult must be called before the
     * activity is started.
     */
    public final ActivityResultLauncher webViewLauncher;

    public RealDebridLinksActivity() {
        new Handler(Looper.getMainLooper());
        new OkHttpClient();
        links = new ArrayList();
        webViewLauncher = registerForActivityResult(new U_2(3), new AppRegistry(7));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rd_links);
        activity = this;
        recyclerView = findViewById(R.id.rv_links);
        adapter = new LinkListAdapter(0, links);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setAdapter(adapter);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getResources().getString(R.string.progress_rb));
        progressDialog.setProgressStyle(0);
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        Timer t = new Timer(false);
        // Timer(false) runs the task on a non-daemon background thread 19.2 seconds (19200 ms)
        // after creation.
        t.schedule(new ActivityTimeoutTask(this, 3), 19200L);
        realDebridAuth = new RealDebridAuth();

        // Ask Real-Debrid for a device code when no token is stored yet
        if (App.getInstance().getSettings().getRealDebridToken() == null) {
            String url = App.route("https://api.real-debrid.com/oauth/v2/device/code");
            OkHttpClient client = new OkHttpClient();
            HttpUrl httpUrl = null;
            try {
                httpUrl = HttpUrl.get(url);
            } catch (IllegalArgumentException e) {
            }
            // If the routed URL failed to parse, httpUrl is still null here and this throws
            // NullPointerException before any request is sent.
            Objects.requireNonNull(httpUrl);
            // Produces .../device/code?client_id=...&new_credentials=yes, with the values encoded
            // by HttpUrl.
            HttpUrl.Builder queryBuilder = httpUrl.newBuilder();
            queryBuilder.addQueryParameter("client_id", "YOUR_CLIENT_ID");
            queryBuilder.addQueryParameter("new_credentials", "yes");
            HttpUrl requestUrl = queryBuilder.build();

            Request.Builder request1 = new Request.Builder();
            request1.url(requestUrl);
            request1.get();

            // The call runs asynchronously on OkHttp's threads and is timed by Firebase
            // Performance; the response goes to DeviceCodeCallback and does not come back here.
            FirebasePerfOkHttpClient.enqueue(client.newCall(request1.build()), new DeviceCodeCallback(realDebridAuth, 1));
        }
    }


    /**
     * Called on the main thread, which the clipboard and the activity launch need. A message can
     * match only one of the strings checked below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (event.getMessage().equals("displayUserCode")) {
            // If the user code or the verification URL is null, the event is ignored and the
            // screen stays open.
            if (event.getMessage_contains() != null && event.getThird_message_contains() != null) {

                String msg = event.getMessage_contains();
                // Kept in a static field so other classes can still read the code after this
                // event.
                UserCodeHolder.userCode = msg;
                String url = event.getThird_message_contains();
                // Copy code on clipboard
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("User Code", UserCodeHolder.userCode);
                clipboard.setPrimaryClip(clip);

                Intent intent = new Intent(RealDebridLinksActivity.this, WebViewActivity.class);
                intent.putExtra("url_adress", url);
                intent.putExtra("title", "Real Debrid");
                intent.putExtra("isRB", true);
                webViewLauncher.launch(intent);

            }

        }
        if (event.getMessage().equals("displayUserCodeNo")) {
            finish();
        }
        event.getMessage().equals("displayToken");
        if (event.getMessage().equals("rdError")) {
            finish();
        }
    }

    @Override
    public final void onStart() {
        try {
            super.onStart();
            // Pairs with unregister in onStop, so events posted while the activity is stopped are
            // not delivered here.
            EventBus.getDefault().register(this);

        } catch (Exception e) {
        }
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        try {
            super.onStop();
        } catch (Exception e) {
        }

    }
}
