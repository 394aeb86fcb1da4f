// Stand-in for Google Analytics: hands out trackers that log and keep the hits they send.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
	private final Context context;

	private GoogleAnalytics(Context context) {
		this.context = context.getApplicationContext();
	}

	public static GoogleAnalytics getInstance(Context context) {
		// A new object each call, unlike Google Analytics' single instance.
		return new GoogleAnalytics(context);
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(context.getPackageName(), trackingId);
	}
}
