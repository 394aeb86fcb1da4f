/*
 * Mutable holder for a spot's distribution fields, filled by AdstirVideoReward.fetch and then
 * handed to the adapter.
 */
package com.jalreza.videoreward;

import lombok.Getter;
import lombok.Setter;

/**
 * スポットのディストリビューション情報
 */
@Getter
@Setter
public class AdstirVideoRewardDistResponse {
	private int spId;
	private int nid;
	private String currency;
	private String amount;
}
