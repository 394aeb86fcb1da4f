/*
 * Wraps the untrimmed body returned for a FallbackRequest, together with its charset.
 */
package com.amoad.response;

public final class FallbackResponse extends BaseResponse {

    protected FallbackResponse(final String res, final String charset) {
        super(res, charset);
    }
}
