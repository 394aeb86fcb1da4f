// Stand-in for the Cocos2d-x engine's activity: a plain layout takes the place of the GL view.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
	private static Cocos2dxActivity sContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		// Like the engine's GL view, the view takes the keys, so the back key goes to the game.
		FrameLayout view = new FrameLayout(this);
		view.setFocusableInTouchMode(true);
		view.setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
		setContentView(view);
		view.requestFocus();
	}

	public static Context getContext() {
		return sContext;
	}
}
