// Stand-in for the Android support library's LocalBroadcastManager: delivers an intent on the main
// thread to every registered receiver whose filter matches.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LocalBroadcastManager {
	private static LocalBroadcastManager instance;

	private final Context context;
	private final Map<BroadcastReceiver, IntentFilter> receivers = new LinkedHashMap<>();

	private LocalBroadcastManager(Context context) {
		this.context = context;
	}

	public static synchronized LocalBroadcastManager getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app) {
			instance = new LocalBroadcastManager(app);
		}
		return instance;
	}

	public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		// Registering the same receiver again replaces its earlier filter here, unlike the
		// library, which keeps every filter registered for that receiver.
		receivers.put(receiver, filter);
	}

	public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
		receivers.remove(receiver);
	}

	public synchronized boolean sendBroadcast(Intent intent) {
		List<BroadcastReceiver> matched = new ArrayList<>();
		for (Map.Entry<BroadcastReceiver, IntentFilter> e : receivers.entrySet()) {
			if (e.getValue().match(context.getContentResolver(), intent, false, "LocalBroadcastManager") >= 0) {
				matched.add(e.getKey());
			}
		}
		new Handler(Looper.getMainLooper()).post(() -> {
			for (BroadcastReceiver receiver : matched) {
				receiver.onReceive(context, intent);
			}
		});
		return !matched.isEmpty();
	}
}
