/*
 * Builds text-and-image ad content from the first element of the ads array and URL-decodes the
 * title with the response charset. It downloads the image by blocking on the calling thread. An
 * exception while downloading or decoding marks the owning response failed instead of propagating.
 */
package com.amoad.response;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.amoad.Logger;
import com.amoad.UrlCodec;

import java.io.InputStream;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GiftextAd implements AdContent {
    final AdResponse response;
    public String title;
    public String imageUrl;
    public String linkUrl;
    public String color;
    public Bitmap image;

    GiftextAd(final AdResponse response, final JSONObject json, final String charset) throws JSONException {
        this.response = response;

        // optString without a default gives "" when color is absent.
        this.color = json.optString("color");

        final JSONArray ads = json.optJSONArray("ads");
        // A missing or empty ads array leaves title, the URLs and image null without marking the
        // response failed.
        if (ads != null && ads.length() > 0) {
            final JSONObject ad = ads.getJSONObject(0);
            if (ad != null) {
                // Writes the owning response's impression URL, which AdResponse does not set for
                // this type.
                response.impressionUrl = ad.optString("imp", null);
                this.title = UrlCodec.decode(ad.optString("title", null), charset);
                this.imageUrl = ad.optString("src", null);
                this.linkUrl = ad.optString("href", null);

                // try-with-resources closes the stream even when decoding throws. A null imageUrl
                // makes the URL constructor throw, and the catch below handles it.
                try (InputStream in = new URL(this.imageUrl).openStream()) {
                    this.image = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    response.failed = true;
                    Logger.logError("AdResponse", e);
                }
            }
        }
    }
}
