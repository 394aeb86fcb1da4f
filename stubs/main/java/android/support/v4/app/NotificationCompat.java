// Stand-in for the Android support library's NotificationCompat (obfuscated builder method names):
// the builder hands on to android.app.Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class NotificationCompat {

	public static class Builder {
		private final Notification.Builder builder;

		public Builder(Context context) {
			builder = new Notification.Builder(context);
		}

		public Builder a(int icon) {
			builder.setSmallIcon(icon);
			return this;
		}

		public Builder a(CharSequence title) {
			builder.setContentTitle(title);
			return this;
		}

		public Builder b(CharSequence text) {
			builder.setContentText(text);
			return this;
		}

		public Builder c(CharSequence ticker) {
			builder.setTicker(ticker);
			return this;
		}

		public Builder a(long when) {
			builder.setWhen(when);
			return this;
		}

		public Builder a(PendingIntent intent) {
			builder.setContentIntent(intent);
			return this;
		}

		public Builder a(boolean autoCancel) {
			builder.setAutoCancel(autoCancel);
			return this;
		}

		public Builder a(Bitmap largeIcon) {
			builder.setLargeIcon(largeIcon);
			return this;
		}

		public Notification a() {
			return builder.build();
		}
	}
}
