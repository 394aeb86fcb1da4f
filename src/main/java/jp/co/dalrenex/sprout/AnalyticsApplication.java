/*
 * Application subclass that creates Google Analytics trackers on demand and caches one per
 * TrackerName.
 */
package jp.co.dalrenex.sprout;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class AnalyticsApplication extends Application {

	private static final String PROPERTY_ID = "YOUR_GA_TRACKING_ID";

	public enum TrackerName {
		APP_TRACKER
	}

	private final HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	// トラッカーは名前ごとに最初の呼び出しで作り、以後は同じものを返す
	public synchronized Tracker getTracker(TrackerName trackerId) {
		// The synchronized method guards the HashMap, which is not thread-safe, so concurrent
		// first calls still create only one tracker per name.
		if (!mTrackers.containsKey(trackerId)) {
			// Every name gets a tracker for the same PROPERTY_ID.
			mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(PROPERTY_ID));
		}
		return mTrackers.get(trackerId);
	}
}
