// Stand-in for the Cocos2d-x engine's activity: a plain layout takes the place of the GL view.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
	private static Cocos2dxActivity sContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		setContentView(new FrameLayout(this));
	}

	public static Context getContext() {
		return sContext;
	}
}
