/*
 * Reads the device's default user agent and sends a blocking GET that returns the body as text, or
 * null on failure.
 */
package com.jalreza.common;

import android.content.Context;
import android.webkit.WebSettings;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP通信
 */
public final class Http {
	private Http() {
	}

	/**
	 * @return 端末のユーザエージェント
	 */
	public static String getUA(Context context) {
		return WebSettings.getDefaultUserAgent(context);
	}

	/**
	 * GETリクエストを送る
	 * @return レスポンス本文、失敗時はnull
	 */
	public static String getHttp(String url, int timeoutSeconds, String userAgent) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			// Seconds are converted to milliseconds, and the same limit applies to both connecting
			// and reading.
			connection.setConnectTimeout(timeoutSeconds * 1000);
			connection.setReadTimeout(timeoutSeconds * 1000);
			if (userAgent != null) {
				connection.setRequestProperty("User-Agent", userAgent);
			}
			// Any status other than 200 gives null, just as an exception does.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			try (InputStream in = connection.getInputStream()) {
				// The body is always decoded as UTF-8, whatever charset the response declares.
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			Log.d(e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
