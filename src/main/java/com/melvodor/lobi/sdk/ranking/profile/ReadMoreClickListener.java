package com.melvodor.lobi.sdk.ranking.profile;

import android.os.Bundle;
import android.view.View;

import com.melvodor.lobi.libnakamap.components.PathRouter;

/**
 * The "see more" row of the profile's ranking section: opens the list of rankings.
 */
class ReadMoreClickListener implements View.OnClickListener {
	final ProfileRankingSection owner;

	ReadMoreClickListener(ProfileRankingSection owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Bundle args = new Bundle();
		// No EXTRA_RANKING_ID is set, so RankingActivity opens the list, the same as
		// LobiRanking.presentRanking().
		args.putString("path", "/ranking");
		PathRouter.startPath(args);
	}
}
