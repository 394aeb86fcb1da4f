package com.amoad;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;

/**
 * URL encoding and decoding in a given charset. A null value stays null.
 */
public final class UrlCodec {

    public static String encode(final String value, final String charset) {
        // Charset.forName throws for an unknown charset name, and only when value is non-null.
        return value == null ? null : URLEncoder.encode(value, Charset.forName(charset));
    }

    public static String decode(final String value, final String charset) {
        return value == null ? null : URLDecoder.decode(value, Charset.forName(charset));
    }
}
