/*
 * When run, sends the base parameters to the record endpoint and relays the reply to the stored
 * handler through a forwarder.
 */
package com.melvodor.lobi.scoreapi;

import java.util.Map;

final class RecordTask implements Runnable {

    final ApiClient.ResponseHandler callback;

    RecordTask(final ApiClient.ResponseHandler callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        final Map params = ApiClient.createBaseParams();
        ApiClient.request(0, Endpoints.recordUrl(), params, new RecordResultForwarder(this));
    }
}
