package com.lanvanex.konect.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class KonectNotificationsAPI {
    /**
     * This marks an intent as processed so that it is never handled twice.
     */
    private static final String EXTRA_HANDLED = "com.lanvanex.konect.sdk.handled";

    private static Intent launchIntent;

    private KonectNotificationsAPI() {
    }

    public static void initialize(Context context, NotificationListener listener) {
        KonectSdk.getInstance().initialize(context, listener);
    }

    /** Registers this device for remote notifications. */
    public static void setupNotifications() {
        KonectSdk sdk = KonectSdk.getInstance();
        // A failure is retried once. No callback is needed, since the registrar stores the viewer
        // id itself.
        sdk.getTaskExecutor().submit(new TokenRegistrar(sdk.getContext()), null, 1);
    }

    static synchronized void setLaunchIntent(Intent intent) {
        launchIntent = intent;
    }

    /**
     * Handles, once, the intent that a notification launched: the one the popup kept, else the
     * given one. Its url opens in the browser when the config says so.
     */
    public static synchronized void processIntent(Intent intent) {
        // A stored launch intent wins and is consumed by this call.
        Intent target = launchIntent != null ? launchIntent : intent;
        launchIntent = null;
        // Only intents that carry an "envelop" extra are handled.
        if (target == null || target.getStringExtra("envelop") == null
                || target.getBooleanExtra(EXTRA_HANDLED, false)) {
            return;
        }
        target.putExtra(EXTRA_HANDLED, true);
        // The passed intent is marked too, so passing it again later does nothing.
        if (intent != null) {
            intent.putExtra(EXTRA_HANDLED, true);
        }

        String url = target.getStringExtra("url");
        KonectSdk sdk = KonectSdk.getInstance();
        if (url != null && !url.equals("") && sdk.getXmlConfig().isOpenLinkInBrowser()) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // This is needed because the activity is started from the application context, not an
            // Activity.
            view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sdk.getContext().startActivity(view);
        }
    }
}
