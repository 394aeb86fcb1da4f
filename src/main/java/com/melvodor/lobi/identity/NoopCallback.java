/*
 * Supplies an API callback whose onResult discards both the response code and the JSON body.
 */
package com.melvodor.lobi.identity;

import com.melvodor.lobi.sdk.LobiCoreAPI;

import org.json.JSONObject;

final class NoopCallback implements LobiCoreAPI.APICallback {

    @Override
    public void onResult(final int responseCode, final JSONObject json) {
        // nop
    }

}
