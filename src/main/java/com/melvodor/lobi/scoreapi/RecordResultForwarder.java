/*
 * Relays the record response code and JSON to the response handler stored in the RecordTask that
 * sent the request.
 */
package com.melvodor.lobi.scoreapi;

import org.json.JSONObject;

class RecordResultForwarder extends BaseResponseHandler {

    final RecordTask parent;

    RecordResultForwarder(final RecordTask parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(final int responseCode, final JSONObject json) {
        this.parent.callback.onResponse(responseCode, json);
    }
}
