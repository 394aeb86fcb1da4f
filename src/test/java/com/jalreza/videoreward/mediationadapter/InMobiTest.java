/*
 * Checks that reward details saved by one adapter can be loaded by another with the same property
 * id, and that edits to the track-URL file remove only the line whose URL matches. adapter() sets
 * up an adapter with the given dist response and then sets its propertyId.
 */
package com.jalreza.videoreward.mediationadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalreza.videoreward.AdstirVideoRewardDistResponse;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InMobiTest {
	private static InMobi adapter(Activity a, String propertyId, AdstirVideoRewardDistResponse dist) {
		InMobi m = new InMobi();
		m.setUp(a, null, dist, 1, null);
		m.propertyId = propertyId;
		return m;
	}

	@Test
	public void rewardInfosAndTrackUrls() throws Exception {
		Activity a = Robolectric.buildActivity(Activity.class).get();
		AdstirVideoRewardDistResponse dist = new AdstirVideoRewardDistResponse();
		dist.setSpId(7);
		dist.setNid(3);
		dist.setCurrency("gem");
		dist.setAmount("5");
		InMobi saved = adapter(a, "p-1", dist);
		saved.setAdId("ifa-1");
		AdapterBase.mediaUserId = "u-1";
		assertTrue(saved.saveRewardInfos());
		// Cleared so the later check proves loadRewardInfos puts the static user id back.
		AdapterBase.mediaUserId = null;
		InMobi loaded = adapter(a, "p-1", null);
		assertTrue(loaded.loadRewardInfos());
		AdstirVideoRewardDistResponse d = loaded.getDistResponse();
		assertEquals(List.of(7, 3, "gem", "5", "ifa-1", "u-1"),
				List.of(d.getSpId(), d.getNid(), d.getCurrency(), d.getAmount(), loaded.getAdId(), AdapterBase.mediaUserId));
		// Nothing saved under another property id, so loading fails.
		assertFalse(adapter(a, "p-2", null).loadRewardInfos());

		AdapterBase.appendTrackUrl(a, "0\thttp://cb.test/1\n");
		AdapterBase.appendTrackUrl(a, "0\thttp://cb.test/12\n");
		// Removing ".../1" must leave the ".../12" line, so a URL that only starts with the given
		// one is not removed.
		AdapterBase.clearSpecifiedUrl(a, "http://cb.test/1");
		assertEquals("0\thttp://cb.test/12\n", Files.readString(new File(a.getFilesDir(), "adstir_track_urls.dat").toPath()));
	}
}
