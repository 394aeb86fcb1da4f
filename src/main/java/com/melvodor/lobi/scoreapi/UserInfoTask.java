/*
 * When run, takes the current user's token, adds it to the base parameters and calls the user-info
 * endpoint, relaying the reply to the stored callback.
 */
package com.melvodor.lobi.scoreapi;

import com.melvodor.lobi.libnakamap.datastore.AccountDatastore;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.LobiCoreAPI;

import java.util.Map;

final class UserInfoTask implements Runnable {

    final LobiCoreAPI.APICallback callback;

    UserInfoTask(final LobiCoreAPI.APICallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The user is read when the task runs, not when it is created.
        final UserValue user = AccountDatastore.getCurrentUser();

        final Map params = ApiClient.createBaseParams();
        params.putAll(new TokenParams(this, user));

        ApiClient.request(0, Endpoints.userInfoUrl(), params, new UserInfoResultForwarder(this));
    }
}
