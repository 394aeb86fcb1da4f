/*
 * Registers the device for push notifications. It gets a token from the InstanceID API, posts it
 * with the app id and test flag as a form body to the register endpoint, and stores the viewer_id
 * from the JSON reply in SdkSession. It runs as a Callable on TaskExecutor, so it works off the
 * main thread and any exception it throws leads to a retry. KonectSdk must be initialised first,
 * because this reads the config and the session from it.
 */
package com.lanvanex.konect.sdk;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.iid.InstanceID;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/** Registers this device's token and keeps the viewer id that the server answers with. */
class TokenRegistrar implements Callable<String> {
    private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    private final Context context;

    TokenRegistrar(Context context) {
        this.context = context;
    }

    @Override
    public String call() throws Exception {
        // getToken does network work and blocks this worker thread.
        String token = InstanceID.getInstance(context).getToken(SENDER_ID, "GCM");
        XmlConfig config = KonectSdk.getInstance().getXmlConfig();
        String body = new Uri.Builder()
                .appendQueryParameter("application_id", config.getAppId())
                .appendQueryParameter("token", token)
                .appendQueryParameter("is_test", String.valueOf(config.isTest()))
                .build().getEncodedQuery();

        // A system property can override the base URL.
        String base = System.getProperty("konect.baseURL", "https://konect.lanvanex.com/api");
        HttpURLConnection conn = (HttpURLConnection) new URL(base + "/register").openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // A status other than 200 throws, which lets TaskExecutor retry.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("registration failed: " + conn.getResponseCode());
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] b = new byte[4096];
                // The loop stops when read returns -1 at the end of the stream, and would also
                // stop on 0.
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
            }
            // A reply without viewer_id throws JSONException, so nothing is stored.
            String viewerId = new JSONObject(buf.toString("UTF-8")).getString("viewer_id");
            // Stored before returning, which lets KonectSdk.isEnabled report true.
            KonectSdk.getInstance().getSession().setViewerId(viewerId);
            return viewerId;
        } finally {
            // Runs on every path, including after the status check throws.
            conn.disconnect();
        }
    }
}
