/*
 * Delivers the score response code and JSON to the submit task's callback, which is reached
 * through the nonce step's owner chain.
 */
package com.melvodor.lobi.scoreapi;

import org.json.JSONObject;

class ScoreResultForwarder extends BaseResponseHandler {

    final ScoreSubmitCallback parent;

    ScoreResultForwarder(final ScoreSubmitCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(final int responseCode, final JSONObject json) {
        this.parent.owner.parent.task.callback.onResult(responseCode, json);
    }
}
