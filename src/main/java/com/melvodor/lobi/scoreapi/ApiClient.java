/*
 * Sends form-encoded HTTP requests with HttpURLConnection and turns every outcome into a status
 * and a JSON object for one handler call. request runs synchronously on the calling thread, and
 * callers queue their work on the single executor so requests run in order off the UI thread.
 * validate checks the token stored by AccountDatastore before authenticated calls. Both validate
 * and request build their error replies with errors().
 */
package com.melvodor.lobi.scoreapi;

import com.melvodor.lobi.identity.SdkInfo;
import com.melvodor.lobi.libnakamap.datastore.AccountDatastore;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.LobiCoreAPI;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the SDK's HTTP requests one at a time on {@link #executor}; a request answers its handler on
 * the calling thread with 0 and the reply's JSON, or a non-zero status and {"error": [...]}.
 */
public class ApiClient {

    public interface ResponseHandler {
        void onResponse(int responseCode, JSONObject json);
    }

    /**
     * A single daemon thread runs queued work in the order it was submitted and does not keep the
     * process alive.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        final Thread thread = new Thread(r, "lobi-api");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Returns a new mutable map on each call, so callers may add their own keys.
     */
    public static Map createBaseParams() {
        final Map params = new HashMap();
        params.put("install_id", SdkInfo.getInstance().getInstallId());
        params.put("sdk_version", SdkInfo.getInstance().getVersion());
        return params;
    }

    /**
     * Calls back with a non-zero status and the "token not set" error, and sends nothing, when no
     * user token is stored.
     */
    public static boolean validate(final LobiCoreAPI.APICallback callback) {
        final UserValue user = AccountDatastore.getCurrentUser();
        // An empty token counts as missing, just as a null one does.
        if (user == null || user.getToken() == null || user.getToken().length() == 0) {
            callback.onResult(HttpURLConnection.HTTP_UNAUTHORIZED, errors(new TokenNotSetErrors()));
            return false;
        }
        return true;
    }

    /**
     * method 0 is a GET with the params in the query string, 1 a POST with them as a form body.
     */
    public static void request(final int method, final String url, final Map params, final ResponseHandler handler) {
        // The query is built once and used either as the query string or as the POST body.
        final String query = QueryBuilder.build(params);
        int status;
        JSONObject json;
        try {
            // For a GET, a url that already has "?" gets "&": ".../me?x=1" plus "a=b" becomes
            // ".../me?x=1&a=b".
            final HttpURLConnection connection = (HttpURLConnection) new URL(method == 0 ? url + (url.contains("?") ? "&" : "?") + query : url).openConnection();
            if (method == 1) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(query.getBytes(StandardCharsets.UTF_8));
                }
            }
            final int code = connection.getResponseCode();
            // Codes of 400 and above carry their body on the error stream. Either body must be
            // JSON, or the JSONException branch takes over.
            json = new JSONObject(read(code < 400 ? connection.getInputStream() : connection.getErrorStream()));
            // Any 2xx code maps to 0 (204/100 is 2). Any other code is kept as it is, for example
            // 404.
            status = code / 100 == 2 ? 0 : code;
            // The body of a 401 reply is replaced with the fixed invalid-token error.
            if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                json = errors(new InvalidTokenErrors());
            }
        } catch (IOException | JSONException e) {
            // Network and parse failures report -1, with the exception's text as the only error
            // message.
            status = -1;
            json = errors(Collections.singletonList(String.valueOf(e)));
        }
        handler.onResponse(status, json);
    }

    private static String read(final InputStream in) throws IOException {
        try (InputStream stream = in) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    private static JSONObject errors(final List messages) {
        final Map error = new HashMap();
        error.put("error", new JSONArray(messages));
        return new JSONObject(error);
    }
}
