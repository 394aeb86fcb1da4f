/*
 * Keeps the raw body and charset shared by string-backed responses. toString returns the body
 * unchanged.
 */
package com.amoad.response;

public abstract class BaseResponse implements Response {
    protected String content;
    protected String charset;

    protected BaseResponse(final String content, final String charset) {
        this.content = content;
        this.charset = charset;
    }

    @Override
	public String toString() {
        return this.content;
    }
}
