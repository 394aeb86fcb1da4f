/*
 * Builds Twitter clients with the app's consumer key and secret. Keeps the user's access token and
 * secret in the private "twitter_access_token" preferences, which TwitterOAuthActivity fills after
 * login.
 */
package jp.co.Share.Twitter;

import android.content.Context;
import android.content.SharedPreferences;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;

public class TwitterUtils {

	private static final String CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
	private static final String CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";
	private static final String PREF_NAME = "twitter_access_token";
	private static final String TOKEN = "token";
	private static final String TOKEN_SECRET = "token_secret";

	/**
	 * The factory reads twitter4j's configuration (e.g. the twitter4j.restBaseURL system
	 * property). The stored access token is set when there is one.
	 */
	public static Twitter getTwitterInstance(Context context) {
		// Each call makes a new instance, so callers do not share token state.
		Twitter twitter = new TwitterFactory().getInstance();
		twitter.setOAuthConsumer(CONSUMER_KEY, CONSUMER_SECRET);
		AccessToken token = loadAccessToken(context);
		// Without a stored token, the client carries only the consumer credentials, which is
		// enough to start OAuth.
		if (token != null) {
			twitter.setOAuthAccessToken(token);
		}
		return twitter;
	}

	public static void storeAccessToken(Context context, AccessToken accessToken) {
		// commit writes synchronously, so loadAccessToken right after returns the new token.
		prefs(context).edit()
				.putString(TOKEN, accessToken.getToken())
				.putString(TOKEN_SECRET, accessToken.getTokenSecret())
				.commit();
	}

	public static AccessToken loadAccessToken(Context context) {
		SharedPreferences prefs = prefs(context);
		String token = prefs.getString(TOKEN, null);
		String tokenSecret = prefs.getString(TOKEN_SECRET, null);
		// Both parts are needed. If either one is missing, there is no token, and hasAccessToken
		// reports false.
		if (token == null || tokenSecret == null) {
			return null;
		}
		return new AccessToken(token, tokenSecret);
	}

	public static boolean hasAccessToken(Context context) {
		return loadAccessToken(context) != null;
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}
}
