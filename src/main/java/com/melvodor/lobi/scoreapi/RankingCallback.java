/*
 * Continues a ranking fetch after the login check. A nonzero code is handed straight to the task's
 * callback, while zero sends the ranking request.
 */
package com.melvodor.lobi.scoreapi;

import com.melvodor.lobi.libnakamap.datastore.AccountDatastore;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.LobiCoreAPI;

import java.util.Map;

import org.json.JSONObject;

class RankingCallback implements LobiCoreAPI.APICallback {

    final RankingTask parent;

    RankingCallback(final RankingTask parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(final int responseCode, final JSONObject json) {
        // A nonzero code ends the chain here, and the caller receives the same code and JSON
        // unchanged.
        if (responseCode != 0) {
            this.parent.callback.onResult(responseCode, json);
        } else {
            final UserValue user = AccountDatastore.getCurrentUser();

            final Map params = ApiClient.createBaseParams();
            params.putAll(new RankingParams(this, user));

            // The parameters go both into the query string and into the params argument. The reply
            // returns to the task's callback through the forwarder.
            ApiClient.request(0, Endpoints.rankingUrl(this.parent.path) + "?" + QueryBuilder.build(params), params, new RankingResultForwarder(this));
        }
    }
}
