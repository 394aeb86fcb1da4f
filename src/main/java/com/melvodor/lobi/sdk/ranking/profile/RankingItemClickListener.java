/*
 * Keeps the id of one ranking row and, on click, asks the path router to open the "/ranking" path
 * with that id under "EXTRA_RANKING_ID".
 */
package com.melvodor.lobi.sdk.ranking.profile;

import android.os.Bundle;
import android.view.View;

import com.melvodor.lobi.libnakamap.components.PathRouter;

/**
 * プロフィールのランキング欄にある各ランキングをタップした際の処理を行う。
 *
 */
class RankingItemClickListener implements View.OnClickListener {
	final ProfileRankingSection owner;
	final String rankingId;

	RankingItemClickListener(ProfileRankingSection owner, String rankingId) {
		this.owner = owner;
		this.rankingId = rankingId;
	}

	@Override
	public void onClick(View v) {
		// Each click builds a fresh bundle, and the clicked view itself is not consulted.
		Bundle args = new Bundle();
		args.putString("path", "/ranking");
		args.putString("EXTRA_RANKING_ID", rankingId);
		PathRouter.startPath(args);
	}
}
