package com.melvodor.lobi.sdk.ranking;

import android.os.Bundle;

import com.melvodor.lobi.libnakamap.components.PathRouter;

/**
 * Opens the ranking screen.
 */
public class LobiRanking {

    /** The list of rankings. */
    public static void presentRanking() {
        presentRanking(null);
    }

    /** One ranking's entries; a null id opens the list. */
    public static void presentRanking(final String rankingId) {
        final Bundle args = new Bundle();
        args.putString("path", "/ranking");
        // A null id is still put. getStringExtra then returns null, and RankingActivity shows the
        // list.
        args.putString("EXTRA_RANKING_ID", rankingId);
        PathRouter.startPath(args);
    }
}
