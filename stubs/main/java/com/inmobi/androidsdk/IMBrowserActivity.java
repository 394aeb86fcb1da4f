// Stand-in for the InMobi SDK 4's in-app browser activity, declared in the app's manifest.
package com.inmobi.androidsdk;

import android.app.Activity;

public class IMBrowserActivity extends Activity {
}
