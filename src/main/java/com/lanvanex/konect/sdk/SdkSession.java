/*
 * Stores notification state in the app's private shared preferences: the enabled flag, which
 * defaults to the XML config, the last message id, the viewer id, and a counter for notification
 * ids. Every write uses commit, so it has finished when the setter returns.
 */
package com.lanvanex.konect.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class SdkSession {
    private final SharedPreferences prefs;
    private final boolean defaultNotificationEnabled;

    SdkSession(Context context, XmlConfig config) {
        prefs = context.getSharedPreferences("com_lanvanex_konect_sdk", Context.MODE_PRIVATE);
        defaultNotificationEnabled = config.isEnableDefaultNotificationSettings();
    }

    public boolean isNotificationEnabled() {
        // When the preference has never been written, the config default read at construction
        // applies.
        return prefs.getBoolean("notification_enabled", defaultNotificationEnabled);
    }

    public String getLastMessageId() {
        return prefs.getString("last_message_id", null);
    }

    public void setLastMessageId(String id) {
        prefs.edit().putString("last_message_id", id).commit();
    }

    public String getViewerId() {
        return prefs.getString("viewer_id", null);
    }

    void setViewerId(String viewerId) {
        prefs.edit().putString("viewer_id", viewerId).commit();
    }

    /** A new id on each call, so that notifications stand side by side. */
    public synchronized int getNotificationId() {
        // The first call returns 1, and the count survives restarts; synchronized makes the read,
        // increment and write one step for this instance.
        int id = prefs.getInt("notification_id", 0) + 1;
        prefs.edit().putInt("notification_id", id).commit();
        return id;
    }
}
