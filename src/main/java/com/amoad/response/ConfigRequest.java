/*
 * Requests the config base URL and adds no parameters, so buildQuery contributes an empty string.
 */
package com.amoad.response;

import com.amoad.Urls;

public final class ConfigRequest extends UrlRequest {

    public ConfigRequest() {

    }

    @Override
    public String getBaseUrl() {
        return Urls.configBaseUrl;
    }
}
