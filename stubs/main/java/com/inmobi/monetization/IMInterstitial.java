// Stand-in for the InMobi SDK 4's interstitial ad: loads for an initialised property id and, when shown,
// shows the screen, completes the incentive and dismisses, answering on the main thread.
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.commons.InMobi;

import java.util.HashMap;
import java.util.Map;

public class IMInterstitial {
	public enum State {
		INIT, LOADING, READY, ACTIVE
	}

	private final String propertyId;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Map<String, String> requestParams = new HashMap<>();
	private IMInterstitialListener listener;
	private IMIncentivisedListener incentivisedListener;
	private State state = State.INIT;

	public IMInterstitial(Activity activity, String propertyId) {
		this.propertyId = propertyId;
	}

	public void setRequestParams(Map<String, String> params) {
		requestParams = new HashMap<>(params);
	}

	public void setIMInterstitialListener(IMInterstitialListener listener) {
		this.listener = listener;
	}

	public void setIMIncentivisedListener(IMIncentivisedListener listener) {
		incentivisedListener = listener;
	}

	public State getState() {
		return state;
	}

	public void loadInterstitial() {
		state = State.LOADING;
		handler.post(() -> {
			if (InMobi.isInitialized(propertyId)) {
				state = State.READY;
				listener.onInterstitialLoaded(this);
			} else {
				state = State.INIT;
				listener.onInterstitialFailed(this, IMErrorCode.INVALID_REQUEST);
			}
		});
	}

	public void show() {
		if (state != State.READY) {
			return;
		}
		state = State.ACTIVE;
		// Nothing is displayed here, since the screen, incentive and dismissal callbacks are
		// posted back to back, without waiting for any user action as a real ad would.
		Map<Object, Object> rewardInfo = new HashMap<>(requestParams);
		rewardInfo.put("propertyId", propertyId);
		handler.post(() -> listener.onShowInterstitialScreen(this));
		handler.post(() -> {
			if (incentivisedListener != null) {
				incentivisedListener.onIncentCompleted(this, rewardInfo);
			}
		});
		handler.post(() -> {
			state = State.INIT;
			listener.onDismissInterstitialScreen(this);
		});
	}
}
