/*
 * Posts a notification when its broadcast arrives, titled with the app's label and showing the
 * intent's message. Tapping the notification opens AppActivity.
 */
package jp.co.dalrenex.sprout;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;

public class LocalNotificationReceiver extends BroadcastReceiver {

	private static final String CHANNEL_ID = "local_notification";

	// onRegisterNotificationOnce のアラームで呼ばれ、notification_id の通知を出す
	@Override
	public void onReceive(Context context, Intent intent) {
		// The id is both the notification's id and the PendingIntent's request code, so a repeated
		// id replaces the earlier notification. A missing extra defaults to 0.
		int id = intent.getIntExtra("notification_id", 0);
		String message = intent.getStringExtra("message");
		ApplicationInfo app = context.getApplicationInfo();
		CharSequence appName = app.loadLabel(context.getPackageManager());

		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Channels are needed from API level O. Creating an existing channel again only
			// updates its name, so calling this on every broadcast is harmless.
			nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName,
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}

		Intent launch = new Intent(context, AppActivity.class);
		// FLAG_UPDATE_CURRENT refreshes a pending intent that reuses the same request code.
		// FLAG_IMMUTABLE stops the receiving app from changing the intent.
		PendingIntent pi = PendingIntent.getActivity(context, id, launch,
				PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

		builder.setSmallIcon(app.icon)
				.setContentTitle(appName)
				.setContentText(message)
				.setContentIntent(pi);
		nm.notify(id, builder.build());
	}
}
