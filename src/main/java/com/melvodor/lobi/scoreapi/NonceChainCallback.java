/*
 * Starts the score-submit callback chain: a non-zero status goes straight to the task's callback;
 * a zero status begins a nonce fetch, handled by the next callback.
 */
package com.melvodor.lobi.scoreapi;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;

import org.json.JSONObject;

class NonceChainCallback implements APICallback {

	final ScoreSubmitTask task;

	NonceChainCallback(final ScoreSubmitTask task) {
		this.task = task;
	}

	@Override
	public void onResult(final int status, final JSONObject response) {
		if (status != 0) {
			task.callback.onResult(status, response);
			return;
		}

		NonceFetcher.fetch(new NonceResultCallback(this));
	}

}
