package com.melvodor.lobi.scoreapi;

import com.melvodor.lobi.libnakamap.datastore.AccountDatastore;
import com.melvodor.lobi.libnakamap.value.UserValue;

import java.util.Map;

import org.json.JSONObject;

/**
 * Second step of score submission: a successful response supplies the nonce that signs the score
 * request.
 */
class ScoreSubmitCallback implements ApiClient.ResponseHandler {

    final NonceResultCallback owner;
    final String key;

    ScoreSubmitCallback(final NonceResultCallback owner, final String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void onResponse(final int responseCode, final JSONObject json) {
        // Any non-zero code ends the chain and goes straight to the caller's callback.
        if (responseCode != 0) {
            this.owner.parent.task.callback.onResult(responseCode, json);
        } else {
            // The server's "date" field serves as the nonce; optString gives "" if it is absent.
            final String nonce = json.optString("date");

            final UserValue user = AccountDatastore.getCurrentUser();

            final Map params = ApiClient.createBaseParams();
            params.putAll(new ScoreParams(this, user, nonce));

            ApiClient.request(1, Endpoints.scoreUrl(this.owner.parent.task.rankingId), params, new ScoreResultForwarder(this));
        }
    }
}
