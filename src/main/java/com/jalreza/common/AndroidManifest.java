/*
 * Checks that every named activity class is declared in the app's own manifest. It collects the
 * declared activity names into a set and then tests each requested name against it.
 */
package com.jalreza.common;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.util.HashSet;
import java.util.Set;

/**
 * AndroidManifest.xmlの定義を調べる
 */
public final class AndroidManifest {
	private AndroidManifest() {
	}

	/**
	 * @return 全てのアクティビティがManifestに定義されていればtrue
	 */
	public static boolean hasActivities(Context context, String... names) {
		Set<String> declared = new HashSet<>();
		try {
			ActivityInfo[] activities = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
			// activities is null when the package declares no activities.
			if (activities != null) {
				for (ActivityInfo info : activities) {
					declared.add(info.name);
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			// If the lookup fails, the set stays empty, so any requested name gives false; passing
			// no names gives true.
			Log.e(e);
		}
		for (String name : names) {
			if (!declared.contains(name)) {
				return false;
			}
		}
		return true;
	}
}
