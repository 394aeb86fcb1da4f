/*
 * Callback for a received notification, carrying its id, text, extra JSON, and flags for remote
 * origin and for whether it launched the app.
 */
package com.lanvanex.konect.sdk;

import org.json.JSONObject;

public interface NotificationListener {
    void onNotification(String id, String message, JSONObject extra, boolean isRemote,
            boolean wasLaunch);
}
