/*
 * Drives the device sign-in as a chain of asynchronous OkHttp calls, each step starting the next
 * from its callback: onDeviceCode, then repeated pollCredentials, then requestToken, then
 * checkPremium. The steps share deviceCode, expiresAt and pollIntervalMs, which onDeviceCode must
 * set first; polling before it finds expiresAt at zero and ends at once with "rdError". No step
 * returns a value: every outcome leaves as an EventMessage on the default EventBus, and the access
 * token is also kept in the settings.
 */
package auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.models.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Real-Debrid device sign-in of the RD screens. The screen asks for a device code
 * (oauth/v2/device/code, answer handled by net.DeviceCodeCallback); this then shows the user code
 * ("displayUserCode" with the code and the verification URL), polls oauth/v2/device/credentials
 * every pollIntervalMs until the user has approved it, trades the credentials for an access token
 * (oauth/v2/token; stored, "displayToken") and checks the account (rest/1.0/user): an account that
 * is not premium posts "rdPremiumRequired". Failures post "rdError".
 * Built with kind 18 it is only the completion listener of ActivityTrakt's topic subscription.
 */
public final class RealDebridAuth implements OnCompleteListener<Void> {
    /**
     * Base of every request; each address built from it goes through App.route before use.
     */
    public static final String API = "https://api.real-debrid.com";
    public static final String CLIENT_ID = "YOUR_CLIENT_ID";

    public final int kind;
    public final OkHttpClient client = new OkHttpClient();
    /**
     * Default wait between credential polls, replaced by the device-code answer's interval when
     * that is positive.
     */
    public int pollIntervalMs = 5000;
    /**
     * Set by onDeviceCode and sent with every poll and the token request.
     */
    public String deviceCode;
    /**
     * Wall-clock deadline in milliseconds after which polling stops with "rdError".
     */
    public long expiresAt;

    public RealDebridAuth() {
        this(0);
    }

    public RealDebridAuth(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // As the subscription listener it only logs whether the task succeeded.
        Log.d("RealDebridAuth", "topic subscription " + (task.isSuccessful() ? "done" : "failed"));
    }

    /** The device-code answer: {device_code, user_code, interval, expires_in, verification_url}. */
    public void onDeviceCode(JSONObject answer) {
        // optString with a null fallback yields null for an absent key, which the check below
        // relies on.
        String userCode = answer.optString("user_code", null);
        String verificationUrl = answer.optString("verification_url", null);
        this.deviceCode = answer.optString("device_code", null);
        if (userCode == null || verificationUrl == null || this.deviceCode == null) {
            // Any of the three values missing ends the flow here; no poll is scheduled.
            post(new EventMessage("displayUserCodeNo"));
            return;
        }
        int interval = answer.optInt("interval", 0);
        if (interval > 0) {
            // Seconds to milliseconds, e.g. an interval of 5 gives 5000; zero or absent keeps the
            // current value.
            this.pollIntervalMs = interval * 1000;
        }
        // Defaults to 600 seconds, so without expires_in the user has ten minutes from now.
        this.expiresAt = System.currentTimeMillis() + answer.optLong("expires_in", 600L) * 1000L;
        post(new EventMessage("displayUserCode", userCode, verificationUrl, null));
        // The first poll runs one interval after the code is shown.
        schedulePoll();
    }

    public void schedulePoll() {
        // A main-looper Handler lets OkHttp callback threads call this too; each call queues
        // exactly one poll, so only one chain of polls runs.
        new Handler(Looper.getMainLooper()).postDelayed(this::pollCredentials, this.pollIntervalMs);
    }

    /** Asks whether the user has approved the code; until then the answer has no client_id. */
    public void pollCredentials() {
        // Expiry is the only way polling ends without approval.
        if (System.currentTimeMillis() > this.expiresAt) {
            post(new EventMessage("rdError"));
            return;
        }
        HttpUrl url = HttpUrl.get(App.route(API + "/oauth/v2/device/credentials")).newBuilder()
                .addQueryParameter("client_id", CLIENT_ID)
                .addQueryParameter("code", this.deviceCode)
                .build();
        this.client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only retries; it never ends the flow.
                schedulePoll();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject answer = json(response);
                // Both values are needed for the token request; a failed status, unreadable body
                // or pending answer schedules another poll.
                if (answer != null && answer.has("client_id") && answer.has("client_secret")) {
                    requestToken(answer.optString("client_id"), answer.optString("client_secret"));
                } else {
                    schedulePoll();
                }
            }
        });
    }

    public void requestToken(String clientId, String clientSecret) {
        // The token request sends the approved credentials with the same device code.
        FormBody body = new FormBody.Builder()
                .add("client_id", clientId)
                .add("client_secret", clientSecret)
                .add("code", this.deviceCode)
                .add("grant_type", "http://oauth.net/grant_type/device/1.0")
                .build();
        this.client.newCall(new Request.Builder().url(App.route(API + "/oauth/v2/token")).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Unlike polling, a failure of the token request or of the premium check ends the
                // flow with no retry.
                post(new EventMessage("rdError"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject answer = json(response);
                // A missing or failed answer and an answer without access_token are treated alike.
                String token = answer == null ? null : answer.optString("access_token", null);
                if (token == null) {
                    post(new EventMessage("rdError"));
                    return;
                }
                // The token is stored before the event, so subscribers can read it from the
                // settings.
                App.getInstance().getSettings().setRealDebridToken(token);
                post(new EventMessage("displayToken", token));
                checkPremium(token);
            }
        });
    }

    /** rest/1.0/user: {"type": "premium" | "free", ...}. */
    public void checkPremium(String token) {
        Request request = new Request.Builder().url(App.route(API + "/rest/1.0/user"))
                .header("Authorization", "Bearer " + token).get().build();
        this.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(new EventMessage("rdError"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject answer = json(response);
                // Only a readable answer of type "premium" passes silently; a failed request, an
                // unreadable body or any other type all post "rdPremiumRequired".
                if (answer == null || !"premium".equals(answer.optString("type"))) {
                    post(new EventMessage("rdPremiumRequired"));
                }
            }
        });
    }

    public static JSONObject json(Response response) {
        try {
            // A non-success status gives null just like an unreadable body, so callers need only
            // one null check.
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return new JSONObject(response.body().string());
        } catch (Exception e) {
            return null;
        } finally {
            // The response is closed on every path, including after its body was read.
            response.close();
        }
    }

    public static void post(EventMessage message) {
        EventBus.getDefault().post(message);
    }
}
