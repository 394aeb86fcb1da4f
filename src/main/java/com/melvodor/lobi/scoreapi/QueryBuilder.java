/*
 * Joins the params as URL-encoded key=value pairs separated by "&", in the map's iteration order.
 * ApiClient uses the result as either a query string or a form body.
 */
package com.melvodor.lobi.scoreapi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

class QueryBuilder {

    /** URL-encoded "k=v&..." of the params. */
    static String build(final Map params) {
        final StringBuilder query = new StringBuilder();
        for (final Iterator<Map.Entry> i = params.entrySet().iterator(); i.hasNext(); ) {
            final Map.Entry entry = i.next();
            query.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
            if (i.hasNext()) {
                query.append('&');
            }
        }
        return query.toString();
    }

    private static String encode(final Object value) {
        try {
            // String.valueOf turns a null value into "null", and a space is encoded as "+": "a b"
            // becomes "a+b".
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
