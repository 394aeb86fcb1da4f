/*
 * Immutable pair from the config reply: an adapter class name, resolved in the adapter package,
 * and the spots it serves. Lombok generates the getters and the constructor.
 */
package com.jalreza.videoreward;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * メディアの設定：アダプター名とそのスポット
 */
@Getter
@AllArgsConstructor
public class AdstirVideoRewardConfig {
	private final String className;
	private final ArrayList<AdstirVideoRewardSpot> spots;
}
