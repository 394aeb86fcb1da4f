/*
 * Static entry points for score calls. Score submission and user-info fetches are queued on
 * ApiClient's executor as tasks, and checkLoginThen fetches user info only for a logged-in user.
 * postUserData builds and sends the user data on the calling thread, and replies reach the
 * caller's APICallback through handler objects.
 */
package com.melvodor.lobi.scoreapi;

import com.melvodor.lobi.internal.api.identity.ClientInfo;
import com.melvodor.lobi.identity.SdkInfo;
import com.melvodor.lobi.libnakamap.datastore.AccountDatastore;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.LobiCoreAPI;

import java.util.Map;

public class ScoreApi {

    public static void checkLoginThen(final LobiCoreAPI.APICallback callback) {
        if (SdkInfo.getInstance().isLoggedIn()) {
            fetchUserInfo(callback);
        } else {
            // With no logged-in user the callback gets code 0 and null JSON, which receivers such
            // as RankingCallback treat like success and continue from.
            callback.onResult(0, null);
        }
    }

    public static void submitScore(final String rankingId, final long score, final LobiCoreAPI.APICallback callback) {
        ApiClient.executor.execute(new ScoreSubmitTask(callback, rankingId, score));
    }

    public static void addAdParams(final Map param) {
        final ClientInfo info = ClientInfo.getInstance();
        // Both ad fields must be non-null and non-empty, or else the map is left unchanged.
        if (info.getAdPlatform() != null && info.getAdPlatform().length() > 0 && info.getAdPlatformId() != null && info.getAdPlatformId().length() > 0) {
            param.put("ad_platform", info.getAdPlatform());
            param.put("ad_platform_id", info.getAdPlatformId());
        }
    }

    public static final void fetchUserInfo(final LobiCoreAPI.APICallback callback) {
        ApiClient.executor.execute(new UserInfoTask(callback));
    }

    public static final void postUserData(final LobiCoreAPI.APICallback callback) {
        final UserValue user = AccountDatastore.getCurrentUser();

        final Map params = ApiClient.createBaseParams();
        params.putAll(new UserDataParams(user));

        ApiClient.request(1, Endpoints.userUrl(), params, new UserDataResultHandler(callback));
    }
}
