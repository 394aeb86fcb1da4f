/*
 * Public account calls. Each queues its work on ApiClient's single executor, reads or writes the
 * stored user through AccountDatastore, and answers through APICallback on that executor thread.
 */
package com.melvodor.lobi.sdk;

import com.melvodor.lobi.libnakamap.datastore.AccountDatastore;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.scoreapi.ApiClient;
import com.melvodor.lobi.scoreapi.Endpoints;
import com.melvodor.lobi.scoreapi.ScoreApi;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Account calls; each runs on ApiClient.executor and answers there.
 */
public class LobiCoreAPI {

    /** status 0 is success. */
    public interface APICallback {
        void onResult(int status, JSONObject data);
    }

    /**
     * Creates the account with that display name and stores it as the current user; a user already
     * stored is answered as is.
     */
    public static void signupWithBaseName(final String baseName, final APICallback callback) {
        ApiClient.executor.execute(() -> {
            // If a user is already stored, nothing is sent: the callback gets status 0 with only
            // uid and name, and baseName is ignored.
            final UserValue user = AccountDatastore.getCurrentUser();
            if (user != null) {
                final Map json = new HashMap();
                json.put("uid", user.getUid());
                json.put("name", user.getName());
                callback.onResult(0, new JSONObject(json));
                return;
            }
            final Map params = ApiClient.createBaseParams();
            params.put("name", baseName);
            // Method 1 makes this a POST form carrying install_id, sdk_version and name.
            ApiClient.request(1, Endpoints.signupUrl(), params, (status, json) -> {
                // Only a successful reply is stored. The callback gets the reply unchanged either
                // way, so a failure stores no user.
                if (status == 0) {
                    AccountDatastore.setCurrentUser(new UserValue(json.optString("uid"), json.optString("name"), json.optString("token")));
                }
                callback.onResult(status, json);
            });
        });
    }

    public static void updateUserName(final String name, final APICallback callback) {
        ApiClient.executor.execute(() -> {
            if (ApiClient.validate(callback)) {
                final UserValue user = AccountDatastore.getCurrentUser();
                // The new name is stored locally before the post, so it is kept even if
                // postUserData fails. validate has already ensured that user is not null.
                AccountDatastore.setCurrentUser(new UserValue(user.getUid(), name, user.getToken()));
                ScoreApi.postUserData(callback);
            }
        });
    }
}
