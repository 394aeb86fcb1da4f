/*
 * Builds the ranking parameters from the current user's token and the task's range, origin, cursor
 * and limit, with numbers sent as decimal strings; for example, cursor 0 and limit 20 become "0"
 * and "20".
 */
package com.melvodor.lobi.scoreapi;

import com.melvodor.lobi.libnakamap.value.UserValue;

import java.util.HashMap;

class RankingParams extends HashMap {

    final RankingCallback parent;
    final UserValue user;

    RankingParams(RankingCallback parent, UserValue user) {
        this.parent = parent;
        this.user = user;

        this.put("token", user.getToken());
        this.put("type", parent.parent.range.getValue());
        this.put("origin", parent.parent.origin.getValue());
        this.put("cursor", String.valueOf(parent.parent.cursor));
        this.put("limit", String.valueOf(parent.parent.limit));
    }
}
