/*
 * Front end for video reward ads. init fetches the media's config on a background thread, calls
 * each listed adapter class's static init on the main thread, and records the outcome in a
 * per-media Setup whose latch opens on success or failure. load waits on that latch in its own
 * thread and then fetches the spot's distribution. fetch, run on the main thread, builds the
 * adapter the distribution names and asks it to load. showRewardVideo, pause, resume and destroy
 * forward to that adapter once it exists.
 */
package com.jalreza.videoreward;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.jalreza.common.Http;
import com.jalreza.common.Log;
import com.jalreza.videoreward.mediationadapter.AdapterBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 動画リワード広告。initで取得したメディアの設定に従い、スポットのディストリビューションのアダプターで広告を表示する。
 */
public class AdstirVideoReward {

	/** 広告サーバのURLを指定するシステムプロパティ */
	private static final String BASE_URL_PROPERTY = "jalreza.videoreward.baseURL";
	/**
	 * Used when the base URL system property is not set.
	 */
	private static final String DEFAULT_BASE_URL = "http://vr.reward-callback.example/video";
	/**
	 * Adapter class names from the server are resolved inside AdapterBase's package.
	 */
	private static final String ADAPTER_PACKAGE = AdapterBase.class.getPackage().getName();
	/**
	 * In seconds; passed to Http.getHttp for both the connect and read timeouts.
	 */
	private static final int TIMEOUT = 10;

	/**
	 * Passed to each adapter's static init, so it must be set before init's main-thread step runs.
	 */
	private static String mediaUserId;
	/** メディアIDごとのinitの設定取得状況 */
	private static final Map<String, Setup> setups = new HashMap<>();

	private final Activity activity;
	private final String mediaId;
	private final int spot;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdstirVideoRewardListener listener;
	private AdapterBase adapter;

	private static final class Setup {
		/**
		 * Counted down once per Setup, whether the fetch failed or the adapters were initialised,
		 * so a waiting load always wakes.
		 */
		final CountDownLatch done = new CountDownLatch(1);
		/** 取得できた設定、失敗時はnull */
		ArrayList<AdstirVideoRewardConfig> configs;
	}

	public AdstirVideoReward(Activity activity, String mediaId, int spot) {
		this.activity = activity;
		this.mediaId = mediaId;
		this.spot = spot;
	}

	public static void setMediaUserID(String id) {
		mediaUserId = id;
	}

	/**
	 * メディアの設定を別スレッドで取得し、設定された各アダプターを初期化する
	 */
	public static void init(final Activity activity, String mediaId, int[] spots) {
		final Setup setup = new Setup();
		synchronized (setups) {
			// A later init for the same media replaces the Setup, and loads started after that
			// wait on the new one.
			setups.put(mediaId, setup);
		}
		StringBuilder spotList = new StringBuilder();
		for (int s : spots) {
			// Spots are joined with commas; for example, {1, 2, 3} becomes "1,2,3".
			spotList.append(spotList.length() > 0 ? "," : "").append(s);
		}
		final String path = "config?media=" + Uri.encode(mediaId) + "&spots=" + spotList;
		new Thread(() -> {
			final ArrayList<AdstirVideoRewardConfig> configs;
			try {
				// On any network or JSON failure, configs stays null, which tells load not to
				// request a distribution.
				configs = parseConfigs(request(activity, path));
			} catch (Exception e) {
				Log.e(e);
				setup.done.countDown();
				return;
			}
			new Handler(Looper.getMainLooper()).post(() -> {
				for (AdstirVideoRewardConfig config : configs) {
					try {
						// Each class must declare a static init(Activity, ArrayList, String), and
						// each one receives the full config list. A failure in one adapter is
						// logged and the others still run.
						Class.forName(ADAPTER_PACKAGE + "." + config.getClassName())
								.getMethod("init", Activity.class, ArrayList.class, String.class)
								.invoke(null, activity, configs, mediaUserId);
					} catch (Exception e) {
						Log.e(e);
					}
				}
				// configs is set before countDown, so the latch makes it visible to a thread
				// returning from await.
				setup.configs = configs;
				setup.done.countDown();
			});
		}).start();
	}

	public void setAdstirVideoRewardListener(AdstirVideoRewardListener listener) {
		this.listener = listener;
	}

