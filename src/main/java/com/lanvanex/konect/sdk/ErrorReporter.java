/*
 * Logs throwables from the notifications SDK under one tag; TaskExecutor calls it once retries run
 * out.
 */
package com.lanvanex.konect.sdk;

import android.util.Log;

final class ErrorReporter {
    private ErrorReporter() {
    }

    static void report(Throwable t) {
        Log.e("KonectSdk", "error in the notifications SDK", t);
    }
}
