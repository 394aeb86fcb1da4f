/*
 * Passes the ranking response code and JSON, unchanged, to the callback held by the originating
 * RankingTask.
 */
package com.melvodor.lobi.scoreapi;

import org.json.JSONObject;

class RankingResultForwarder extends BaseResponseHandler {

    final RankingCallback parent;

    RankingResultForwarder(final RankingCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(int responseCode, JSONObject json) {
        this.parent.parent.callback.onResult(responseCode, json);
    }
}
