/*
 * Receives GCM push messages and, only while the SDK is enabled and the sender matches the
 * expected id, hands the payload's "message" string to the popup service and to local broadcast
 * receivers under the "envelop" extra.
 */
package com.lanvanex.konect.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.gcm.GcmListenerService;

public class KonectNotificationsListenerService extends GcmListenerService {

	@Override
	public void onMessageReceived(String from, Bundle data) {

		// Disabled SDK drops every message before any parsing.
		if (KonectSdk.isEnabled() == false) return;

		try {
			if (from.equals("YOUR_GCM_SENDER_ID")) {

				Context c = getApplicationContext();

				Intent i = new Intent(c, KonectNotificationsPopupService.class);
				i.setAction("com.lanvanex.konect.sdk.launch_from_remote_notification");
				i.putExtra("envelop", data.getString("message"));

				c.startService(i);

				LocalBroadcastManager.getInstance(c).sendBroadcast(i);
			}

		} catch (Throwable t) {
			// Any throwable, such as a null sender or bundle, is reported rather than crashing the
			// listener.
			ErrorReporter.report(t);
		}
	}
}
