/*
 * Exercises the ranking calls the game makes through AppActivity's static methods, whose JSON
 * results come back as native callbacks. It also covers the ranking screens and the profile
 * ranking section. calls() collects the argument text of each callback with a given name. await()
 * waits for the nth one and parses it as JSON. rows() returns the list in the current
 * RankingActivity, or null.
 */
package com.melvodor.lobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.datastore.AccountDatastore;
import com.melvodor.lobi.libnakamap.value.ProfileValue;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.LobiCoreAPI;
import com.melvodor.lobi.sdk.ranking.R;
import com.melvodor.lobi.sdk.ranking.RankingActivity;
import com.melvodor.lobi.sdk.ranking.profile.ProfileRankingSection;

import java.util.ArrayList;
import java.util.List;

import jp.co.dalrenex.sprout.AppActivity;
import jp.co.dalrenex.sprout.host.Host;
import jp.co.dalrenex.sprout.host.NativeGame;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {

	private static List<String> calls(String cb) {
		List<String> out = new ArrayList<>();
		synchronized (NativeGame.calls) {
			for (String c : NativeGame.calls) {
				// The "(" in the prefix stops a longer callback name that starts with cb from
				// matching.
				if (c.startsWith(cb + "(")) {
					// For cb "cbSendRanking", "cbSendRanking({\"score\":120})" gives
					// {"score":120}: the name and "(" are skipped and the final ")" dropped.
					out.add(c.substring(cb.length() + 1, c.length() - 1));
				}
			}
		}
		return out;
	}

	private static JSONObject await(String cb, int n) throws Exception {
		assertTrue(cb, Host.await(() -> calls(cb).size() >= n));
		// n counts from 1, so n = 2 reads the second matching callback.
		return new JSONObject(calls(cb).get(n - 1));
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void scoresRankingsAndUserName() throws Exception {
		Host.launch();
		AppActivity.sendRanking("stage1", 120);
		assertEquals(120, await("cbSendRanking", 1).getLong("score"));
		UserValue first = AccountDatastore.getCurrentUser();
		// Clearing the current user makes the signup create a second player, who scores 300 and is
		// expected at rank 1; the first player is restored afterwards.
		AccountDatastore.setCurrentUser(null);
		LobiCoreAPI.signupWithBaseName("other", (s, d) -> { });
		AppActivity.sendRanking("stage1", 300);
		assertEquals(1, await("cbSendRanking", 2).getInt("rank"));
		AccountDatastore.setCurrentUser(first);

		AppActivity.getRankingDetail("stage1", 10);
		JSONArray entries = await("cbGetRankingDetail", 1).getJSONArray("entries");
		assertEquals(2, entries.length());
		assertEquals(300, entries.getJSONObject(0).getLong("score"));
		// Entries are expected highest score first, so index 1 is the first player's 120 under the
		// default name.
		assertEquals("もやし", entries.getJSONObject(1).getJSONObject("user").getString("name"));

		AppActivity.getRankingList();
		JSONArray rankings = await("cbGetRankingList", 1).getJSONArray("rankings");
		// rank stays 0 if stage1 is missing from the list, which fails the check below.
		int rank = 0;
		for (int i = 0; i < rankings.length(); i++) {
			if (rankings.getJSONObject(i).getJSONObject("ranking").getString("id").equals("stage1")) {
				rank = rankings.getJSONObject(i).getJSONObject("order").getInt("rank");
			}
		}
		// The first player is second, behind the other player's 300.
		assertEquals(2, rank);

		AppActivity.updateUserName("name");
		AppActivity.getRankingDetail("stage1", 10);
		entries = await("cbGetRankingDetail", 2).getJSONArray("entries");
		// After the rename, the same entry must show the new name with its score unchanged.
		assertEquals(120, entries.getJSONObject(1).getLong("score"));
		assertEquals("name", entries.getJSONObject(1).getJSONObject("user").getString("name"));
	}

	@Test
	public void presentRankingOpensTheScreens() throws Exception {
		Host.launch();
		AppActivity.sendRanking("stage2", 50);
		await("cbSendRanking", 1);
		AppActivity.presentRanking("stage2");
		// A named ranking opens with one row, whose name field is expected to hold the name and
		// score joined by two spaces.
		assertTrue(Host.await(() -> rows() != null && rows().getChildCount() == 1));
		assertEquals("もやし  50", text(rows().getChildAt(0), R.id.lobi_ranking_name));

		AppActivity.presentRanking();
		// Without an id the screen must open with no ranking id extra and list the rankings.
		assertTrue(Host.await(() -> Host.activity(RankingActivity.class).getIntent().getStringExtra("EXTRA_RANKING_ID") == null
				&& rows().getChildCount() > 0));
		// row stays null if no row is named stage2, and the text call below then throws.
		View row = null;
		for (int i = 0; i < rows().getChildCount(); i++) {
			if (text(rows().getChildAt(i), R.id.lobi_ranking_name).equals("stage2")) {
				row = rows().getChildAt(i);
			}
		}
		Activity screen = Host.activity(RankingActivity.class);
		assertEquals(screen.getString(R.string.lobisdk_rank_display, 1), text(row, R.id.lobi_ranking_rank));
		row.performClick();
		// Clicking the row must open a new RankingActivity for stage2, not reuse the one on
		// screen.
		assertTrue(Host.await(() -> Host.activity(RankingActivity.class) != screen && rows().getChildCount() == 1));
		assertEquals("stage2", Host.activity(RankingActivity.class).getIntent().getStringExtra("EXTRA_RANKING_ID"));
		assertEquals("もやし  50", text(rows().getChildAt(0), R.id.lobi_ranking_name));
	}

	private static ViewGroup rows() {
		RankingActivity a = Host.activity(RankingActivity.class);
		// Returns null when no RankingActivity exists; the await conditions test this before
		// counting children.
		return a == null ? null : (ViewGroup) a.findViewById(R.id.lobi_ranking_list);
	}

	@Test
	public void profileSectionShowsThreeRankings() throws Exception {
		AppActivity activity = Host.launch();
		// The icon URL points at the test API server.
		String icon = System.getProperty("lobi.api.baseUrl") + "/icons/r.png";
		JSONArray rankings = new JSONArray();
		for (int i = 1; i <= 4; i++) {
			// Four rankings built with org.json's lenient syntax, unquoted keys and single quotes;
			// r2's order has no rank.
			rankings.put(new JSONObject("{ranking: {id: 'r" + i + "', icon: '" + icon + "', name: 'n" + i + "'}, order: {"
					+ (i == 2 ? "" : "rank: " + i) + "}}"));
		}
		Fragment fragment = new Fragment() {
			@Override
			public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
				return inflater.inflate(R.layout.lobi_profile_profile_fragment, container, false);
			}
		};
		// root holds the inflated profile layout that the section fills in.
		View root = fragment.createView(activity.getLayoutInflater(), null, null);
		new ProfileRankingSection(new ProfileValue(new JSONObject().put("rankings", rankings)), fragment, activity, true, "u1");

		ViewGroup list = root.findViewById(R.id.lobi_profile_profile_cover_content_ranking_list);
		// Only three of the four rankings are expected as rows.
		assertEquals(3, list.getChildCount());
		assertEquals("n1", text(list.getChildAt(0), R.id.lobi_ranking_name));
		assertEquals(activity.getString(R.string.lobisdk_rank_display, 3), text(list.getChildAt(2), R.id.lobi_ranking_rank));
		// r2, which has no rank, must show the "no rank" text.
		assertEquals(activity.getString(R.string.lobisdk_rank_display_none), text(list.getChildAt(1), R.id.lobi_ranking_rank));
		// Clicking the third row must start the ranking screen for r3.
		list.getChildAt(2).performClick();
		Host.runStarted();
		assertEquals("r3", Host.lastActivityIntent.getStringExtra("EXTRA_RANKING_ID"));

		View readMore = root.findViewById(R.id.lobi_profile_profile_cover_content_ranking_area_read_more);
		assertEquals(activity.getString(R.string.lobi_see_more), ((TextView) readMore.findViewById(android.R.id.text1)).getText());
		// The read-more row must open the ranking screen with no ranking id.
		readMore.findViewById(R.id.lobi_list_row_area).performClick();
		Host.runStarted();
		assertEquals(RankingActivity.class.getName(), Host.lastActivityIntent.getComponent().getClassName());
		assertNull(Host.lastActivityIntent.getStringExtra("EXTRA_RANKING_ID"));
	}
}
