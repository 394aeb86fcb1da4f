/*
 * Holds request tokens, verifiers and access tokens in concurrent maps for the JVM's life and
 * serves them from one handler on a free loopback port. Query and form values don't replace
 * Authorization-header ones, though a multipart part does. No OAuth signature, nonce or timestamp
 * is checked, unlike Twitter, which refuses a request whose signature does not match.
 */
package jp.co.dalrenex.sprout.host;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Twitter sign-in (OAuth 1.0a) and posting service, reached through twitter4j's
 * own system properties. It issues request tokens, grants them on the authorisation page with a
 * redirect to the app's callback, exchanges a verifier for an access token and accepts
 * statuses/update(_with_media) only with an access token it issued; anything else is refused.
 */
public final class TwitterServer {
	/** Every accepted tweet: its text, plus " +media(N bytes)" when an image came with it. */
	public static final List<String> posts = Collections.synchronizedList(new ArrayList<>());
	private static final Map<String, String> callbacks = new ConcurrentHashMap<>();
	private static final Map<String, String> verifiers = new ConcurrentHashMap<>();
	private static final Map<String, Long> accessTokens = new ConcurrentHashMap<>();
	private static final Pattern HEADER_PARAM = Pattern.compile("(\\w+)=\"([^\"]*)\"");
	private static HttpServer server;
	private static long lastId;

	private TwitterServer() {
	}

	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", TwitterServer::handle);
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		System.setProperty("twitter4j.restBaseURL", base + "1.1/");
		System.setProperty("twitter4j.oauth.requestTokenURL", base + "oauth/request_token");
		System.setProperty("twitter4j.oauth.authorizationURL", base + "oauth/authorize");
		System.setProperty("twitter4j.oauth.accessTokenURL", base + "oauth/access_token");
		System.out.println("[twitter] listening on " + base);
	}

	private static synchronized long nextId() {
		return ++lastId;
	}

	private static void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> p = params(ex);
			String token = p.get("oauth_token");
			System.out.println("[twitter] " + ex.getRequestMethod() + " " + path);
			switch (path) {
				case "/oauth/request_token":
					if (p.get("oauth_consumer_key") == null || p.get("oauth_callback") == null) {
						break;
					}
					String requestToken = UUID.randomUUID().toString();
					callbacks.put(requestToken, p.get("oauth_callback"));
					Servers.reply(ex, 200, "text/plain", "oauth_token=" + requestToken + "&oauth_token_secret="
							+ UUID.randomUUID() + "&oauth_callback_confirmed=true");
					return;
				// The authorisation page grants at once with a 302 to the callback, where Twitter
				// first shows a sign-in and consent page.
				case "/oauth/authorize":
					String callback = token == null ? null : callbacks.get(token);
					if (callback == null) {
						break;
					}
					String verifier = UUID.randomUUID().toString();
					verifiers.put(token, verifier);
					ex.getResponseHeaders().set("Location", callback + (callback.contains("?") ? "&" : "?")
							+ "oauth_token=" + token + "&oauth_verifier=" + verifier);
					ex.sendResponseHeaders(302, -1);
					ex.close();
					return;
				case "/oauth/access_token":
					String expected = token == null ? null : verifiers.get(token);
					if (expected == null || !expected.equals(p.get("oauth_verifier"))) {
						break;
					}
					verifiers.remove(token);
					callbacks.remove(token);
					long userId = nextId();
					String accessToken = userId + "-" + UUID.randomUUID();
					accessTokens.put(accessToken, userId);
					Servers.reply(ex, 200, "text/plain", "oauth_token=" + accessToken + "&oauth_token_secret="
							+ UUID.randomUUID() + "&user_id=" + userId + "&screen_name=user" + userId);
					return;
				case "/1.1/statuses/update.json":
				case "/1.1/statuses/update_with_media.json":
					boolean withMedia = path.contains("media");
					String status = p.get("status");
					if (token == null || !accessTokens.containsKey(token) || status == null
							|| withMedia != p.containsKey("media[]")) {
						break;
					}
					posts.add(status + (withMedia ? " +media(" + p.get("media[]") + " bytes)" : ""));
					System.out.println("[twitter] posted: " + posts.get(posts.size() - 1));
					SimpleDateFormat date = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
					Servers.reply(ex, 200, "application/json", "{\"id\":" + nextId() + ",\"text\":\"" + json(status)
							+ "\",\"created_at\":\"" + date.format(new Date()) + "\"}");
					return;
				default:
			}
			// Every refusal, whatever its cause, gets this same 401 with code 89, unlike Twitter,
			// which reports causes such as a missing status with their own codes.
			System.out.println("[twitter] refused " + path);
			Servers.reply(ex, 401, "application/json", "{\"errors\":[{\"code\":89,\"message\":\"Invalid or expired token.\"}]}");
		} catch (RuntimeException e) {
			e.printStackTrace();
			Servers.reply(ex, 500, "text/plain", String.valueOf(e));
		}
	}

	/** The OAuth header's, the query's and the body's parameters; a file part gives its size. */
	private static Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> p = new HashMap<>();
		String auth = ex.getRequestHeaders().getFirst("Authorization");
		if (auth != null) {
			Matcher m = HEADER_PARAM.matcher(auth);
			while (m.find()) {
				p.put(m.group(1), URLDecoder.decode(m.group(2), UTF_8));
			}
		}
		Servers.form(ex.getRequestURI().getRawQuery(), p);
		String body = new String(ex.getRequestBody().readAllBytes(), ISO_8859_1);
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data")) {
			String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
			for (String part : body.split(Pattern.quote(boundary))) {
				int split = part.indexOf("\r\n\r\n");
				Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
				if (split < 0 || !name.find() || name.start() > split) {
					continue;
				}
				String value = part.substring(split + 4, part.length() - 2);
				p.put(name.group(1), part.substring(0, split).contains("filename=")
						? String.valueOf(value.length()) : new String(value.getBytes(ISO_8859_1), UTF_8));
			}
		} else {
			Servers.form(body, p);
		}
		return p;
	}

	private static String json(String s) {
		StringBuilder b = new StringBuilder();
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') {
				b.append('\\').append(c);
			} else if (c < 0x20) {
				b.append(String.format("\\u%04x", (int) c));
			} else {
				b.append(c);
			}
		}
		return b.toString();
	}

}
