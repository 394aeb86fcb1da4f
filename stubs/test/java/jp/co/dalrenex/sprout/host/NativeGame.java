package jp.co.dalrenex.sprout.host;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.dalrenex.sprout.AppActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stand-in for the native Cocos2d-x game: receives AppActivity's static native callbacks, prints
 * each call with its argument and keeps it in {@link #calls} for the console and the tests.
 */
@Implements(AppActivity.class)
public class NativeGame extends ShadowActivity {
	public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

	private static void record(String call) {
		System.out.println("[native] " + call);
		calls.add(call);
	}

	@Implementation
	protected static void cbShare(int param) {
		record("cbShare(" + param + ")");
	}

	@Implementation
	protected static void cbGetRankingList(String json) {
		record("cbGetRankingList(" + json + ")");
	}

	@Implementation
	protected static void cbGetRankingDetail(String json) {
		record("cbGetRankingDetail(" + json + ")");
	}

	@Implementation
	protected static void cbSendRanking(String json) {
		record("cbSendRanking(" + json + ")");
	}

	@Implementation
	protected static void cbAd(int type) {
		record("cbAd(" + type + ")");
	}
}
