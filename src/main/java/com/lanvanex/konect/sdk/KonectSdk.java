/*
 * Process-wide singleton holding the notifications SDK's context, XML config, session, listener
 * and task executor. initialize fills these from the application context and only then sets the
 * volatile initialized flag, so a thread that sees the flag as true also sees the fields. Before
 * that, the getters return null. post and postDelayed run tasks on the main looper. Resource
 * lookups resolve names in the host app's package.
 */
package com.lanvanex.konect.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class KonectSdk {
    private static final KonectSdk INSTANCE = new KonectSdk();

    private final TaskExecutor taskExecutor = new TaskExecutor();

    private volatile boolean initialized;
    private Context context;
    private XmlConfig xmlConfig;
    private SdkSession session;
    private NotificationListener notificationListener;

    public static KonectSdk getInstance() {
        return INSTANCE;
    }

    public static boolean isInitialized() {
        return INSTANCE.initialized;
    }

    /** Enabled once initialised and this device is registered. */
    public static boolean isEnabled() {
        // The viewer id appears only after TokenRegistrar completes a registration.
        return isInitialized() && INSTANCE.session.getViewerId() != null;
    }

    public synchronized void initialize(Context context, NotificationListener listener) {
        // Keeps the application context rather than the context the caller passed in.
        this.context = context.getApplicationContext();
        xmlConfig = new XmlConfig(this.context,
                getResourceId("com_lanvanex_konect_sdk_config", "xml"));
        session = new SdkSession(this.context, xmlConfig);
        // A null listener keeps any listener set by an earlier call.
        if (listener != null) {
            notificationListener = listener;
        }
        initialized = true;
    }

    public Context getContext() {
        return context;
    }

    XmlConfig getXmlConfig() {
        return xmlConfig;
    }

    public SdkSession getSession() {
        return session;
    }

    public NotificationListener getNotificationListener() {
        return notificationListener;
    }

    public TaskExecutor getTaskExecutor() {
        return taskExecutor;
    }

    public void post(DeferredTask task) {
        postDelayed(task, 0L);
    }

    public void postDelayed(DeferredTask task, long delayMillis) {
        // The delay is in milliseconds, and each call creates a new Handler on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(task::execute, delayMillis);
    }

    public int getResourceId(String name, String type) {
        // Returns 0 when the host package has no resource with that name and type.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public View findViewByName(View parent, String name) {
        return parent.findViewById(getResourceId(name, "id"));
    }
}
