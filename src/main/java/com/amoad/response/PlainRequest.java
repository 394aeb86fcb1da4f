/*
 * Targets a URL given by the caller. As constructed no parameters are added, so buildUrl returns
 * that URL as is.
 */
package com.amoad.response;

public class PlainRequest extends UrlRequest {

    private String url;

    public PlainRequest(final String url) {
        this.url = url;
    }

    @Override
    protected String getBaseUrl() {
        return this.url;
    }
}