	/**
	 * initの設定取得を待ち、スポットのディストリビューションを取得してそのアダプターで広告をロードする
	 */
	public void load() {
		final Setup setup;
		synchronized (setups) {
			// With no Setup, because init was never called for this media, dist stays null and
			// fetch reports failure.
			setup = setups.get(mediaId);
		}
		// Cleared so that showRewardVideo fails until the new adapter is ready.
		adapter = null;
		final String path = "dist?media=" + Uri.encode(mediaId) + "&spot=" + spot;
		new Thread(() -> {
			JSONObject dist = null;
			try {
				if (setup != null) {
					// Blocks this worker thread until init finishes, not the main thread.
					setup.done.await();
					if (setup.configs != null) {
						dist = request(activity, path);
					}
				}
			} catch (Exception e) {
				Log.e(e);
			}
			final JSONObject response = dist;
			// fetch always runs on the main thread, including after a failure.
			handler.post(() -> fetch(response));
		}).start();
	}

	private void fetch(JSONObject response) {
		try {
			if (response == null) {
				// A missing distribution goes down the same failure path as a malformed one.
				throw new JSONException("No distribution for spot " + spot);
			}
			AdstirVideoRewardDistResponse dist = new AdstirVideoRewardDistResponse();
			dist.setSpId(response.getInt("spid"));
			dist.setNid(response.getInt("nid"));
			dist.setCurrency(response.getString("currency"));
			dist.setAmount(response.getString("amount"));
			// The adapter class needs a no-argument constructor that reflection can reach.
			AdapterBase created = (AdapterBase) Class.forName(ADAPTER_PACKAGE + "." + response.getString("adapter"))
					.getDeclaredConstructor().newInstance();
			created.setUp(activity, toMap(response.getJSONObject("parameters")), dist, spot, listener);
			// adapter is assigned before fetch, so a load reported during fetch is already visible
			// to showRewardVideo.
			adapter = created;
			created.fetch(spot);
		} catch (Exception e) {
			Log.e(e);
			if (listener != null) {
				// Any error, including a missing JSON key or an unknown adapter class, ends in
				// onFailed.
				listener.onFailed(spot);
			}
		}
	}

	/**
	 * ロード済みなら広告を表示する
	 */
	public void showRewardVideo() {
		if (adapter != null && adapter.isLoaded()) {
			adapter.show(spot);
		} else if (listener != null) {
			// The callback is posted, so onStartFailed arrives after this call returns.
			handler.post(() -> listener.onStartFailed(spot));
		}
	}

	public void pause() {
		if (adapter != null) {
			adapter.pause();
		}
	}

	public void resume() {
		if (adapter != null) {
			adapter.resume(activity);
		}
	}

	public void destroy() {
		if (adapter != null) {
			adapter.destroy();
		}
	}

	private static JSONObject request(Activity activity, String path) throws JSONException {
		// The path follows a slash, giving for example base + "/dist?media=m&spot=3".
		String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL) + "/" + path;
		String body = Http.getHttp(url, TIMEOUT, Http.getUA(activity.getApplicationContext()));
		// null from Http means a status other than 200 or an I/O failure.
		if (body == null) {
			throw new JSONException("No response from " + url);
		}
		return new JSONObject(body);
	}

	private static ArrayList<AdstirVideoRewardConfig> parseConfigs(JSONObject root) throws JSONException {
		ArrayList<AdstirVideoRewardConfig> configs = new ArrayList<>();
		JSONArray items = root.getJSONArray("configs");
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			ArrayList<AdstirVideoRewardSpot> spots = new ArrayList<>();
			JSONArray spotItems = item.getJSONArray("spots");
			for (int j = 0; j < spotItems.length(); j++) {
				JSONObject s = spotItems.getJSONObject(j);
				spots.add(new AdstirVideoRewardSpot(s.getInt("spot"),
						new AdstirVideoRewardParam(toMap(s.getJSONObject("param")))));
			}
			configs.add(new AdstirVideoRewardConfig(item.getString("className"), spots));
		}
		return configs;
	}

	private static Map<String, String> toMap(JSONObject object) throws JSONException {
		Map<String, String> map = new HashMap<>();
		for (Iterator<String> keys = object.keys(); keys.hasNext();) {
			String key = keys.next();
			// getString converts values that are not strings, such as numbers, into their string
			// form.
			map.put(key, object.getString(key));
		}
		return map;
	}
}
