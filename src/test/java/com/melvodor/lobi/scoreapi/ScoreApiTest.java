/*
 * Tests the score API client against the local ranking server: token checks, install id, nonce and
 * hash checks. Every call reports through callback, which queues (status, json). next() waits up
 * to 10 seconds for the next result and formats it as the status plus either the first error or
 * the whole reply. The server and client are set up before each test.
 */
package com.melvodor.lobi.scoreapi;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;

import com.melvodor.lobi.identity.SdkInfo;
import com.melvodor.lobi.internal.api.security.HashUtil;
import com.melvodor.lobi.libnakamap.datastore.AccountDatastore;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.LobiCore;
import com.melvodor.lobi.sdk.LobiCoreAPI;
import com.melvodor.lobi.sdk.ranking.LobiRankingAPI;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import jp.co.dalrenex.sprout.host.RankingServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreApiTest {
	private final BlockingQueue<Object[]> results = new LinkedBlockingQueue<>();
	/**
	 * Results come back asynchronously; the queue lets the test thread block until one arrives.
	 */
	private final LobiCoreAPI.APICallback callback = (status, json) -> results.add(new Object[] {status, json});

	@Before
	public void setUp() throws Exception {
		RankingServer.start();
		LobiCore.setup(RuntimeEnvironment.getApplication());
	}

	/** The next result as "status message-or-reply". */
	private String next() throws InterruptedException {
		// poll returns null after 10 seconds, and the array access then throws, so a missing reply
		// fails the test rather than hanging it.
		Object[] r = results.poll(10, SECONDS);
		JSONObject json = (JSONObject) r[1];
		// For status 401 and {"error":["token not set"]} this gives "401 token not set".
		return r[0] + " " + (json.has("error") ? json.optJSONArray("error").optString(0) : json.toString());
	}

	@Test
	public void tokenIsCheckedBeforeAndByTheServer() throws Exception {
		LobiRankingAPI.sendRanking("t1", 5, callback);
		assertEquals("401 token not set", next());
		// A user whose token the server never issued must get "invalid token.".
		AccountDatastore.setCurrentUser(new UserValue("u0", "x", "forged"));
		LobiRankingAPI.getRankingList(LobiRankingAPI.Range.All, callback);
		assertEquals("401 invalid token.", next());

		// The constructor is private and reached by reflection; two new instances must give the
		// same install id, so it does not change per instance.
		Constructor<SdkInfo> sdkInfo = SdkInfo.class.getDeclaredConstructor();
		sdkInfo.setAccessible(true);
		assertEquals(sdkInfo.newInstance().getInstallId(), sdkInfo.newInstance().getInstallId());
	}

	@Test
	public void scoreNeedsFreshNonceAndMatchingHash() throws Exception {
		LobiCoreAPI.signupWithBaseName("p", callback);
		// The signup reply is discarded; it only creates a current user with a token.
		next();
		String nonce = nonce();
		// The hash covers score 9 while 10 is sent, so the server must reject it.
		assertEquals("400 invalid hash.", post("9", "10", nonce));
		nonce = nonce();
		// With a fresh nonce and matching hash the reply is expected to start with "0 ".
		assertEquals(0, post("9", "9", nonce).indexOf("0 "));
		// The same nonce a second time must be refused.
		assertEquals("400 invalid nonce.", post("9", "9", nonce));
	}

	private String nonce() throws Exception {
		NonceFetcher.fetch(callback);
		// The nonce is read from the raw reply because next() would only return the formatted
		// text.
		return ((JSONObject) results.poll(10, SECONDS)[1]).getString("nonce");
	}

	private String post(String signed, String sent, String nonce) throws Exception {
		String token = AccountDatastore.getCurrentUser().getToken();
		Map<String, String> params = new HashMap<>();
		params.put("token", token);
		params.put("score", sent);
		params.put("version", "1.0");
		params.put("key", nonce);
		params.put("date", "1");
		// The hash covers token, ranking "t2", the signed score, date "1", version "1.0" and the
		// nonce; the params carry the same values except the score, which is the sent one.
		params.put("hash", HashUtil.createHash(token, "t2", signed, "1", "1.0", nonce));
		ApiClient.request(1, Endpoints.scoreUrl("t2"), params, callback::onResult);
		return next();
	}
}
