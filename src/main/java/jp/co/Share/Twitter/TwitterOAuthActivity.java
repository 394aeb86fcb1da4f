/*
 * Runs twitter4j's OAuth flow in two background steps. onCreate fetches a request token and opens
 * its authorization URL in the browser. onNewIntent runs when the browser returns to CALLBACK_URL:
 * it exchanges the verifier for an access token, stores the token, then posts the pending message,
 * adding the image file if it exists. mRequestToken links the two steps, and every ending shows a
 * toast and finishes.
 */
package jp.co.Share.Twitter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

import twitter4j.StatusUpdate;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

/**
 * Logs in with OAuth through the browser, stores the access token and posts the tweet that was
 * pending when the login started. The browser returns to the callback URL, which reaches this
 * singleTask activity as a new intent.
 */
public class TwitterOAuthActivity extends Activity {

	private static final String CALLBACK_URL = "sprout://twitter";
	/**
	 * These are static so they are shared with the activity instance that starts later. They must
	 * be set before the activity starts, because the post reads them after login.
	 */
	private static String mPendingMsg;
	private static String mPendingPath;

	private Twitter mTwitter;
	private RequestToken mRequestToken;

	public static void setPendingTweet(String msg, String path) {
		mPendingMsg = msg;
		mPendingPath = path;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTwitter = TwitterUtils.getTwitterInstance(this);
		startAuthorize();
	}

	private void startAuthorize() {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				try {
					// Set on the background thread and read later in onNewIntent. If it is still
					// null there, this step did not succeed.
					mRequestToken = mTwitter.getOAuthRequestToken(CALLBACK_URL);
					return mRequestToken.getAuthorizationURL();
				} catch (TwitterException e) {
					Log.e(getClass().getSimpleName(), "request token: " + e.getMessage());
					return null;
				}
			}

			@Override
			protected void onPostExecute(String url) {
				if (url != null) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} else {
					finishWithToast("ログイン失敗");
				}
			}
		}.execute();
	}

	// ブラウザからコールバックURLで戻ってくる。拒否されたときは oauth_verifier がない
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Uri uri = intent.getData();
		// Intents that are not for the callback URL are ignored, and the activity is not finished.
		if (uri == null || !uri.toString().startsWith(CALLBACK_URL)) {
			return;
		}
		String verifier = uri.getQueryParameter("oauth_verifier");
		if (verifier == null || mRequestToken == null) {
			finishWithToast("ログイン失敗");
			return;
		}
		new AsyncTask<String, Void, String>() {
			@Override
			protected String doInBackground(String... params) {
				try {
					AccessToken token = mTwitter.getOAuthAccessToken(mRequestToken, params[0]);
					// The token is stored before posting, so a failed tweet still leaves the user
					// logged in for next time.
					TwitterUtils.storeAccessToken(TwitterOAuthActivity.this, token);
				} catch (TwitterException e) {
					Log.e(getClass().getSimpleName(), "access token: " + e.getMessage());
					return "ログイン失敗";
				}
				try {
					StatusUpdate statusUpdate = new StatusUpdate(mPendingMsg);
					File file = new File(mPendingPath);
					// If no file exists at the path, only the text is posted.
					if (file.exists()) {
						statusUpdate.media(file);
					}
					mTwitter.updateStatus(statusUpdate);
					return "ツイート完了";
				} catch (TwitterException e) {
					Log.e(getClass().getSimpleName(), "tweet: " + e.getMessage());
					return "ツイート失敗";
				}
			}

			@Override
			protected void onPostExecute(String result) {
				finishWithToast(result);
			}
		}.execute(verifier);
	}

	private void finishWithToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		finish();
	}
}
