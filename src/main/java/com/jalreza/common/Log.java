/*
 * Writes debug and error messages, or throwables with their stack traces, to the Android log under
 * one fixed tag.
 */
package com.jalreza.common;

/**
 * SDKのログ出力
 */
public final class Log {
	private static final String TAG = "AdstirVideoReward";

	private Log() {
	}

	public static void d(String message) {
		android.util.Log.d(TAG, message);
	}

	public static void d(Throwable e) {
		android.util.Log.d(TAG, e.toString(), e);
	}

	public static void e(String message) {
		android.util.Log.e(TAG, message);
	}

	public static void e(Throwable e) {
		android.util.Log.e(TAG, e.toString(), e);
	}
}
