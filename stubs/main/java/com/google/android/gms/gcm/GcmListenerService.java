// Stand-in for Google Play Services' GCM listener service: a started intent (extras "from" and the
// message data) reaches onMessageReceived off the main thread, as GCM's receiver delivers it.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

	public void onMessageReceived(String from, Bundle data) {
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String from = intent.getStringExtra("from");
		Bundle data = intent.getExtras();
		new Thread(() -> {
			onMessageReceived(from, data);
			stopSelf(startId);
		}).start();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
