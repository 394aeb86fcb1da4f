package jp.co.dalrenex.sprout;

import android.util.Log;

import com.lanvanex.konect.sdk.NotificationListener;

import org.json.JSONObject;

public class NotificationsCallback implements NotificationListener {

	private final AppActivity activity;

	public NotificationsCallback(AppActivity activity) {
		this.activity = activity;
	}

	/**
	 * A message that arrives while the game is open is shown in a dialog; one the user opened the
	 * game with is only logged.
	 */
	@Override
	public void onNotification(String id, String message, JSONObject extra,
			boolean isRemote, boolean wasLaunch) {
		// Remote and local messages are handled alike; only wasLaunch picks the branch.
		if (wasLaunch) {
			Log.d(activity.getClass().getSimpleName(), "launched by notification " + id + ": " + message);
		} else {
			AppActivity.showMsg(message);
		}
	}
}
