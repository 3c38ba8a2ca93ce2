// Stand-in for Firebase's RemoteMessage, read from the message Bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    /** The notification payload: its title, body and image URL. */
    public static final class Notification {
        public final String title, body, imageUrl;

        Notification(String title, String body, String imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
        }
    }

    final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The data payload: every key that is not a "google." or "gcm." entry. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** The notification payload ("gcm.n.*" keys), or null when the message has none. */
    public Notification getNotification() {
        if (!"1".equals(bundle.getString("gcm.n.e")) && bundle.getString("gcm.n.title") == null) return null;
        return new Notification(bundle.getString("gcm.n.title"), bundle.getString("gcm.n.body"), bundle.getString("gcm.n.image"));
    }
}
