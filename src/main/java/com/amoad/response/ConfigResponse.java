package com.amoad.response;

/**
 * Reply to a ConfigRequest. Stores the trimmed body.
 */
public final class ConfigResponse extends BaseResponse {

    /**
     * The constructor is protected in a final class, so only this package can construct it.
     */
    protected ConfigResponse(final String res, final String charset) {
        super(res, charset);
    }
}
