package com.amoad.response;

/**
 * Request whose base URL is held in the url field.
 */
public class FallbackRequest extends UrlRequest {

    private String url;

    @Override
    protected String getBaseUrl() {
        return this.url;
    }
}
