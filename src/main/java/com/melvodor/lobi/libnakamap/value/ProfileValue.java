package com.melvodor.lobi.libnakamap.value;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A profile's rankings: [{ranking: {id, icon, name}, order: {rank}}, ...], the shape of the
 * ranking list reply.
 */
public class ProfileValue {

    private final JSONArray rankings;

    public ProfileValue(final JSONObject json) {
        // optJSONArray gives null when "rankings" is absent or not an array, so getRankings may
        // return null.
        this.rankings = json.optJSONArray("rankings");
    }

    public JSONArray getRankings() {
        return this.rankings;
    }
}
