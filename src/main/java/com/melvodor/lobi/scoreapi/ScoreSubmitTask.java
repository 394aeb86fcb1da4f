package com.melvodor.lobi.scoreapi;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;

/**
 * Score post: token check, login check, then the nonce chain that signs and sends the score.
 */
final class ScoreSubmitTask implements Runnable {

    final APICallback callback;
    final String rankingId;
    final long score;

    ScoreSubmitTask(final APICallback callback, final String rankingId, final long score) {
        this.callback = callback;
        this.rankingId = rankingId;
        this.score = score;
    }

    @Override
    public void run() {
        // When validate fails it has already answered the callback, and no login check or request
        // follows.
        if (ApiClient.validate(this.callback)) {
            ScoreApi.checkLoginThen(new NonceChainCallback(this));
        }
    }
}
