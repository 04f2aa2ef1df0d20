// Stand-in for the Firebase Cloud Messaging SDK's RemoteMessage: a data-only message.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public String getFrom() {
        return "standin-sender";
    }

    public Map<String, String> getData() {
        return data;
    }

    /**
     * Always null, so every message here is data-only, unlike Firebase, which returns the
     * notification payload when one was sent.
     */
    public Notification getNotification() {
        return null;
    }

    public static class Notification {
        public String getBody() {
            return null;
        }
    }
}
