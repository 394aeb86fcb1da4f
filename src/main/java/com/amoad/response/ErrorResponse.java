/*
 * Carries only a message, used by ResponseParser when no request type matches. toString prefixes
 * the message.
 */
package com.amoad.response;

public final class ErrorResponse implements Response {
    private String message;

    protected ErrorResponse(final String message) {
        this.message = message;
    }

    public String toString() {
        return "ErrorResponse:" + this.message;
    }
}
