package com.melvodor.lobi.scoreapi;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;

import org.json.JSONObject;

/**
 * Hands the user data post's reply to the caller's callback.
 */
class UserDataResultHandler extends BaseResponseHandler {

    final APICallback callback;

    UserDataResultHandler(final APICallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(final int responseCode, final JSONObject json) {
        // The status passes through unchanged: 0 for success, -1 for no HTTP status, otherwise the
        // HTTP code.
        this.callback.onResult(responseCode, json);
    }
}
