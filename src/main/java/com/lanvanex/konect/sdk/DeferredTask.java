/*
 * A unit of work that KonectSdk.post or postDelayed runs later on the main thread.
 */
package com.lanvanex.konect.sdk;

public interface DeferredTask {
    void execute();
}
