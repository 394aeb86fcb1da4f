/*
 * Maps a raw body to a Response by the concrete class of the request that fetched it. An empty or
 * null charset becomes UTF-8. Ad, redirect and config bodies are trimmed, while plain and fallback
 * bodies are kept as received. An unmatched request type yields an ErrorResponse instead of
 * throwing.
 */
package com.amoad.response;

import android.text.TextUtils;

import org.json.JSONException;

final class ResponseParser {

    static Response parse(UrlRequest request, String json, String charset) throws JSONException {
        if (TextUtils.isEmpty(charset)) {
            charset = "UTF-8";
        }
        // json must be non-null here, because trim would throw on null.
        final String trimmedJson = json.trim();
        // An empty body or an empty JSON object yields an empty response
        if ("{}".equals(trimmedJson) || "".equals(trimmedJson)) {
            return new EmptyResponse(trimmedJson, charset);
        }
        // Of the types in this chain only AdResponse parses JSON, so a malformed ad body throws
        // JSONException to the caller.
        if (request instanceof AdRequest) {
            return new AdResponse(trimmedJson, charset);
        } else if (request instanceof RedirectRequest) {
            return new RedirectResponse(trimmedJson, charset);
        } else if (request instanceof ConfigRequest) {
            return new ConfigResponse(trimmedJson, charset);
        } else if (request instanceof PlainRequest) {
            return new PlainResponse(json, charset);
        } else if (request instanceof FallbackRequest) {
            return new FallbackResponse(json, charset);
        } else {
            return new ErrorResponse("Response class not found.");
        }
    }
}
