package com.amoad;

import android.util.Log;

/**
 * Error log of the ad library.
 */
public final class Logger {

    public static void logError(final String tag, final Throwable e) {
        // When e is null the message is "null".
        Log.e(tag, String.valueOf(e), e);
    }
}
