/*
 * Holds the SDK version string and returns it from a static getter.
 */
package com.jalreza.webview;

/**
 * SDKのWebView（バージョン情報）
 */
public final class MraidWebView {
	private static final String SDK_VERSION = "2.0.0";

	private MraidWebView() {
	}

	public static String getSDKVersion() {
		return SDK_VERSION;
	}
}
