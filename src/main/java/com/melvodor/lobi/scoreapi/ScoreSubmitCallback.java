package com.melvodor.lobi.scoreapi;

import com.melvodor.lobi.libnakamap.datastore.AccountDatastore;
import com.melvodor.lobi.libnakamap.value.UserValue;

import java.util.Map;

import org.json.JSONObject;

/**
 * Second step of score submission: a successful response supplies the date that signs the score
 * request along with the nonce, which is sent as "key".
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
            // optString gives "" if the server's "date" field is absent.
            final String date = json.optString("date");

            final UserValue user = AccountDatastore.getCurrentUser();

            final Map params = ApiClient.createBaseParams();
            params.putAll(new ScoreParams(this, user, date));

            ApiClient.request(1, Endpoints.scoreUrl(this.owner.parent.task.rankingId), params, new ScoreResultForwarder(this));
        }
    }
}
