/*
 * Pairs a spot number with the adapter parameters configured for it.
 */
package com.jalreza.videoreward;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * アダプターの設定されたスポット
 */
@Getter
@AllArgsConstructor
public class AdstirVideoRewardSpot {
	private final int spot;
	private final AdstirVideoRewardParam param;
}
