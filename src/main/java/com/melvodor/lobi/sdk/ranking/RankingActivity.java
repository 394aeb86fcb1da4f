/*
 * Shows either the list of rankings or one ranking's top 50 entries, depending on whether the
 * intent carries EXTRA_RANKING_ID. The data comes from LobiRankingAPI, whose callbacks run on the
 * API executor thread. Each callback therefore moves to the UI thread with runOnUiThread before it
 * adds rows. addRow builds each row from an inflated item layout and appends it to the list.
 */
package com.melvodor.lobi.sdk.ranking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.components.FramedImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The ranking screen: with EXTRA_RANKING_ID that ranking's entries, without it the list of
 * rankings, where a row opens its ranking.
 */
public class RankingActivity extends Activity {

    private LinearLayout list;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lobi_ranking_activity);
        this.list = (LinearLayout) findViewById(R.id.lobi_ranking_list);

        final String rankingId = getIntent().getStringExtra("EXTRA_RANKING_ID");
        if (rankingId == null) {
            LobiRankingAPI.getRankingList(LobiRankingAPI.Range.All, (status, data) -> runOnUiThread(() -> {
                // A failed request gives an empty array, so the screen stays empty instead of
                // showing rows.
                final JSONArray rankings = status == 0 ? data.optJSONArray("rankings") : new JSONArray();
                for (int i = 0; i < rankings.length(); i++) {
                    final JSONObject ranking = rankings.optJSONObject(i).optJSONObject("ranking");
                    // id is captured for each row, so a click opens that row's own ranking through
                    // LobiRanking and PathRouter.
                    final String id = ranking.optString("id");
                    // A missing rank becomes 0, which addRow shows with the no-rank text.
                    addRow(ranking.optString("icon"), rankings.optJSONObject(i).optJSONObject("order").optInt("rank", 0), ranking.optString("name"),
                            v -> LobiRanking.presentRanking(id));
                }
            }));
        } else {
            LobiRankingAPI.getRanking(rankingId, LobiRankingAPI.Range.All, LobiRankingAPI.CursorOrigin.Top, 1, 50, (status, data) -> runOnUiThread(() -> {
                final JSONArray entries = status == 0 ? data.optJSONArray("entries") : new JSONArray();
                for (int i = 0; i < entries.length(); i++) {
                    final JSONObject entry = entries.optJSONObject(i);
                    // The name cell holds the user's name and the score separated by two spaces,
                    // for example "name  1200".
                    addRow(entry.optString("icon"), entry.optInt("rank"), entry.optJSONObject("user").optString("name") + "  " + entry.optLong("score"), null);
                }
            }));
        }
    }

    private void addRow(final String icon, final int rank, final String name, final View.OnClickListener listener) {
        // attachToRoot is false so the list's layout params apply, while addView below does the
        // attaching.
        final View row = getLayoutInflater().inflate(R.layout.lobi_ranking_list_item, this.list, false);
        ((FramedImageLoader) row.findViewById(R.id.lobi_ranking_icon)).loadImage(icon, 120);
        ((TextView) row.findViewById(R.id.lobi_ranking_rank)).setText(rank != 0 ? getString(R.string.lobisdk_rank_display, rank) : getString(R.string.lobisdk_rank_display_none));
        ((TextView) row.findViewById(R.id.lobi_ranking_name)).setText(name);
        row.setOnClickListener(listener);
        this.list.addView(row);
    }
}
