package com.amoad;

/**
 * Base URLs of the ad service: ad fetches and the configuration fetch.
 */
public final class Urls {
    /**
     * Ad and configuration fetches use the same host.
     */
    public static final String adBaseUrl = "https://YOUR_AD_SERVER/ad";
    public static final String configBaseUrl = "https://YOUR_AD_SERVER/config";
}
