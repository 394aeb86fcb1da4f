/*
 * Targets a URL given by the caller. As constructed no parameters are added, so buildUrl returns
 * that URL as is.
 */
package com.amoad.response;

public final class RedirectRequest extends UrlRequest {

    private String url;

    public RedirectRequest(final String url) {
        this.url = url;
    }

    @Override
    protected String getBaseUrl() {
        return this.url;
    }
}
