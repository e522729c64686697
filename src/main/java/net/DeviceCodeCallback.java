package net;

import auth.RealDebridAuth;

import com.raldelix.appfabflix.models.EventMessage;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Answer of Real-Debrid's oauth/v2/device/code request (the RD screens; kind 0 TV, 1 links,
 * 13 phone): hands the code to the sign-in flow, or posts "rdError" when the request failed.
 */
public final class DeviceCodeCallback implements Callback {
    public final RealDebridAuth auth;
    public final int kind;

    public DeviceCodeCallback(RealDebridAuth auth, int kind) {
        this.auth = auth;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        RealDebridAuth.post(new EventMessage("rdError"));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        JSONObject answer = RealDebridAuth.json(response);
        if (answer == null) {
            RealDebridAuth.post(new EventMessage("displayUserCodeNo"));
            return;
        }
        this.auth.onDeviceCode(answer);
    }
}
