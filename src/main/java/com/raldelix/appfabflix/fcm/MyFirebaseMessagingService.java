package com.raldelix.appfabflix.fcm;

import android.content.Context;
import android.content.Intent;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Objects;

import org.json.JSONObject;

import broadcast.BroadcastSender;

/**
 * Receives FCM messages. A data message with a parsable data.payload object becomes a local "PUSH"
 * broadcast.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onNewToken(String token) {

    }

    /**
     * Finishes with success at once and performs no work.
     */
    public static class MyWorker extends Worker {

        public MyWorker(Context context, WorkerParameters workerParameters) {
            super(context, workerParameters);
        }

        @Override
        public final Result doWork() {
            return Result.success();
        }
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        remoteMessage.getFrom();

        // Check if data is present
        if (remoteMessage.getData().size() > 0) {
            Objects.toString(remoteMessage.getData());

            String data = remoteMessage.getData().toString();

            try {
                // Expects nested data → payload objects. If parsing fails or either key is
                // missing, control ends in the catch and no broadcast is sent.
                JSONObject json = new JSONObject(data).getJSONObject("data").getJSONObject("payload");
                Intent intent;
                // getString throws if UpdateName is absent, which also ends in the catch without a
                // broadcast.
                if(json.has("isUpdateAvailable") && json.getString("UpdateName").equals("1")) {
                    // Create an Intent to send the broadcast
                    intent = new Intent("PUSH");
                    // Add data to the intent if needed
                    intent.putExtra("UpdateAvailable", "New Update Available");
                    // Send broadcast
                    BroadcastSender.get(this).send(intent);
                } else {
                    // Create an Intent to send the broadcast
                    intent = new Intent("PUSH");
                    // Add data to the intent if needed
                    intent.putExtra("UpdateAvailable", "New Update Available");
                    // Send broadcast
                    BroadcastSender.get(this).send(intent);
                }


            } catch (Exception e) {

            }

        }

        // Check if there is a notification payload
        if (remoteMessage.getNotification() != null) {
            remoteMessage.getNotification().getBody();
        }

    }
}
