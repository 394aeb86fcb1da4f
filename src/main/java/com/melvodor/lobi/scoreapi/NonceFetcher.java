package com.melvodor.lobi.scoreapi;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;

/**
 * The two server steps before a score post: a one-time nonce, then the server's date.
 */
class NonceFetcher {

    static void fetch(final APICallback callback) {
        // The callback doubles as the handler, so the nonce reply reaches the caller unchanged, on
        // this thread.
        ApiClient.request(0, Endpoints.nonceUrl(), ApiClient.createBaseParams(), callback::onResult);
    }

    static void fetchDate(final ApiClient.ResponseHandler handler) {
        ApiClient.request(0, Endpoints.dateUrl(), ApiClient.createBaseParams(), handler);
    }
}
