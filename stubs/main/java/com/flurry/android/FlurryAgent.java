// Stand-in for the Flurry analytics SDK: starting a session only logs it.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
	private FlurryAgent() {
	}

	public static void init(Context context, String apiKey) {
		Log.i("FlurryAgent", "analytics session started for " + context.getPackageName() + " with key " + apiKey);
	}
}
