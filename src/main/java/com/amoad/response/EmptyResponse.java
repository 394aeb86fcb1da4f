package com.amoad.response;

/**
 * Reply with an empty body or an empty JSON object.
 */
public final class EmptyResponse extends BaseResponse {

    /**
     * The constructor is protected in a final class, so only this package can construct it.
     */
    protected EmptyResponse(final String res, final String charset) {
        super(res, charset);
    }
}
