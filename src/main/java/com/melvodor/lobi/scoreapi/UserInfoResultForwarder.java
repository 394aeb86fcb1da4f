/*
 * Passes the user-info response code and JSON unchanged to the callback of the UserInfoTask that
 * made the request.
 */
package com.melvodor.lobi.scoreapi;

import org.json.JSONObject;

class UserInfoResultForwarder extends BaseResponseHandler {

    final UserInfoTask parent;

    UserInfoResultForwarder(final UserInfoTask parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(int responseCode, JSONObject json) {
        this.parent.callback.onResult(responseCode, json);
    }
}
