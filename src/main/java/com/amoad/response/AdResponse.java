/*
 * Parses an ad JSON body into public fields, then builds the content object that matches its type.
 * Content constructors run last because they may write failed or impressionUrl back onto this
 * response. Missing keys fall back to null, to -1 for rotation, or to 0 for the sizes.
 */
package com.amoad.response;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdResponse extends BaseResponse {

    /**
     * Set true by a content constructor when loading fails. It stays false when type is unknown,
     * and adContent then stays null.
     */
    public boolean failed;
    public String frequency;
    public String adId;
    public String type;
    public long rotation;
    public int width;
    public int height;
    public String description;
    public boolean hidden;
    public String json;
    public String impressionUrl;
    public AdContent adContent;

    protected AdResponse(String res, String charset) throws JSONException {
        super(res, charset);

        this.json = res;

        final JSONObject json = new JSONObject(res);
        this.frequency = json.optString("fq", null);
        this.adId = json.optString("aid", null);
        this.rotation = json.optLong("rotation", -1);
        this.type = json.optString("type", null);
        this.width = json.optInt("width", 0);
        this.height = json.optInt("height", 0);
        this.description = "";
        this.hidden = false;

        // For giftext the impression URL is read from the first ads entry inside GiftextAd, not
        // from the top level.
        if ("giftext".equals(this.type)) {
            this.adContent = new GiftextAd(this, json, charset);
        } else if ("html".equals(this.type)) {
            this.impressionUrl = json.optString("imp", null);
            this.adContent = new HtmlAd(this, json, charset);
        } else if ("img".equals(this.type)) {
            this.impressionUrl = json.optString("imp", null);
            this.adContent = new ImageAd(this, json);
        }
    }
}
