/*
 * Callbacks for each stage of a spot's ad, delivered on the main thread by AdapterBase and
 * AdstirVideoReward.
 */
package com.jalreza.videoreward;

/**
 * 動画リワード広告のイベントを受け取るリスナー（引数はスポット番号）
 */
public interface AdstirVideoRewardListener {
	void onLoad(int spot);

	void onFailed(int spot);

	void onStart(int spot);

	void onStartFailed(int spot);

	void onFinished(int spot);

	void onClose(int spot);

	void onReward(int spot);

	/**
	 * Posted just before onClose when the ad closed without onReward.
	 */
	void onRewardCanceled(int spot);
}
