/*
 * Holds HTML ad markup and an iframe location, both URL-decoded with the response charset.
 */
package com.amoad.response;

import android.text.TextUtils;

import com.amoad.UrlCodec;

import org.json.JSONObject;

public final class HtmlAd implements AdContent {
    final AdResponse response;
    public String html;
    public String iframeLocation;

    HtmlAd(final AdResponse response, final JSONObject json, final String charset) {
        this.response = response;
        this.iframeLocation = UrlCodec.decode(json.optString("iframeLocation"), charset);
        this.html = UrlCodec.decode(json.optString("html", null), charset);

        // The ad is marked failed only when both the iframe location and the html are empty or
        // null after decoding.
        if (TextUtils.isEmpty(this.iframeLocation) && TextUtils.isEmpty(this.html)) {
            response.failed = true;
        }
    }
}
