/*
 * Describes one ranking page request. run checks the callback through ApiClient, then starts the
 * login check, and its RankingCallback builds and sends the request from this task's range,
 * origin, cursor, limit and path.
 */
package com.melvodor.lobi.scoreapi;

import com.melvodor.lobi.sdk.LobiCoreAPI;
import com.melvodor.lobi.sdk.ranking.LobiRankingAPI;

public final class RankingTask implements Runnable {

    final LobiCoreAPI.APICallback callback;
    final LobiRankingAPI.Range range;
    final LobiRankingAPI.CursorOrigin origin;
    final int cursor;
    final int limit;// page size
    final String path;

    public RankingTask(LobiCoreAPI.APICallback callback, LobiRankingAPI.Range range, LobiRankingAPI.CursorOrigin origin, int cursor, int limit, String path) {
        this.callback = callback;
        this.range = range;
        this.origin = origin;
        this.cursor = cursor;
        this.limit = limit;
        this.path = path;
    }

    @Override
    public void run() {
        // When validation returns false, run starts nothing further.
        if (ApiClient.validate(this.callback)) {
            ScoreApi.checkLoginThen(new RankingCallback(this));
        }
    }
}
