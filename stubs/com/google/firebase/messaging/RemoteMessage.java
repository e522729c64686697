// Stand-in for Firebase Cloud Messaging's RemoteMessage: a push message built from a Bundle, as
// the push service hands it over; its string entries are the data payload.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data = new LinkedHashMap<>();
    private final Notification notification;
    private final String from;

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            if (bundle.get(key) instanceof String && !key.startsWith("gcm.notification.") && !key.equals("from")) {
                data.put(key, bundle.getString(key));
            }
        }
        this.from = bundle.getString("from");
        String body = bundle.getString("gcm.notification.body");
        this.notification = body == null ? null : new Notification(body);
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
