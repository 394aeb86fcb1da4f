package com.amoad.response;

/**
 * A parsed reply, as returned by ResponseParser.parse.
 */
public interface Response {
}
