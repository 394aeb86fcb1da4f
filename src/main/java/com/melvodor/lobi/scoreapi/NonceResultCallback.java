/*
 * Runs after the nonce fetch: a failure goes back to the task's callback, and a success fetches
 * the date, carrying the nonce forward into the submit callback.
 */
package com.melvodor.lobi.scoreapi;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;

import org.json.JSONObject;

class NonceResultCallback implements APICallback {

	final NonceChainCallback parent;

	NonceResultCallback(final NonceChainCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(final int status, final JSONObject response) {
		if (status != 0) {
			parent.task.callback.onResult(status, response);
			return;
		}

		// A missing "nonce" field yields an empty string rather than an error, and the chain
		// continues with it.
		final String nonce = response.optString("nonce");
		NonceFetcher.fetchDate(new ScoreSubmitCallback(this, nonce));
	}

}
