// Stand-in for the InMobi SDK 4 (com.inmobi.commons.InMobi): keeps the property ids that were initialised.
package com.inmobi.commons;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public final class InMobi {
	private static final Set<String> initialized = new HashSet<>();

	private InMobi() {
	}

	public static void initialize(Activity activity, String propertyId) {
		synchronized (initialized) {
			initialized.add(propertyId);
		}
	}

	public static boolean isInitialized(String propertyId) {
		synchronized (initialized) {
			return initialized.contains(propertyId);
		}
	}
}
