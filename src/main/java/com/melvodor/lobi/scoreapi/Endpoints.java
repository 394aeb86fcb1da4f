package com.melvodor.lobi.scoreapi;

/**
 * The API's URLs, under the base URL in the system property "lobi.api.baseUrl" (default the
 * service's own).
 */
public class Endpoints {

    private static String base() {
        // Read on every call, so a changed property applies to the next URL built.
        return System.getProperty("lobi.api.baseUrl", "https://api.lobi.melvodor.com/1");
    }

    public static String signupUrl() {
        return base() + "/signup";
    }

    static String userInfoUrl() {
        return base() + "/me";
    }

    static String userUrl() {
        return base() + "/me";
    }

    static String nonceUrl() {
        return base() + "/nonce";
    }

    static String dateUrl() {
        return base() + "/date";
    }

    static String recordUrl() {
        return base() + "/record";
    }

    /** path is "" for the list of rankings, "/" + id for one ranking. */
    static String rankingUrl(final String path) {
        // "/42" gives base + "/rankings/42".
        return base() + "/rankings" + path;
    }

    static String scoreUrl(final String rankingId) {
        // rankingId is inserted as is, without URL encoding.
        return base() + "/rankings/" + rankingId + "/score";
    }
}
