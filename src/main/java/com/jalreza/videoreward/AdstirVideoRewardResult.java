package com.jalreza.videoreward;

/**
 * リワード報酬結果
 */
public class AdstirVideoRewardResult {
}
