/*
 * Base class for ad network adapters. AdstirVideoReward calls setUp and then fetch. Subclasses
 * report progress through onLoad, onFailed, onStart, onReward, onFinished and onClose, which
 * update the loaded and rewarded flags and post the matching listener call to the main thread. The
 * static helpers keep a file of pending server callback lines in app-private storage, serialised
 * on one lock.
 */
package com.jalreza.videoreward.mediationadapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalreza.common.Log;
import com.jalreza.videoreward.AdstirVideoRewardDistResponse;
import com.jalreza.videoreward.AdstirVideoRewardListener;
import com.jalreza.videoreward.AdstirVideoRewardResult;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * アダプターの基底クラス。イベントはメインスレッドでリスナーに通知する。
 */
public abstract class AdapterBase {

	/** 未送信のサーバコールバックURLファイル（1行に「送信回数\tURL」） */
	private static final String TRACK_URL_FILE = "adstir_track_urls.dat";
	/**
	 * Guards the append and the read-then-rewrite of the callback file so they cannot interleave
	 * between threads in this process.
	 */
	private static final Object TRACK_URL_FILELOCK = new Object();

	/** メディアユーザID */
	protected static String mediaUserId;

	protected Activity activity;
	private Map<String, String> parameters;
	private AdstirVideoRewardDistResponse distResponse;
	/**
	 * Empty, not null, until a subclass sets it.
	 */
	private String adId = "";
	private AdstirVideoRewardListener listener;
	private int spot;
	/**
	 * True from onLoad until onStart or onFailed; showRewardVideo checks it.
	 */
	private boolean loaded;
	/**
	 * Reset by onStart, set by onReward, and read by onClose to decide whether to report
	 * onRewardCanceled.
	 */
	private boolean rewarded;

	public void setUp(Activity activity, Map<String, String> parameters,
			AdstirVideoRewardDistResponse distResponse, int spot, AdstirVideoRewardListener listener) {
		this.activity = activity;
		this.parameters = parameters;
		this.distResponse = distResponse;
		this.spot = spot;
		this.listener = listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	protected Map<String, String> getParameters() {
		return parameters;
	}

	protected AdstirVideoRewardDistResponse getDistResponse() {
		return distResponse;
	}

	protected void setDistResponse(AdstirVideoRewardDistResponse distResponse) {
		this.distResponse = distResponse;
	}

	protected String getAdId() {
		return adId;
	}

	protected void setAdId(String adId) {
		this.adId = adId;
	}

	protected void onLoad(int spot) {
		// The flag changes at once on the calling thread, while the listener hears about it later.
		loaded = true;
		post(() -> listener.onLoad(spot));
	}

	protected void onFailed(int spot) {
		loaded = false;
		post(() -> listener.onFailed(spot));
	}

	protected void onStart() {
		// Showing uses up the load, so another show needs a new fetch first.
		loaded = false;
		rewarded = false;
		post(() -> listener.onStart(spot));
	}

	protected void onReward() {
		rewarded = true;
		post(() -> listener.onReward(spot));
	}

	protected void onFinished(AdstirVideoRewardResult result) {
		post(() -> listener.onFinished(spot));
	}

	protected void onClose() {
		// Both calls are posted to the same main looper in this order, so onRewardCanceled reaches
		// the listener before onClose.
		if (!rewarded) {
			post(() -> listener.onRewardCanceled(spot));
		}
		post(() -> listener.onClose(spot));
	}

	protected void onClicked() {
		Log.d("onClicked " + spot);
	}

	private void post(Runnable event) {
		if (listener != null) {
			// With no listener, events are dropped, but the flags above still change.
			new Handler(Looper.getMainLooper()).post(event);
		}
	}

	/**
	 * 未送信のサーバコールバックを1行追加する
	 */
	public static void appendTrackUrl(Context context, String line) {
		synchronized (TRACK_URL_FILELOCK) {
			try (Writer w = new OutputStreamWriter(
					context.openFileOutput(TRACK_URL_FILE, Context.MODE_APPEND), StandardCharsets.UTF_8)) {
				// The line is written exactly as given, so the caller must supply the trailing
				// newline.
				w.write(line);
			} catch (Exception e) {
				Log.e(e);
			}
		}
	}

	/**
	 * 送信済みのURLの行を削除する
	 */
	public static void clearSpecifiedUrl(Context context, String url) {
		synchronized (TRACK_URL_FILELOCK) {
			StringBuilder rest = new StringBuilder();
			try (BufferedReader br = new BufferedReader(new InputStreamReader(
					context.openFileInput(TRACK_URL_FILE), StandardCharsets.UTF_8))) {
				for (String line; (line = br.readLine()) != null;) {
					// Compares the text after the first tab; a line with no tab is compared whole,
					// because indexOf gives -1 and -1 + 1 = 0. Every matching line is dropped.
					if (!line.substring(line.indexOf('\t') + 1).equals(url)) {
						rest.append(line).append('\n');
					}
				}
			} catch (FileNotFoundException e) {
				// No file means nothing is pending.
				return;
			} catch (Exception e) {
				Log.e(e);
				// A read failure leaves the file unchanged.
				return;
			}
			try (Writer w = new OutputStreamWriter(
					context.openFileOutput(TRACK_URL_FILE, Context.MODE_PRIVATE), StandardCharsets.UTF_8)) {
				w.write(rest.toString());
			} catch (Exception e) {
				Log.e(e);
			}
		}
	}

	public abstract void destroy();

	public abstract void fetch(int spot);

	public abstract void pause();

	public abstract void resume(Activity activity);

	public abstract void show(int spot);
}
