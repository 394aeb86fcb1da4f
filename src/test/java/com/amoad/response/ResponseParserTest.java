/*
 * Checks that each request type builds its URL and that ResponseParser turns a body into the
 * response class matching its request, including ads whose images must be downloaded. A local HTTP
 * server holds in-memory GIF files keyed by path, and url() returns an address on it. ad() parses
 * JSON against one fixed AdRequest. Each image case puts such an address in the ad JSON, so the
 * parse result shows whether that GIF was fetched and decoded.
 */
package com.amoad.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.amoad.Urls;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {
    /**
     * Bodies served by request path, filled once when the server first starts; any other path gets
     * a 404 with no body.
     */
    private static final Map<String, byte[]> files = new HashMap<>();
    private static HttpServer server;

    /** A 1x1 GIF; lzw is the first data byte (0x44: clear, 0, end), width the frame's width. */
    private static byte[] gif(int lzw, int width) {
        // The result is always 35 bytes, and only the lzw and width bytes differ between calls.
        return new byte[] {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0, -1, 0, 0, 0, 0, -1,
                0x2C, 0, 0, 0, 0, (byte) width, 0, 1, 0, 0, 2, 2, (byte) lzw, 1, 0, 0x3B};
    }

    private static synchronized String url(String path) throws Exception {
        if (server == null) {
            files.put("/ok.gif", gif(0x44, 1));
            // Keeps 34 of the 35 bytes, so this file ends one byte early.
            files.put("/cut.gif", Arrays.copyOf(gif(0x44, 1), 34));
            files.put("/badcode.gif", gif(0x74, 1)); // first code after clear is 6, not in the table
            files.put("/short.gif", gif(0x44, 2)); // one pixel for a 2x1 frame
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", ex -> {
                byte[] body = files.get(ex.getRequestURI().getPath());
                // A length of -1 tells HttpServer there is no body, which the 404 case needs.
                ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) {
                    ex.getResponseBody().write(body);
                }
                ex.close();
            });
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static AdRequest request() {
        return new AdRequest(RuntimeEnvironment.getApplication(), "app", "s", "u", "t", false, null, null, null);
    }

    private static AdResponse ad(String json, String charset) throws Exception {
        return (AdResponse) ResponseParser.parse(request(), json, charset);
    }

    @Test
    public void adRequestBuildsTheQueryInOrder() {
        Context c = RuntimeEnvironment.getApplication();
        // Shared expected prefix: "&" in the spot id must become %26 and the space in the user id
        // "+". The app name parameter comes last.
        String base = Urls.adBaseUrl + "?sid=s%261&uid=u+1&id_type=idfa&app=1&version=3.9.5&appdomain="
                + c.getPackageName() + "&appname=";
        // A non-ASCII app name is percent-encoded as UTF-8, then aid, fq and ac_segs follow in
        // that order.
        assertEquals(base + "%E3%81%82&aid=a1&fq=3&ac_segs=x%2Cy",
                new AdRequest(c, "\u3042", "s&1", "u 1", "idfa", false, "x,y", "a1", "3").buildUrl());
        // With opt-out set, optout=1 is expected and no aid (empty), fq (null) or ac_segs
        // parameter appears, although segments were given.
        assertEquals(base + "g&optout=1", new AdRequest(c, "g", "s&1", "u 1", "idfa", true, "x,y", "", null).buildUrl());
        assertEquals(Urls.configBaseUrl, new ConfigRequest().buildUrl());
        assertEquals("http://127.0.0.1/f", new FallbackRequest("http://127.0.0.1/f").buildUrl());
    }

    @Test
    public void parsePicksTheResponseByRequestType() throws Exception {
        // A "{}" padded with spaces still counts as empty, as does a body of only a newline for a
        // plain request.
        assertTrue(ResponseParser.parse(request(), " {} ", null) instanceof EmptyResponse);
        assertTrue(ResponseParser.parse(new PlainRequest("p"), "\n", "UTF-8") instanceof EmptyResponse);
        Response plain = ResponseParser.parse(new PlainRequest("p"), " a \n", null);
        assertTrue(plain instanceof PlainResponse);
        // Plain and fallback responses are expected to keep the body exactly, spaces and newline
        // included.
        assertEquals(" a \n", plain.toString());
        Response fallback = ResponseParser.parse(new FallbackRequest("f"), " b ", null);
        assertTrue(fallback instanceof FallbackResponse);
        assertEquals(" b ", fallback.toString());
        // A request of no known kind must give an ErrorResponse rather than throw.
        UrlRequest unknown = new UrlRequest() {
            @Override
            protected String getBaseUrl() {
                return "u";
            }
        };
        assertTrue(ResponseParser.parse(unknown, "x", null) instanceof ErrorResponse);
        // An ad type with no handler here still yields an AdResponse, marked failed.
        assertTrue(ad("{\"type\":\"html\"}", null).failed);
    }

    @Test
    public void adContentDownloadsItsImage() throws Exception {
        AdResponse img = ad("{\"type\":\"img\",\"src\":\"" + url("/ok.gif") + "\"}", null);
        assertFalse(img.failed);
        assertNotNull(((ImageAd) img.adContent).image);

        AdResponse anim = ad("{\"type\":\"img\",\"animated\":1,\"src\":\"" + url("/ok.gif") + "\"}", null);
        assertFalse(anim.failed);
        // A decodable animation is expected to report status 0.
        assertEquals(0, ((ImageAd) anim.adContent).animation.getStatus());
        // The path is the assertion message, so a failing case names its file.
        for (String bad : new String[] {"/cut.gif", "/badcode.gif", "/short.gif"}) {
            assertTrue(bad, ad("{\"type\":\"img\",\"animated\":1,\"src\":\"" + url(bad) + "\"}", null).failed);
        }

        // The title is percent-encoded in the charset passed to parse and must come out as U+3042.
        // The second entry has no src, and the parse is still expected to succeed with the first
        // entry's title and image.
        AdResponse text = ad("{\"type\":\"giftext\",\"ads\":[{\"title\":\"%82%A0\",\"src\":\"" + url("/ok.gif")
                + "\"},{\"title\":\"x\"}]}", "Shift_JIS");
        assertFalse(text.failed);
        assertEquals("\u3042", ((GiftextAd) text.adContent).title);
        assertNotNull(((GiftextAd) text.adContent).image);
        // An image URL that answers 404 must make the whole ad fail.
        assertTrue(ad("{\"type\":\"giftext\",\"ads\":[{\"title\":\"t\",\"src\":\"" + url("/none.gif") + "\"}]}",
                null).failed);
    }
}
