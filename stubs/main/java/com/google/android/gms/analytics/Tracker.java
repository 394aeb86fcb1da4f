// Stand-in for Google Analytics' tracker: a sent hit is logged and kept in hits.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
	public final List<Map<String, String>> hits = Collections.synchronizedList(new ArrayList<>());
	private final String app;
	private final String trackingId;
	private String screenName;

	Tracker(String app, String trackingId) {
		this.app = app;
		this.trackingId = trackingId;
	}

	/** Sets the screen name that the following hits carry. */
	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		Map<String, String> sent = new HashMap<>(hit);
		sent.put("&tid", trackingId);
		sent.put("&an", app);
		if (screenName != null) {
			sent.put("&cd", screenName);
		}
		Log.i("GoogleAnalytics", "hit " + sent);
		hits.add(sent);
	}
}
