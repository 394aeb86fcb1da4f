package com.melvodor.lobi.sdk;

import android.content.Context;

public class LobiCore {

    private static Context context;

    /** Keeps the application context; a later call replaces it. */
    public static void setup(final Context context) {
        LobiCore.context = context.getApplicationContext();
    }

    /**
     * Null until setup runs. The datastores and PathRouter depend on it.
     */
    public static Context getContext() {
        return context;
    }
}
