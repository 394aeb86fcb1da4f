/*
 * Builds the signed score parameters: token, score, client version, the nonce key and the server
 * date. It also adds a hash over the token, ranking ID, score, date, version and key.
 */
package com.melvodor.lobi.scoreapi;

import com.melvodor.lobi.internal.api.identity.ClientInfo;
import com.melvodor.lobi.internal.api.security.HashUtil;
import com.melvodor.lobi.libnakamap.value.UserValue;

import java.util.HashMap;

class ScoreParams extends HashMap {

    final ScoreSubmitCallback parent;
    final UserValue user;
    final String date;

    ScoreParams(final ScoreSubmitCallback parent, UserValue user, String date) {
        this.parent = parent;
        this.user = user;
        this.date = date;

        this.put("token", user.getToken());
        this.put("score", String.valueOf(parent.owner.parent.task.score));
        this.put("version", ClientInfo.getVersion());
        this.put("key", parent.key);
        this.put("date", date);
        // The hash inputs use the same string forms as the values that are sent; for example,
        // score 1500 is both sent and hashed as "1500".
        this.put("hash", HashUtil.createHash(user.getToken(), parent.owner.parent.task.rankingId, String.valueOf(parent.owner.parent.task.score), date, ClientInfo.getVersion(), parent.key));
    }
}
