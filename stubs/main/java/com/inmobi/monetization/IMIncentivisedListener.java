// Stand-in for the InMobi SDK 4's rewarded (incentivised) ad listener.
package com.inmobi.monetization;

import java.util.Map;

public interface IMIncentivisedListener {
	void onIncentCompleted(IMInterstitial ad, Map<Object, Object> rewardInfo);
}
