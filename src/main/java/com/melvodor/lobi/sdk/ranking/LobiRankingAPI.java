package com.melvodor.lobi.sdk.ranking;

import com.melvodor.lobi.scoreapi.ApiClient;
import com.melvodor.lobi.scoreapi.RankingTask;
import com.melvodor.lobi.scoreapi.ScoreApi;
import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;

/**
 * Ranking calls; each runs on ApiClient.executor and answers there.
 */
public class LobiRankingAPI {

    public enum Range {
        All("all");

        private final String value;

        Range(final String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    public enum CursorOrigin {
        Top("top");

        private final String value;

        CursorOrigin(final String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    /** The rankings, each with the current user's place in it. */
    public static void getRankingList(final Range range, final APICallback callback) {
        // A fixed page of 20 from the top, starting at position 1. The path "" requests /rankings.
        ApiClient.executor.execute(new RankingTask(callback, range, CursorOrigin.Top, 1, 20, ""));
    }

    /** One ranking's entries, limit of them from position cursor (1 is the first). */
    public static void getRanking(final String rankingId, final Range range, final CursorOrigin origin, final int cursor, final int limit, final APICallback callback) {
        // A null rankingId becomes "/null".
        ApiClient.executor.execute(new RankingTask(callback, range, origin, cursor, limit, "/" + rankingId));
    }

    public static void sendRanking(final String rankingId, final long score, final APICallback callback) {
        // Delegates to ScoreApi rather than queueing a RankingTask here.
        ScoreApi.submitScore(rankingId, score, callback);
    }
}
