/*
 * A name/value pair that UrlRequest stores in insertion order. The value may be null or empty and
 * is encoded only when the query is built.
 */
package com.amoad.response;

class QueryParam {
    private String name;
    private String value;

    QueryParam(final String name, final String value) {
        this.name = name;
        this.value = value;
    }

    String getName() {
        return this.name;
    }

    String getValue() {
        return this.value;
    }
}
