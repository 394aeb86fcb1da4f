/*
 * Wraps the untrimmed body returned for a PlainRequest, together with its charset.
 */
package com.amoad.response;

public final class PlainResponse extends BaseResponse {

    protected PlainResponse(final String res, final String charset) {
        super(res, charset);
    }
}
