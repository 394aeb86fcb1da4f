/*
 * Loads a static or animated image ad. It reads src, href, the animated flag and scale, then opens
 * the image URL with a blocking call and decodes either a Bitmap or an AnimatedGif. Any exception
 * marks the owning response failed and is logged, and the stream is closed in finally.
 */
package com.amoad.response;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.amoad.AnimatedGif;
import com.amoad.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

public final class ImageAd implements AdContent {
    final AdResponse response;
    public Bitmap image;
    public String imageUrl;
    public String linkUrl;
    public boolean animated;
    public double scale;
    public AnimatedGif animation;

    ImageAd(final AdResponse response, final JSONObject json) {
        this.response = response;
        this.imageUrl = json.optString("src", null);
        this.linkUrl = json.optString("href", null);
        // Only an explicit 1 means animated, so 0, a missing key or any other number gives a
        // static image.
        this.animated = json.optInt("animated", 0) == 1;
        // Defaults to 1.0 when the key is absent.
        this.scale = json.optDouble("scale", 1.0);


        InputStream is = null;
        try {
            is = new URL(this.imageUrl).openStream();
            // For animated ads failed is assigned outright, so a zero status leaves it false.
            if (this.animated) {
                this.animation = new AnimatedGif(is);
                // a non-zero status marks the ad as failed
                this.response.failed = this.animation.getStatus() != 0;
            } else {
                this.image = BitmapFactory.decodeStream(is);
            }
        } catch (Exception e) {
            this.response.failed = true;
            Logger.logError("AdResponse", e);
        } finally {
            if (is != null) {
                try {
                    // Close errors are swallowed so that they cannot mark an ad that has already
                    // loaded as failed.
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
