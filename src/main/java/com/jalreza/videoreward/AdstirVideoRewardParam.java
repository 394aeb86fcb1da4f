/*
 * Wraps a spot's string parameters from the config reply; looking up an absent name gives null.
 */
package com.jalreza.videoreward;

import java.util.Map;

import lombok.AllArgsConstructor;

/**
 * スポットごとのアダプターのパラメータ
 */
@AllArgsConstructor
public class AdstirVideoRewardParam {
	private final Map<String, String> parameters;

	public String getParameter(String name) {
		return parameters.get(name);
	}
}
