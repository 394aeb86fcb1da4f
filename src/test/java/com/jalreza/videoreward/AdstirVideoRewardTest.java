/*
 * Runs the video reward ad through the game activity and checks the "cbAd(n)" callbacks recorded
 * in NativeGame.calls. The first test goes through load, show, reward and a second load, and
 * checks the tracking line written to the app's files directory. The second test expects code 101
 * once for a refused media id and once for a refused spot.
 */
package com.jalreza.videoreward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import jp.co.dalrenex.sprout.AppActivity;
import jp.co.dalrenex.sprout.host.Host;
import jp.co.dalrenex.sprout.host.NativeGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdstirVideoRewardTest {
	private static List<String> ads() {
		// Filters while holding the list's monitor, so no writer that synchronizes on the same
		// list can change it during the stream.
		synchronized (NativeGame.calls) {
			return NativeGame.calls.stream().filter(c -> c.startsWith("cbAd")).toList();
		}
	}

	@Test
	public void loadsShowsRewardsAndLoadsAgain() throws Exception {
		AppActivity a = Host.launch();
		assertTrue(Host.await(() -> ads().size() == 1));
		AppActivity.showAdstirVideo();
		assertTrue(Host.await(() -> ads().size() == 4));
		File track = new File(a.getFilesDir(), "adstir_track_urls.dat");
		assertTrue(Host.await(() -> track.length() > 0));
		// One line is expected: a leading 0, a tab, then the callback URL with a 36-character
		// reward id and a 40-hex-digit validation value, ending in a newline.
		assertTrue(Files.readString(track.toPath()).matches("0\thttp://vr\\.reward-callback\\.example/video/reward/callback/"
				+ "inmobi_sdk\\?spid=\\d+&nid=1&user=developers%40studio\\.example&ifa=&rwd_id=[-0-9a-f]{36}"
				+ "&rwd_currency=coin&rwd_amount=10&validation=[0-9a-f]{40}\n"));
		AppActivity.loadAdstirVideo();
		AppActivity.showAdstirVideo();
		assertTrue(Host.await(() -> ads().size() == 6));
		// The exact order of the six codes is part of the expected flow.
		assertEquals(List.of("cbAd(100)", "cbAd(102)", "cbAd(105)", "cbAd(104)", "cbAd(103)", "cbAd(100)"), ads());
	}

	@Test
	public void refusedMediaOrSpotFails() throws Exception {
		AppActivity a = Host.launch();
		// The activity's static listener is read by reflection; get(null) works because the field
		// is static.
		Field listener = AppActivity.class.getDeclaredField("listener");
		listener.setAccessible(true);
		AdstirVideoReward.init(a, "unknown-media", new int[] {1});
		for (AdstirVideoReward r : List.of(new AdstirVideoReward(a, "unknown-media", 1),
				new AdstirVideoReward(a, "YOUR_ADSTIR_MEDIA_ID", 2))) {
			r.setAdstirVideoRewardListener((AdstirVideoRewardListener) listener.get(null));
			r.load();
		}
		// Each of the two loads must report 101 once.
		assertTrue(Host.await(() -> Collections.frequency(ads(), "cbAd(101)") == 2));
	}
}
