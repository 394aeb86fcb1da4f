/*
 * Wraps a response handler in an API callback whose onResult leaves the code and JSON unused; the
 * handler is only stored.
 */
package com.melvodor.lobi.scoreapi;

import com.melvodor.lobi.sdk.LobiCoreAPI;

import org.json.JSONObject;

class IgnoredResultCallback implements LobiCoreAPI.APICallback {

    final BaseResponseHandler callback;

    IgnoredResultCallback(final BaseResponseHandler callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int responseCode, JSONObject json) {
    }
}
