/*
 * Builds the query for an ad fetch. The constructor adds parameters in a fixed order, and
 * UrlRequest.buildUrl later appends them to the ad base URL.
 */
package com.amoad.response;

import android.content.Context;
import android.text.TextUtils;

import com.amoad.Urls;

public final class AdRequest extends UrlRequest {

    public AdRequest(Context context, String appName, String sid, String uid,
            String idType, boolean optout, String acSegs, String aid, String frequency) {

        addParam("sid", sid);
        addParam("uid", uid);
        addParam("id_type", idType);
        // app and version are constant values sent with every ad request, whatever the caller
        // passes.
        addParam("app", "1");
        addParam("version", "3.9.5");
        addParam("appdomain", context.getPackageName());
        addParam("appname", appName);

        // The optional id and frequency are added only when non-empty, so null or "" leaves them
        // out of the query.
        if (!TextUtils.isEmpty(aid)) {
            addParam("aid", aid);
        }
        if (!TextUtils.isEmpty(frequency)) {
            addParam("fq", frequency);
        }

        // Ad segments are only sent when the user has not opted out
        if (optout) {
            addParam("optout", "1");
        } else if (!TextUtils.isEmpty(acSegs)) {
            addParam("ac_segs", acSegs);
        }
    }

    @Override
    public String getBaseUrl() {
        return Urls.adBaseUrl;
    }
}
