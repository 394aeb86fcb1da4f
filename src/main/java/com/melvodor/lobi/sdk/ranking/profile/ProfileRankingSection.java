/*
 * Builds a profile's ranking section as soon as the constructor runs. It shows the section, fills
 * the list with up to three ranking rows from the profile value, and sets up a "see more" row.
 * Each row gets a listener that opens that ranking by id.
 */
package com.melvodor.lobi.sdk.ranking.profile;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.components.FramedImageLoader;
import com.melvodor.lobi.libnakamap.components.ListRow;
import com.melvodor.lobi.libnakamap.components.SectionView;
import com.melvodor.lobi.libnakamap.value.ProfileValue;
import com.melvodor.lobi.sdk.ranking.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileRankingSection {

	public ProfileRankingSection(
			final ProfileValue value,
			final Fragment fragment,
			final Context context,
			final boolean isFirstLoad,
			final String userId) {

		// The context must be an Activity or the cast throws, and the fragment's view must already
		// exist.
		LayoutInflater inflater = ((Activity)context).getLayoutInflater();
		View rootView = fragment.getView();

		SectionView sectionView = (SectionView) rootView.findViewById(R.id.lobi_profile_ranking_section);
		sectionView.setVisibility(View.VISIBLE);
		sectionView.setImage(null);

		LinearLayout rankingListView = (LinearLayout)rootView.findViewById(R.id.lobi_profile_profile_cover_content_ranking_list);
		// Existing rows are cleared first, so building the section again does not duplicate rows.
		rankingListView.removeAllViews();

		JSONArray rankings = value.getRankings();
		JSONObject ranking = null;
		// Shows at most the first three entries: with five rankings only indexes 0, 1 and 2 are
		// shown, and an empty array adds no rows.
		for (int number = 0, len = Math.min(rankings.length(), 3); number < len; number++) {
			try {
				ranking = rankings.getJSONObject(number);
				JSONObject rankingInfo = ranking.getJSONObject("ranking");
				JSONObject order = ranking.getJSONObject("order");
				final String id = rankingInfo.getString("id");
				String icon = rankingInfo.getString("icon");
				String name = rankingInfo.getString("name");

				// A missing rank reads as 0 and selects the "none" text; a rank such as 4 fills
				// the display format with 4.
				final int rank = order.optInt("rank", 0);
				String rankDisplay = String.format(rank != 0 ? context.getString(R.string.lobisdk_rank_display) : context.getString(R.string.lobisdk_rank_display_none), rank);

				View listItemView = inflater.inflate(R.layout.lobi_ranking_list_item, null);

				FramedImageLoader imageView = (FramedImageLoader) listItemView.findViewById(R.id.lobi_ranking_icon);
				TextView rankView = (TextView) listItemView.findViewById(R.id.lobi_ranking_rank);
				TextView nameView = (TextView) listItemView.findViewById(R.id.lobi_ranking_name);

				imageView.loadImage(icon, 120);
				nameView.setText(name);
				rankView.setText(rankDisplay);

				listItemView.setOnClickListener(new RankingItemClickListener(this, id));

				rankingListView.addView(listItemView);
			} catch (JSONException e) {
				// A malformed entry stops the loop, so the rows added before it stay and the later
				// entries are skipped.
				break;
			}
		}

		ListRow readMore = (ListRow)rootView.findViewById(R.id.lobi_profile_profile_cover_content_ranking_area_read_more);
		readMore.setVisibility(View.VISIBLE);
		((ListRow.OneLine)readMore.getContent(1)).setText(0, context.getString(R.string.lobi_see_more));
		// The click handler is attached to the row's inner area view rather than to the row
		// itself.
		readMore.findViewById(R.id.lobi_list_row_area).setOnClickListener(new ReadMoreClickListener(this));
	}
}
