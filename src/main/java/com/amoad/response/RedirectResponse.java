/*
 * Wraps the trimmed body returned for a RedirectRequest, together with its charset.
 */
package com.amoad.response;

public final class RedirectResponse extends BaseResponse {

    protected RedirectResponse(final String res, final String charset) {
        super(res, charset);
    }
}
